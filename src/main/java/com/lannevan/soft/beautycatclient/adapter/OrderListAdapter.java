/*
 * Binds barber shop orders to order_list_item rows: a status label chosen from ordersStatus, the
 * avatar, the service list, shop, barber name, phone, booking time and order code. showData first
 * makes the price and action area visible, then lets the status switch hide it through hide(), so
 * each row's visibility comes only from its own status. ViewHolder caches the child views once per
 * row view.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.OrderListBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends AmmBaseAdapter<OrderListBean.DataBean> {
    /**
     * Used only as the Glide context for loading avatars.
     */
    private Activity mActivity;

    public OrderListAdapter(List<OrderListBean.DataBean> datas, Activity activity) {
        super(datas);
        this.mActivity=activity;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.order_list_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object holder, OrderListBean.DataBean dataBean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Resetting to VISIBLE first is needed because hide() only ever sets GONE; without this
        // step, views once hidden would never reappear on the same holder.
        viewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        viewHolder.mView.setVisibility(View.VISIBLE);
        viewHolder.btnOk.setVisibility(View.VISIBLE);
        viewHolder.price.setVisibility(View.VISIBLE);
        // A status outside 0 to 8 matches no case, so the state text keeps whatever it held and
        // the area stays visible.
        switch (dataBean.getOrdersStatus()){
            case 0:
                viewHolder.state.setText(R.string.money_pending);
                break;
            case 1:
                viewHolder.state.setText(R.string.service_pending);
                // States 1, 3, 4, 5 and 7 hide the price and action area. States 0, 2, 6 and 8 keep
                // them visible.
                hide(viewHolder);
                break;
            case 2:
                viewHolder.state.setText(R.string.evaluate_pending);
                break;
            case 3:
                viewHolder.state.setText(R.string.cancled);
                hide(viewHolder);
                break;
            case 4:
                viewHolder.state.setText(R.string.cancleing);
                hide(viewHolder);
                break;
            case 5:
                viewHolder.state.setText(R.string.refunded);
                hide(viewHolder);
                break;
            case 6:
                viewHolder.state.setText(R.string.completed);
                break;
            case 7:
                viewHolder.state.setText(R.string.error_refund);
                hide(viewHolder);
                break;
            case 8:
                viewHolder.state.setText(R.string.confirm_to_be);
                break;
        }
        //头像
        if (dataBean.getPeopleImage()!=null) {
            Glide.with(mActivity).load(dataBean.getPeopleImage()).into(viewHolder.img);
        }else{
            if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                viewHolder.img.setImageResource(R.mipmap.img_default_han);
            }else{
                viewHolder.img.setImageResource(R.mipmap.img_default);
            }

        }
        //项目
        if(dataBean.getProject()!=null){
            // A single trailing comma is dropped, so "Cut,Wash," shows as "Cut,Wash". Only one
            // comma is removed, so "Cut,," becomes "Cut,".
            if(dataBean.getProject().endsWith(",")){
                viewHolder.project.setText(dataBean.getProject().substring(0,dataBean.getProject().length()-1));
            }else{
                viewHolder.project.setText(dataBean.getProject());
            }
        }else{
            viewHolder.project.setText("");
        }
        //店铺名称
        if(dataBean.getShopName()!=null){
            viewHolder.shop.setText(dataBean.getShopName());
        }else{
            viewHolder.shop.setText("");
        }
        // A missing barber name shows the no_name string instead of blank text, while shop and
        // phone fall back to empty.
        if(dataBean.getBarberName()!=null){
            viewHolder.name.setText(dataBean.getBarberName());
        }else{
            viewHolder.name.setText(R.string.no_name);
        }
        if(dataBean.getBarberPhone()!=null){
            viewHolder.phone.setText(dataBean.getBarberPhone());
        }else{
            viewHolder.phone.setText("");
        }
        // Only the time is checked for null. When it is present, the line is the date formatted by
        // DataUtil.getData, two spaces, then the raw time string, e.g. the date followed by
        // "14:30".
        if(dataBean.getYlTime()!=null){
            viewHolder.time.setText(DataUtil.getData(dataBean.getYlDate())+"  "+dataBean.getYlTime());
        }else{
            viewHolder.time.setText("");
        }

        viewHolder.orderId.setText(dataBean.getOrdersCode());
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden button bar, divider, button and price take
     * no space in the row.
     */
    private void hide(ViewHolder viewHolder) {
        viewHolder.mRelativeLayout.setVisibility(View.GONE);
        viewHolder.mView.setVisibility(View.GONE);
        viewHolder.btnOk.setVisibility(View.GONE);
        viewHolder.price.setVisibility(View.GONE);
    }

    /**
     * Caches the order row's views, including the divider mView and the button container
     * mRelativeLayout that hide() toggles.
     */
    class ViewHolder {
        TextView state;
        TextView shop;
        TextView name;
        TextView phone;
        TextView orderId;
        TextView time;
        TextView price;
        TextView project;
        CircleImageView img;
        TextView btnOk;
        View mView;
        RelativeLayout mRelativeLayout;

        public ViewHolder(View rootView) {
            state = (TextView) rootView.findViewById(R.id.order_state);
            shop = (TextView) rootView.findViewById(R.id.order_shop);
            name = (TextView) rootView.findViewById(R.id.order_name);
            phone = (TextView) rootView.findViewById(R.id.order_phone);
            orderId = (TextView) rootView.findViewById(R.id.order_id);
            time = (TextView) rootView.findViewById(R.id.order_time);
            price = (TextView) rootView.findViewById(R.id.order_price);
            project = (TextView) rootView.findViewById(R.id.order_project);
            img = (CircleImageView) rootView.findViewById(R.id.order_img);
            btnOk = (TextView) rootView.findViewById(R.id.order_btn);
            mView = (View) rootView.findViewById(R.id.order_view_btn);
            mRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.order_layout_btn);
        }
    }
}
