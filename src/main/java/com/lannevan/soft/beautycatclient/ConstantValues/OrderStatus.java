/*
 * Turns an integer order status into what order lists and detail screens display. StatusString and
 * OrderDetailtype return labels, while StatusbtnString, OrderbtnColor and OrderDetailbtn write
 * text, colors, drawables and visibility straight onto the views passed in. The methods keep no
 * state, so callers may apply them in any order. Each one expects the codes listed above the
 * class: 0 to 6, 10 and 11. A code that matches no case yields an empty label or leaves the views
 * unchanged, except in the two methods that have a default branch.
 */
package com.lannevan.soft.beautycatclient.ConstantValues;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;

public class OrderStatus {
    /*
     * 0：待支付，1：待服务，2：待评价；3：已取消；4：售后中；5：已取消；6：已完成；10：售后中；11：已取消
     */
    public static String StatusString(int status) {
        // Starts empty, so a code with no case, such as 7 or -1, returns an empty string rather
        // than null.
        String s = "";
        switch (status) {
            // Several codes share a label: 3, 5 and 11 all give 已取消, and 4 and 10 both give 售后中.
            // The label alone therefore cannot recover the code.
            case 0:
                s = "待支付";
                break;
            case 1:
                s = "待服务";
                break;
            case 2:
                s = "待评价";
                break;
            case 3:
                s = "已取消";
                break;
            case 4:
                s = "售后中";
                break;
            case 5:
                s = "已取消";
                break;
            case 6:
                s = "已完成";
                break;
            case 10:
                s = "售后中";
                break;
            case 11:
                s = "已取消";
                break;
        }

        return s;
    }

    /**
     * Shows the list action button only for code 0 (立即支付) and code 2 (立即评价). Every other code,
     * unknown ones included, sets it to GONE, so it takes no layout space.
     */
    public static void StatusbtnString(int status, TextView tv) {
        switch (status) {
            case 0:
                tv.setVisibility(View.VISIBLE);
                tv.setText("立即支付");
                break;
            case 2:
                tv.setVisibility(View.VISIBLE);
                tv.setText("立即评价");
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Sets the button text color and both line images from the status. Codes 0, 2 and 10 use
     * colorLightRed3 with hongxian, codes 1, 6 and 11 use colorLightGreen3 with hengxian, and
     * codes 3, 4 and 5 use clolrLightWhite3 with yiquxiaoheixian. There is no default, so an
     * unknown code leaves all three views as they were.
     */
    public static void OrderbtnColor(Context context, int status, TextView btn, ImageView img1, ImageView img2) {

        switch (status) {
            case 0:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightRed3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                break;
            case 1:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 2:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightRed3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                break;
            case 3:
                btn.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 4:
                btn.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 5:
                btn.setTextColor(ContextCompat.getColor(context, R.color.clolrLightWhite3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.yiquxiaoheixian));
                break;
            case 6:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
            case 10:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightRed3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hongxian));
                break;
            case 11:
                btn.setTextColor(ContextCompat.getColor(context, R.color.colorLightGreen3));
                img1.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                img2.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.hengxian));
                break;
        }
    }

    /*
     * 0：上门理发，1：到店理发
     */
    public static String OrderDetailtype(int status, LinearLayout item3, LinearLayout item4, LinearLayout item5) {
        String s = "";
        // Code 0 (上门理发) shows item3 and hides item4 and item5, and code 1 (到店理发) does the reverse.
        // Any other code returns an empty label and leaves all three layouts untouched.
        switch (status) {
            case 0:
                s = "上门理发";
                item3.setVisibility(View.VISIBLE);
                item4.setVisibility(View.GONE);
                item5.setVisibility(View.GONE);
                break;
            case 1:
                s = "到店理发";
                item3.setVisibility(View.GONE);
                item4.setVisibility(View.VISIBLE);
                item5.setVisibility(View.VISIBLE);
                break;
        }
        return s;
    }

    /**
     * Sets the detail screen's four buttons and two bottom layouts from the status. Every branch
     * sets all six visibilities, so nothing from an earlier status stays visible. For example,
     * code 0 labels btn1 立即支付 and btn4 取消订单, and shows btn3 with whatever text it already had.
     */
    public static void OrderDetailbtn(int status, TextView btn1, TextView btn2, TextView btn3, TextView btn4, LinearLayout under1, LinearLayout under2) {
        switch (status) {
            case 0:
                btn1.setText("立即支付");
                btn4.setText("取消订单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn4.setVisibility(View.VISIBLE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.GONE);
                break;
            case 1:
                btn1.setText("取消订单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.GONE);
                break;
            case 2:
                btn1.setText("立即评价");
                btn2.setText("投诉");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.GONE);
                break;
            // Statuses 4, 5, 10 and 11 all hide every button and show only under2.
            case 4:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.VISIBLE);
            case 5:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.VISIBLE);
                break;
            // A completed order offers a single 再来一单 button on btn1.
            case 6:
                btn1.setText("再来一单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.GONE);
                break;
            case 10:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.VISIBLE);
                break;
            case 11:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.VISIBLE);
                break;
            // Any code without a case, 3 included, shows a single 删除订单 button on btn1.
            default:
                btn1.setText("删除订单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                btn4.setVisibility(View.GONE);
                under1.setVisibility(View.GONE);
                under2.setVisibility(View.GONE);
                break;

        }
    }

}
