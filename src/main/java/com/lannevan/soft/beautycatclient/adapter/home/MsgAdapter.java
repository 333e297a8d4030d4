/*
 * Shows message rows with title, time and content, backed by the caller's own list. getView
 * replaces the base text cell. getText gives the title for the base class.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MessageBean;

import java.util.List;

/**
 * Message rows: title, time and text.
 */
public class MsgAdapter extends TextListAdapter<MessageBean.DataBean> {

    public MsgAdapter(Context context, List<MessageBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(MessageBean.DataBean item) {
        return item.getTitle();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_msg, parent, false);
        }
        MessageBean.DataBean msg = getList().get(position);
        ((TextView) convertView.findViewById(R.id.msg_title)).setText(msg.getTitle());
        ((TextView) convertView.findViewById(R.id.msg_time)).setText(String.valueOf(msg.getCreatetime()));
        ((TextView) convertView.findViewById(R.id.msg_content)).setText(msg.getContent());
        return convertView;
    }
}
