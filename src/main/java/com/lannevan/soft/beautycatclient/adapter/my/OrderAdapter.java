/*
 * A list adapter that turns a list of OrderBean.DataBean rows into adapter_order views and reuses
 * row views through a ViewHolder kept in the view's tag. Each bind fills in the technician image,
 * the text fields and the status label, then lets OrderStatus set the action button for the row's
 * status. A click reads the button's current text. One label fetches the order detail through
 * OrderBill and opens EvaluationActivity. The other works out the time left to pay from
 * addorderdate and opens one of two pay screens. The minutes and Seconds fields are shared by all
 * rows and are written just before each pay launch.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycatclient.PayNewActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.activity.my.EvaluationActivity;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.beans.OrederDetailNewBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderBean.DataBean> mOrderlist;
    /**
     * Not read by the adapter itself. It is passed unchanged to EvaluationActivity as the "index"
     * extra.
     */
    private String index;
    public OrderAdapter(Context context, List<OrderBean.DataBean> orderlist, String index) {
        this.mContext = context;
        this.mOrderlist = orderlist;
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows rather than failing.
        return mOrderlist == null ? 0 : mOrderlist.size();
    }

    @Override
    public Object getItem(int position) {
        // No null or range check here. Callers stay within getCount.
        return mOrderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by every row, not stored per order. Each pay click (and Comparetime) overwrites both
     * values just before they are put into the launch, so they only hold the most recent
     * calculation.
     */
    private String minutes,Seconds;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null root, the layout_* attributes on the XML root element are not applied to
            // the inflated view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order, null);
            viewHolder.adp_order_btn = (TextView) convertView.findViewById(R.id.adp_order_btn);
            viewHolder.adp_order_img = (CircleImageView) convertView.findViewById(R.id.adp_order_img);
            viewHolder.adp_order_name = (TextView) convertView.findViewById(R.id.adp_order_name);
            viewHolder.adp_order_status = (TextView) convertView.findViewById(R.id.adp_order_status);
            viewHolder.adp_order_yyxm = (TextView) convertView.findViewById(R.id.adp_order_yyxm);
            viewHolder.adp_order_yyname = (TextView) convertView.findViewById(R.id.adp_order_yyname);
            viewHolder.adp_order_yyphone = (TextView) convertView.findViewById(R.id.adp_order_yyphone);
            viewHolder.adp_order_yytime = (TextView) convertView.findViewById(R.id.adp_order_yytime);
            viewHolder.adp_order_yyddh = (TextView) convertView.findViewById(R.id.adp_order_yyddh);
            // Storing the holder lets recycled rows skip the findViewById lookups in the else
            // branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only a non-empty URL is loaded.
        if (mOrderlist.get(position).getArtificerimg() != null && mOrderlist.get(position).getArtificerimg().length() > 0) {
            Picasso.with(mContext).load(mOrderlist.get(position).getArtificerimg()).into(viewHolder.adp_order_img);
        } else {
            // A recycled view may still have a pending load or a bitmap from an earlier row.
            // Cancelling the request and clearing the drawable stops that image from showing on
            // this row.
            Picasso.with(mContext).cancelRequest(viewHolder.adp_order_img);
            viewHolder.adp_order_img.setImageDrawable(null);
        }

        OrderBean.DataBean order = mOrderlist.get(position);

        viewHolder.adp_order_name.setText(order.getArtificername());
        viewHolder.adp_order_status.setText(OrderStatus.StatusString(order.getStatus()));
        viewHolder.adp_order_yyxm.setText(order.getServicecontent());
        // The contact name is used when present. A null or empty contact falls back to the
        // nickname.
        if (order.getContacts() != null && order.getContacts().length() > 0) {
            viewHolder.adp_order_yyname.setText(order.getContacts());
        } else {
            viewHolder.adp_order_yyname.setText(order.getNickname());
        }
        viewHolder.adp_order_yyphone.setText(order.getPhone());
        viewHolder.adp_order_yytime.setText(order.getServicedate());
        viewHolder.adp_order_yyddh.setText(order.getCode());
        order.getAddorderdate();
        // The click handler below switches on this button's text. A label set here only triggers
        // an action if it matches one of the case strings exactly; any other label falls to
        // default and does nothing.
        OrderStatus.StatusbtnString(order.getStatus(), viewHolder.adp_order_btn);

        // The listener is replaced on every bind, so a recycled view always acts on the order
        // captured for its current position.
        ViewHolder finalViewHolder = viewHolder;
        finalViewHolder.adp_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (finalViewHolder.adp_order_btn.getText().toString()) {
                    case "立即评价":
                        // Only the order id comes from the row. Every other extra comes from the
                        // fetched detail, and the activity starts only in the success callback.
                        new OrderBill().getorderdetail(mContext, String.valueOf(order.getId()), new AcctionEx<OrederDetailNewBean, String>() {
                            @Override
                            public void ok(OrederDetailNewBean bean) {
                                Intent intent = new Intent(mContext, EvaluationActivity.class);
                                intent.putExtra("index", index);
                                intent.putExtra("orderid", String.valueOf(order.getId()));
                                intent.putExtra("ordertype", String.valueOf(bean.getData().getOrdertype()));
                                intent.putExtra("jsname", bean.getData().getArtificername());
                                intent.putExtra("jsimgurl", bean.getData().getArtificerimg());
                                intent.putExtra("dpname", bean.getData().getShopname());
                                intent.putExtra("dpimgurl", bean.getData().getShopimgurl());
                                intent.putExtra("shopid", String.valueOf(bean.getData().getShopid()));
                                intent.putExtra("barberid", String.valueOf(bean.getData().getArtificerid()));
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void err(String msg) {

                            }
                        });
                        break;

                    case "立即支付":
                        // 判读是否支付超时
                        Date d = new Date(System.currentTimeMillis());
                        // The pattern is shared by both sides of the subtraction. addorderdate
                        // must be in this exact yyyy-MM-dd HH:mm:ss form to parse.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date now = null;
                        Date beginDate = null;
                        try {
                            // Formatting and then parsing "now" drops its milliseconds, so both
                            // times are whole seconds and the leftover ms below is zero.
                            now = df.parse(df.format(d));
                            beginDate = df.parse(mOrderlist.get(position).getAddorderdate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Elapsed milliseconds are split into days, hours, minutes and seconds,
                        // each after removing the larger units. For example, l = 3,725,000 gives
                        // day 0, hour 1, min 2, s 5, ms 0.
                        long l = now.getTime() - beginDate.getTime();
                        long day = l / (24 * 60 * 60 * 1000);
                        long hour = (l / (60 * 60 * 1000) - day * 24);
                        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        long ms = (l - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
                                - min * 60 * 1000 - s * 1000);
                        System.out.println(day + "天" + hour + "小时" + min + "分" + s + "秒");
                        // min is the minute part left after whole days and hours are removed. For
                        // 3 min 20 s elapsed, minutes = 15 - (1 + 3) = 11 and Seconds = 60 - 20 =
                        // 40, which is 11:40 of a 15:00 window.
                        if (min <= 15) {
                            minutes = String.valueOf(15 - (1 + min));
                            Seconds = String.valueOf(60 - s);

                        } else {
                            minutes = String.valueOf(0);
                            if (s != 0) {
                                Seconds = String.valueOf(60 - s);
                            } else {
                                Seconds = String.valueOf(0);
                            }
                        }

                        // A scavengingstate of 1 goes to PayNewActivity. Any other value goes to
                        // PayActivity with the same order code, price and remaining time, plus an
                        // isrefresh flag of "1". Appending "" turns the price into a String.
                        if (mOrderlist.get(position).getScavengingstate() == 1) {
                            PayNewActivity.strActivity(mContext, mOrderlist.get(position).getCode() + "",
                                    mOrderlist.get(position).getActualpay() + "", minutes, Seconds);
                        } else {
                            Intent intent2 = new Intent(mContext, PayActivity.class);
                            intent2.putExtra("orderno", mOrderlist.get(position).getCode());
                            intent2.putExtra("price", mOrderlist.get(position).getActualpay() + "");
                            intent2.putExtra("minutes", minutes);
                            intent2.putExtra("Seconds", Seconds);
                            intent2.putExtra("isrefresh", "1");
                            mContext.startActivity(intent2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so rebinding skips the lookups.
     */
    class ViewHolder {
        TextView adp_order_btn;
        CircleImageView adp_order_img;
        TextView adp_order_name;
        TextView adp_order_status;
        TextView adp_order_yyxm;
        TextView adp_order_yyname;
        TextView adp_order_yyphone;
        TextView adp_order_yytime;
        TextView adp_order_yyddh;
    }

    //比较 传入时间跟当前时间 比较是否15分钟以内 返回true或者false
    private boolean Comparetime(String addorderdate) {
        // Reads the date from fixed character positions, so addorderdate must be at least 19
        // characters long in yyyy-MM-dd HH:mm:ss layout or parseInt/substring throw. It returns
        // true only when the date is the same calendar day and hour as now and under 15 minutes
        // earlier. When it does, it also writes the shared minutes and Seconds fields.
        boolean istrm = false;
        Calendar calendar = Calendar.getInstance();
        int sys_year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 matches the 1-based month in the string.
        int sys_month = calendar.get(Calendar.MONTH) + 1;
        int sys_day = calendar.get(Calendar.DAY_OF_MONTH);
        int sys_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int sys_minute = calendar.get(Calendar.MINUTE);
        int sys_second = calendar.get(Calendar.SECOND);

        int year = Integer.parseInt(addorderdate.substring(0, 4));
        int month = Integer.parseInt(addorderdate.substring(5, 7));
        int day = Integer.parseInt(addorderdate.substring(8, 10));
        int hour = Integer.parseInt(addorderdate.substring(11, 13));
        int minute = Integer.parseInt(addorderdate.substring(14, 16));
        int second = Integer.parseInt(addorderdate.substring(17, 19));

        // A different day or hour always gives false, even for a short gap. For example, 10:55
        // checked at 11:02 returns false.
        if (sys_year == year && sys_month == month && sys_day == day) {
            if (sys_hour == hour) {
                if (sys_minute - minute < 15) {
                    istrm = true;
                    // Added 10:20:30, checked at 10:25:45: the minute gap is 5 and the second gap
                    // is 15, so minutes = "10" and Seconds = "15".
                    if (sys_second - second > 0) {
                        minutes = String.valueOf(15 - (sys_minute - minute));
                        Seconds = String.valueOf(sys_second - second);
                    } else {

                        // Added 10:20:50, checked at 10:25:10: the second gap is -40, so minutes =
                        // 15 - (5 - 1) = "11", s = 40 and Seconds = "20".
                        minutes = String.valueOf(15 - (sys_minute - minute - 1));
                        int s = second - sys_second;
                        Seconds = String.valueOf(60 - s);
                    }
                } else {
                    istrm = false;
                }
            }
        }
        return istrm;
    }
}
