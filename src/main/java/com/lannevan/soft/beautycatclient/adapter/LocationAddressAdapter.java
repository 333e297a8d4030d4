/*
 * A plain list adapter for saved addresses. Each row shows the joined province, city, area and
 * street, the contact name with an honorific chosen by the sex field, and the phone number. Rows
 * are reused through a holder stored in the view tag. Each bound row's selection image is also
 * added to a list exposed through getImgList, so callers can reach those image views from outside.
 */
package com.lannevan.soft.beautycatclient.adapter;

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
     * This list is filled only by getView, one entry per call, and is never cleared here.
     */
    private List<ImageView> mImgList=new ArrayList<ImageView>();
    private Context mContext;
    public LocationAddressAdapter(Context context, List<MyAddressBean.DataBean> list){
        this.mList=list;
        this.mContext=context;
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public List<ImageView> getImgList(){
       return mImgList;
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
        // Each position is used as its own id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // A null view means nothing can be reused, so the row is inflated and its four views are
        // looked up once and cached in the tag. Later calls with a reused view read them back from
        // the tag.
        if (view==null){
            viewHolder=new ViewHolder();
            // The row is inflated with a null parent, so it has no parent layout parameters while
            // the XML is read.
            view= LayoutInflater.from(mContext).inflate(R.layout.adapter_locationaddress,null);
            viewHolder.locationaddress_ads=(TextView)view.findViewById(R.id.locationaddress_ads);
            viewHolder.locationaddress_name=(TextView)view.findViewById(R.id.locationaddress_name);
            viewHolder.locationaddress_phone=(TextView)view.findViewById(R.id.locationaddress_phone);
            viewHolder.locationaddress_sleimg=(ImageView) view.findViewById(R.id.locationaddress_sleimg);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }
        // The four parts are joined with no separator in between. A null part appears as the text
        // "null".
        viewHolder.locationaddress_ads.setText(mList.get(i).getProvincename()+ mList.get(i).getCityname()+ mList.get(i).getAreaname()+ mList.get(i).getAddress());
        // A sex value of 1 selects the first honorific, and any other value selects the second.
        if (mList.get(i).getSex()==1){
            viewHolder.locationaddress_name.setText(mList.get(i).getName()+"   "+"先生");
        }else{
            viewHolder.locationaddress_name.setText(mList.get(i).getName()+"   "+"女士");
        }
        viewHolder.locationaddress_phone.setText(mList.get(i).getMobile());
        // This runs on every call, including repeat calls for the same position. The list's
        // indexes therefore follow call order, not adapter position.
        mImgList.add(viewHolder.locationaddress_sleimg);
        return view;
    }
    class ViewHolder {
        TextView locationaddress_ads;
        TextView locationaddress_name;
        TextView locationaddress_phone;
        ImageView locationaddress_sleimg;
    }

}
