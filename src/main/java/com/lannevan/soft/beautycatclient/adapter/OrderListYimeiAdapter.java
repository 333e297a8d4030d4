/*
 * Binds hospital orders to order_list_yimei_item rows: a status label from paystatus, avatar,
 * service name, hospital, customer name, a second name from nickname, phone, a formatted time and
 * the order code. showData first makes the price and action area visible, and the status switch
 * may then hide it through hide(). ViewHolder caches the child views once per row view, including
 * the extra personName line.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HospitalOrderListBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class OrderListYimeiAdapter extends AmmBaseAdapter<HospitalOrderListBean.DataBean> {
    /**
     * Used only as the Glide context for loading avatars.
     */
    private Activity mActivity;

    public OrderListYimeiAdapter(List<HospitalOrderListBean.DataBean> datas, Activity activity) {
        super(datas);
        this.mActivity = activity;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.order_list_yimei_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object holder, HospitalOrderListBean.DataBean dataBean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The area is reset first because hide() only sets GONE; otherwise a status that hides the
        // area would leave it hidden for later binds on the same views.
        viewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
        viewHolder.mView.setVisibility(View.VISIBLE);
        viewHolder.btnOk.setVisibility(View.VISIBLE);
        viewHolder.price.setVisibility(View.VISIBLE);
        // This switch reads paystatus rather than an order status field. Values outside 0 to 8
        // leave the previous label in place and the area visible.
        switch (dataBean.getPaystatus()) {
            case 0:
                viewHolder.state.setText(R.string.money_pending);
                break;
            case 1:
                viewHolder.state.setText(R.string.service_pending);
                // States 1, 3, 4, 5 and 7 hide the price and action area. States 0, 2, 6 and 8 keep
                // it visible.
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
        if (dataBean.getUserimage() != null) {
            Glide.with(mActivity).load(dataBean.getUserimage()).into(viewHolder.img);
        } else {
            if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                viewHolder.img.setImageResource(R.mipmap.img_default_han);
            }else{
                viewHolder.img.setImageResource(R.mipmap.img_default);
            }
        }
        //项目
        if (dataBean.getServername() != null) {
            viewHolder.project.setText(dataBean.getServername());
        } else {
            viewHolder.project.setText("");
        }
        //医院名称
        if (dataBean.getHospitalname() != null) {
            viewHolder.shop.setText(dataBean.getHospitalname());
        } else {
            viewHolder.shop.setText("");
        }
        //顾客姓名
        if (dataBean.getUsername() != null) {
            viewHolder.name.setText(dataBean.getUsername());
        } else {
            viewHolder.name.setText(R.string.no_name);
        }
        //代表人姓名
        if (dataBean.getNickname() != null) {
            viewHolder.personName.setText(dataBean.getNickname());
        } else {
            viewHolder.personName.setText(R.string.no_name);
        }
        if (dataBean.getMobile() != null) {
            viewHolder.phone.setText(dataBean.getMobile());
        } else {
            viewHolder.phone.setText("");
        }
        // maketime goes straight to DataUtil.getAllData, the same formatter the note rows use for
        // createtime, and its output is shown as it is.
        viewHolder.time.setText(DataUtil.getAllData(dataBean.getMaketime()));
        viewHolder.orderId.setText(dataBean.getCode());
    }

    /**
     * GONE is used so that the hidden button bar, divider, button and price free their space in
     * the row.
     */
    private void hide(ViewHolder viewHolder) {
        viewHolder.mRelativeLayout.setVisibility(View.GONE);
        viewHolder.mView.setVisibility(View.GONE);
        viewHolder.btnOk.setVisibility(View.GONE);
        viewHolder.price.setVisibility(View.GONE);
    }

    /**
     * Holds the same views as the barber order row plus personName. Every id must exist in
     * order_list_yimei_item, since findViewById returns null for a missing one.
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
        TextView personName;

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
            personName = (TextView) rootView.findViewById(R.id.order_person_name);
        }
    }
}
