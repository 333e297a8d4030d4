/*
 * Connects PayActivity's annotated view fields and its onViewClicked method to the layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor fills
 * the five view fields, then gives each of the four clickable views (the three method rows and the
 * pay button) a debouncing listener that forwards the click. unbind reverses all of this and can
 * run only once.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View viewWxPay;
    private View viewAliPay;
    private View viewBankPay;
    private View viewPay;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target){
        // Searching from the decor view needs the content view to be set first, which PayActivity
        // does before calling ButterKnife.bind.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target,View view){
        this.target=target;
        // findRequiredViewAsType fails if the id is absent from the layout or the view has a
        // different type.
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        target.money = Utils.findRequiredViewAsType(view, R.id.money, "field 'money'", TextView.class);
        target.wxPayImg = Utils.findRequiredViewAsType(view, R.id.wx_pay_img, "field 'wxPayImg'", ImageView.class);
        target.aliPayImg = Utils.findRequiredViewAsType(view, R.id.ali_pay_img, "field 'aliPayImg'", ImageView.class);
        target.bankPayImg = Utils.findRequiredViewAsType(view, R.id.bank_pay_img, "field 'bankPayImg'", ImageView.class);
        // The clickable views are kept in fields only so that unbind can detach their listeners
        // later.
        viewWxPay = Utils.findRequiredView(view, R.id.wx_pay, "method 'onViewClicked'");
        // Debouncing listeners drop rapid repeat taps, so a quick double tap on pay does not start
        // two payment requests.
        viewWxPay.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View drop){
                target.onViewClicked(drop);
            }
        });
        viewAliPay = Utils.findRequiredView(view, R.id.ali_pay, "method 'onViewClicked'");
        viewAliPay.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View drop){
                target.onViewClicked(drop);
            }
        });
        viewBankPay = Utils.findRequiredView(view, R.id.bank_pay, "method 'onViewClicked'");
        viewBankPay.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View drop){
                target.onViewClicked(drop);
            }
        });
        viewPay = Utils.findRequiredView(view, R.id.pay, "method 'onViewClicked'");
        viewPay.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View drop){
                target.onViewClicked(drop);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        PayActivity drop=target;

        // A second unbind call throws, because target was set to null on the first call.
        if(drop==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;

        // Nulling the fields lets the activity's null check on time skip a countdown tick that is
        // still pending.
        drop.time=null;
        drop.money=null;
        drop.wxPayImg=null;
        drop.aliPayImg=null;
        drop.bankPayImg=null;

        // Detaching the listeners stops the views from holding a reference to the activity after
        // unbinding.
        viewWxPay.setOnClickListener(null);
        viewWxPay=null;
        viewAliPay.setOnClickListener(null);
        viewAliPay=null;
        viewBankPay.setOnClickListener(null);
        viewBankPay=null;
        viewPay.setOnClickListener(null);
        viewPay=null;
    }
}
