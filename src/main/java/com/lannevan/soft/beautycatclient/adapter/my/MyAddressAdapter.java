/*
 * Lists saved delivery addresses in a ListView, reusing row views through a ViewHolder kept in
 * each row's tag. Each row shows the joined address, the contact name with a suffix picked by sex,
 * and the phone number. Tapping a row's layout hands that row's bean to the listener registered
 * through setInnerItemOnclickListener.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyAddressBean.DataBean> mList;
    private InnerItemOnclickListener mListener;

    public MyAddressAdapter(Context mContext, List<MyAddressBean.DataBean> List) {
        this.mContext = mContext;
        this.mList = List;
    }

    @Override
    public int getCount() {
        // The list must be non-null; unlike a null check, size() here throws on a null list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row gets them from the
        // tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_myaddress, null);
            holder.address_ads = (TextView) convertView.findViewById(R.id.address_ads);
            holder.address_name = (TextView) convertView.findViewById(R.id.address_name);
            holder.address_phone = (TextView) convertView.findViewById(R.id.address_phone);
            holder.address_ll = (LinearLayout) convertView.findViewById(R.id.address_ll);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When province and city names are equal the province is left out so the name is not
        // repeated; e.g. city "A", area "B", address "C" gives "ABC". A null province name throws
        // here.
        if ((mList.get(position).getProvincename()).equals(mList.get(position).getCityname())) {
            holder.address_ads.setText(mList.get(position).getCityname() + mList.get(position).getAreaname() + mList.get(position).getAddress());
        } else {
            holder.address_ads.setText(mList.get(position).getProvincename() + mList.get(position).getCityname() + mList.get(position).getAreaname() + mList.get(position).getAddress());
        }


        // Sex 1 gets the first suffix; every other value, including 0, gets the second.
        if (mList.get(position).getSex() == 1) {
            holder.address_name.setText(mList.get(position).getName() + "(先生)");
        } else {
            holder.address_name.setText(mList.get(position).getName() + "(女士)");
        }
        holder.address_phone.setText(mList.get(position).getMobile());
        // Reattached on every bind so a recycled row reports its current position; the listener
        // must already be set, as it is called without a null check.
        holder.address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.ImgClick(mList.get(position));
            }
        });
        return convertView;
    }


    public class ViewHolder {

        TextView address_ads, address_name, address_phone;
        LinearLayout address_ll;

    }

    public interface InnerItemOnclickListener<T> {
        void ImgClick(T t);
    }

    public void setInnerItemOnclickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }
}
