/*
 * Lists MyAddressBean.DataBean entries. Each row shows the province, city, area and address joined
 * together, the name followed by a suffix chosen by the sex field, and the mobile number. Every
 * bind also records the row's locationaddress_sleimg ImageView in a list that getImgList returns.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class LocationAddressAdapter extends BaseAdapter {
    private List<MyAddressBean.DataBean> mList;
    /**
     * Grows by one on every getView call and is never cleared here. A recycled row adds the same
     * ImageView again, so the size counts binds, not rows.
     */
    private List<ImageView> mImgList = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<ImageView> getImgList() {
        return mImgList;
    }

    private Context mContext;

    public LocationAddressAdapter(Context mContext, List<MyAddressBean.DataBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it, find its four children once and store
        // the holder in the tag. Otherwise reuse the stored holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_locationaddress, null);
            holder.locationaddress_ads = (TextView) convertView.findViewById(R.id.locationaddress_ads);
            holder.locationaddress_name = (TextView) convertView.findViewById(R.id.locationaddress_name);
            holder.locationaddress_phone = (TextView) convertView.findViewById(R.id.locationaddress_phone);
            holder.locationaddress_sleimg = (ImageView) convertView.findViewById(R.id.locationaddress_sleimg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The four parts are joined with no separator between them.
        holder.locationaddress_ads.setText(mList.get(i).getProvincename() + mList.get(i).getCityname() + mList.get(i).getAreaname() + mList.get(i).getAddress());
        // A sex value of 1 appends "先生". Any other value, including 0, appends "女士". Either suffix
        // follows three spaces.
        if (mList.get(i).getSex() == 1) {
            holder.locationaddress_name.setText(mList.get(i).getName() + "   先生");
        } else {
            holder.locationaddress_name.setText(mList.get(i).getName() + "   女士");
        }
        holder.locationaddress_phone.setText(mList.get(i).getMobile());
        mImgList.add(holder.locationaddress_sleimg);
        return convertView;
    }

    class ViewHolder {
        TextView locationaddress_ads, locationaddress_name, locationaddress_phone;
        ImageView locationaddress_sleimg;
    }
}
