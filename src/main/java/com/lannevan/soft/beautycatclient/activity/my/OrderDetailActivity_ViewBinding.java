/*
 * Binds the order-detail activity's view fields to views in its layout, wires their click
 * handling, and later tears both down again. The two-argument constructor finds each required view
 * under the given root and casts it to the field's type. For six of those views it also installs a
 * debouncing listener that passes the clicked view to the activity's onViewClicked(View). Those
 * six views are kept here so that unbind() can detach their listeners. Construction must happen
 * after the activity's content view is set, and unbind() may be called only once per instance.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private OrderDetailActivity target;

    /**
     * Clicked views are kept only so unbind() can remove their listeners. There is one field per
     * click binding, including the return button, which has no activity field.
     */
    private View view2131689921;
    private View view2131689922;
    private View view2131689924;
    private View view2131689925;
    private View view2131690005;
    private View view2131690003;

    /**
     * Convenience form for activities: it uses the window's decor view as the root, so every bound
     * view must be somewhere in the activity's window.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each click binding: it holds the found view before that view is cast into the
        // activity field and given a listener.
        View view;
        // Each lookup throws if the id is missing under source or the view is not of the requested
        // class. The quoted text names the field in that error message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDtlImg = Utils.findRequiredViewAsType(source, R.id.dtl_img, "field 'mDtlImg'", CircleImageView.class);
        target.mDtlName = Utils.findRequiredViewAsType(source, R.id.dtl_name, "field 'mDtlName'", TextView.class);
        target.mDtlXm = Utils.findRequiredViewAsType(source, R.id.dtl_xm, "field 'mDtlXm'", TextView.class);
        target.mDtlType = Utils.findRequiredViewAsType(source, R.id.dtl_type, "field 'mDtlType'", TextView.class);
        target.mDtlYyxm = Utils.findRequiredViewAsType(source, R.id.dtl_yyxm, "field 'mDtlYyxm'", TextView.class);
        target.mDtlYyname = Utils.findRequiredViewAsType(source, R.id.dtl_yyname, "field 'mDtlYyname'", TextView.class);
        target.mDtlYyphone = Utils.findRequiredViewAsType(source, R.id.dtl_yyphone, "field 'mDtlYyphone'", TextView.class);
        target.mDtlYytime = Utils.findRequiredViewAsType(source, R.id.dtl_yytime, "field 'mDtlYytime'", TextView.class);
        target.mDtlYyorder = Utils.findRequiredViewAsType(source, R.id.dtl_yyorder, "field 'mDtlYyorder'", TextView.class);
        target.mDtlYyxdtime = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdtime, "field 'mDtlYyxdtime'", TextView.class);
        target.mDtlFFPrice = Utils.findRequiredViewAsType(source, R.id.dtl_ffprice, "field 'mDtlFFPrice'", TextView.class);
        target.mDtlYYprice = Utils.findRequiredViewAsType(source, R.id.dtl_yyprice, "field 'mDtlYYprice'", TextView.class);
        // The view is fetched untyped first so the same reference can be both cast into the field
        // and given a click listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.dtl_zlyd, "field 'mDtlZlyd' and method 'onViewClicked'");
        target.mDtlZlyd = Utils.castView(view, R.id.dtl_zlyd, "field 'mDtlZlyd'", TextView.class);
        view2131689921 = view;
        // Every listener forwards to the single onViewClicked(View) method and passes the clicked
        // view, so the activity has to branch on the view's id to tell these six sources apart.
        // The debouncing base class drops a click that arrives after another debounced click was
        // handled but before the main thread has run the queued step that re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same untyped-then-cast pattern. This activity field is named dtl_xqdd rather than using
        // the m-prefix of the others, so renaming it in the activity also means changing this
        // assignment and its clearing in unbind().
        view = Utils.findRequiredView(source, R.id.dtl_xqdd, "field 'dtl_xqdd' and method 'onViewClicked'");
        target.dtl_xqdd = Utils.castView(view, R.id.dtl_xqdd, "field 'dtl_xqdd'", TextView.class);
        view2131689922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtl_btn1, "field 'mDtlBtn1' and method 'onViewClicked'");
        target.mDtlBtn1 = Utils.castView(view, R.id.dtl_btn1, "field 'mDtlBtn1'", TextView.class);
        view2131689924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtl_btn2, "field 'mDtlBtn2' and method 'onViewClicked'");
        target.mDtlBtn2 = Utils.castView(view, R.id.dtl_btn2, "field 'mDtlBtn2'", TextView.class);
        view2131689925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain typed lookups resume here. These views are only assigned and get no listener, so
        // no extra reference to them is kept.
        target.mDtlImg1 = Utils.findRequiredViewAsType(source, R.id.dtl_img1, "field 'mDtlImg1'", ImageView.class);
        target.mDtlImg2 = Utils.findRequiredViewAsType(source, R.id.dtl_img2, "field 'mDtlImg2'", ImageView.class);
        target.mDtlBoldtv = Utils.findRequiredViewAsType(source, R.id.dtl_boldtv, "field 'mDtlBoldtv'", TextView.class);
        target.mDtlPayprice = Utils.findRequiredViewAsType(source, R.id.dtl_payprice, "field 'mDtlPayprice'", TextView.class);
        target.mDtlYyyprice = Utils.findRequiredViewAsType(source, R.id.dtl_yyyprice, "field 'mDtlYyyprice'", TextView.class);
        target.mDtlLl1 = Utils.findRequiredViewAsType(source, R.id.dtl_ll1, "field 'mDtlLl1'", LinearLayout.class);
        target.mDtlReason = Utils.findRequiredViewAsType(source, R.id.dtl_reason, "field 'mDtlReason'", TextView.class);
        target.mDtlBeizhu = Utils.findRequiredViewAsType(source, R.id.dtl_beizhu, "field 'mDtlBeizhu'", TextView.class);
        target.mDtlHuifu = Utils.findRequiredViewAsType(source, R.id.dtl_huifu, "field 'mDtlHuifu'", TextView.class);
        target.mDtlResult = Utils.findRequiredViewAsType(source, R.id.dtl_result, "field 'mDtlResult'", TextView.class);
        target.mDtlLl2 = Utils.findRequiredViewAsType(source, R.id.dtl_ll2, "field 'mDtlLl2'", LinearLayout.class);
        target.mDtlYyxdaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdaddress, "field 'mDtlYyxdaddress'", TextView.class);
        target.mDtlLl3 = Utils.findRequiredViewAsType(source, R.id.dtl_ll3, "field 'mDtlLl3'", LinearLayout.class);
        target.mDtlYyxdshopname = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopname, "field 'mDtlYyxdshopname'", TextView.class);
        target.mDtlLl4 = Utils.findRequiredViewAsType(source, R.id.dtl_ll4, "field 'mDtlLl4'", LinearLayout.class);
        target.mDtlYyxdshopaddress = Utils.findRequiredViewAsType(source, R.id.dtl_yyxdshopaddress, "field 'mDtlYyxdshopaddress'", TextView.class);
        target.mDtlLl5 = Utils.findRequiredViewAsType(source, R.id.dtl_ll5, "field 'mDtlLl5'", LinearLayout.class);
        // The title bar's right-hand view is stored in a field and also routed to the same click
        // handler as the order buttons.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view2131690005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDtlPayTime = Utils.findRequiredViewAsType(source, R.id.dtl_pay_time, "field 'mDtlPayTime'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
        // The return button is looked up only for its click, yet a missing title_return id still
        // makes binding fail, even though the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bindings: it clears the target first, then nulls every activity view field and
     * removes each retained listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call finds the target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its layout views.
        target.mTitleTv = null;
        target.mDtlImg = null;
        target.mDtlName = null;
        target.mDtlXm = null;
        target.mDtlType = null;
        target.mDtlYyxm = null;
        target.mDtlYyname = null;
        target.mDtlYyphone = null;
        target.mDtlYytime = null;
        target.mDtlYyorder = null;
        target.mDtlYyxdtime = null;
        target.mDtlFFPrice = null;
        target.mDtlYYprice = null;
        target.mDtlZlyd = null;
        target.dtl_xqdd = null;
        target.mDtlBtn1 = null;
        target.mDtlBtn2 = null;
        target.mDtlImg1 = null;
        target.mDtlImg2 = null;
        target.mDtlBoldtv = null;
        target.mDtlPayprice = null;
        target.mDtlYyyprice = null;
        target.mDtlLl1 = null;
        target.mDtlReason = null;
        target.mDtlBeizhu = null;
        target.mDtlHuifu = null;
        target.mDtlResult = null;
        target.mDtlLl2 = null;
        target.mDtlYyxdaddress = null;
        target.mDtlLl3 = null;
        target.mDtlYyxdshopname = null;
        target.mDtlLl4 = null;
        target.mDtlYyxdshopaddress = null;
        target.mDtlLl5 = null;
        target.mTitleRight = null;
        target.mDtlPayTime = null;
        target.discountTv = null;

        // Each listener is an anonymous class that captures the activity, so detaching it stops
        // the view from keeping the activity reachable. The view reference is then dropped as
        // well.
        view2131689921.setOnClickListener(null);
        view2131689921 = null;
        view2131689922.setOnClickListener(null);
        view2131689922 = null;
        view2131689924.setOnClickListener(null);
        view2131689924 = null;
        view2131689925.setOnClickListener(null);
        view2131689925 = null;
        view2131690005.setOnClickListener(null);
        view2131690005 = null;
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
    }
}
