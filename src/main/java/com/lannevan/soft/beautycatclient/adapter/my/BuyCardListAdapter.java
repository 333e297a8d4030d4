/*
 * Lists the cards on sale with name, subtitle and price, backed by the caller's list. getView
 * replaces the base text cell. getText gives the card's name for the base class.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.home.TextListAdapter;
import com.lannevan.soft.beautycatclient.beans.CardlistBean;

import java.util.List;

/**
 * Cards on sale: name, subtitle and price.
 */
public class BuyCardListAdapter extends TextListAdapter<CardlistBean> {

    public BuyCardListAdapter(Context context, List<CardlistBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(CardlistBean item) {
        return item.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_buycard, parent, false);
        }
        CardlistBean card = getList().get(position);
        ((TextView) convertView.findViewById(R.id.buycard_name)).setText(card.getName());
        ((TextView) convertView.findViewById(R.id.buycard_subtitle)).setText(card.getSubtitle());
        ((TextView) convertView.findViewById(R.id.buycard_price)).setText("¥" + card.getCprice());
        return convertView;
    }
}
