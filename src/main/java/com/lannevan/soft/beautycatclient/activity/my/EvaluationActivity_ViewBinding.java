/*
 * Connects EvaluationActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and attaches debouncing click listeners to the return
 * and submit views, both of which forward to onViewClicked. unbind reverses this by clearing the
 * fields and the listeners.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.lannevan.soft.beautycatclient.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards marks the bindings as cleared.
     */
    private EvaluationActivity target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131689774;
    private View view2131690003;

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs, which is why onCreate calls setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of a
        // different type; the quoted text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mJsImg = Utils.findRequiredViewAsType(source, R.id.js_img, "field 'mJsImg'", CircleImageView.class);
        target.mJsName = Utils.findRequiredViewAsType(source, R.id.js_name, "field 'mJsName'", TextView.class);
        target.mJsTd = Utils.findRequiredViewAsType(source, R.id.js_td, "field 'mJsTd'", RatingBar.class);
        target.mJsJs = Utils.findRequiredViewAsType(source, R.id.js_js, "field 'mJsJs'", RatingBar.class);
        target.mJsPj = Utils.findRequiredViewAsType(source, R.id.js_pj, "field 'mJsPj'", ContainsEmojiEditText.class);
        target.mJsPjNum = Utils.findRequiredViewAsType(source, R.id.js_pj_num, "field 'mJsPjNum'", TextView.class);
        target.mDpImg = Utils.findRequiredViewAsType(source, R.id.dp_img, "field 'mDpImg'", CircleImageView.class);
        target.mDpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'mDpName'", TextView.class);
        target.mDpTd = Utils.findRequiredViewAsType(source, R.id.dp_td, "field 'mDpTd'", RatingBar.class);
        target.mDpJs = Utils.findRequiredViewAsType(source, R.id.dp_js, "field 'mDpJs'", RatingBar.class);
        target.mDpPj = Utils.findRequiredViewAsType(source, R.id.dp_pj, "field 'mDpPj'", ContainsEmojiEditText.class);
        target.mDpPjNum = Utils.findRequiredViewAsType(source, R.id.dp_pj_num, "field 'mDpPjNum'", TextView.class);
        target.mDpNm = Utils.findRequiredViewAsType(source, R.id.dp_nm, "field 'mDpNm'", CheckBox.class);
        target.mJsTv = Utils.findRequiredViewAsType(source, R.id.js_tv, "field 'mJsTv'", TextView.class);
        target.mDpTv = Utils.findRequiredViewAsType(source, R.id.dp_tv, "field 'mDpTv'", TextView.class);
        target.mJsGv = Utils.findRequiredViewAsType(source, R.id.js_gv, "field 'mJsGv'", NoScrolGridView.class);
        target.mDpGv = Utils.findRequiredViewAsType(source, R.id.dp_gv, "field 'mDpGv'", NoScrolGridView.class);
        target.mJsImgnum = Utils.findRequiredViewAsType(source, R.id.js_imgnum, "field 'mJsImgnum'", TextView.class);
        target.mDpImgnum = Utils.findRequiredViewAsType(source, R.id.dp_imgnum, "field 'mDpImgnum'", TextView.class);
        target.mDpLl = Utils.findRequiredViewAsType(source, R.id.dp_ll, "field 'mDpLl'", LinearLayout.class);
        // The return view's click reaches onViewClicked, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.title_return, "method 'onViewClicked'");
        view2131690003 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on submit calls addEva only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dp_tj, "method 'onViewClicked'");
        view2131689774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationActivity target = this.target;
        // A second call to unbind throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference prevents later code from using views that belong to a
        // destroyed layout.
        target.mTitleTv = null;
        target.mJsImg = null;
        target.mJsName = null;
        target.mJsTd = null;
        target.mJsJs = null;
        target.mJsPj = null;
        target.mJsPjNum = null;
        target.mDpImg = null;
        target.mDpName = null;
        target.mDpTd = null;
        target.mDpJs = null;
        target.mDpPj = null;
        target.mDpPjNum = null;
        target.mDpNm = null;
        target.mJsTv = null;
        target.mDpTv = null;
        target.mJsGv = null;
        target.mDpGv = null;
        target.mJsImgnum = null;
        target.mDpImgnum = null;
        target.mDpLl = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        view2131690003.setOnClickListener(null);
        view2131690003 = null;
        view2131689774.setOnClickListener(null);
        view2131689774 = null;
    }
}
