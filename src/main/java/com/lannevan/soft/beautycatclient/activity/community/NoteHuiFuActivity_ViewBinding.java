/*
 * Connects NoteHuiFuActivity's annotated fields and click handler to views in a layout, and
 * disconnects them again. The constructor looks up each id in the source view with Butter Knife's
 * required lookups, which fail if a view is absent or of the wrong type, and stores the views in
 * the activity's fields. It also sets debounced listeners on huifu_ok, up_layout, huifu_photo and
 * huifu_add_img_cancle, and all four call onViewClicked. These four clickable views are kept in
 * fields of this object, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoteHuiFuActivity_ViewBinding implements Unbinder {
    private NoteHuiFuActivity target;

    /**
     * Held so unbind can detach the listeners. huifu_photo and huifu_add_img_cancle have no field
     * in the activity, so these are the only references to them.
     */
    private View viewHuifuOk;
    private View viewUpLayout;
    private View viewHuifuPhoto;
    private View viewHuifuAddImgCancle;

    @UiThread
    public NoteHuiFuActivity_ViewBinding(NoteHuiFuActivity target) {
        // Binds against the window's decor view, so the content layout must already be set;
        // onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteHuiFuActivity_ViewBinding(final NoteHuiFuActivity target, View source) {
        this.target = target;

        View view;
        target.huifuImg = Utils.findRequiredViewAsType(source, R.id.huifu_img, "field 'huifuImg'", CircleImageView.class);
        target.huifuName = Utils.findRequiredViewAsType(source, R.id.huifu_name, "field 'huifuName'", TextView.class);
        target.huifuTime = Utils.findRequiredViewAsType(source, R.id.huifu_time, "field 'huifuTime'", TextView.class);
        target.huifuContent = Utils.findRequiredViewAsType(source, R.id.huifu_content, "field 'huifuContent'", TextView.class);
        target.huifuListview = Utils.findRequiredViewAsType(source, R.id.huifu_listview, "field 'huifuListview'", ListviewForScrollview.class);
        target.huifuRefreshLayout = Utils.findRequiredViewAsType(source, R.id.huifu_refreshLayout, "field 'huifuRefreshLayout'", SmartRefreshLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        // One lookup serves both the field cast and the listener, so a missing huifu_ok fails with
        // a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.huifu_ok, "field 'huifuOk' and method 'onViewClicked'");
        target.huifuOk = Utils.castView(view, R.id.huifu_ok, "field 'huifuOk'", TextView.class);
        viewHuifuOk = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
        // handled one, which keeps a quick double tap on send from starting two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_layout, "field 'upLayout' and method 'onViewClicked'");
        target.upLayout = Utils.castView(view, R.id.up_layout, "field 'upLayout'", RelativeLayout.class);
        viewUpLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.huifuAddImg = Utils.findRequiredViewAsType(source, R.id.huifu_add_img, "field 'huifuAddImg'", ImageView.class);
        target.huifuAddImgLayout = Utils.findRequiredViewAsType(source, R.id.huifu_add_img_layout, "field 'huifuAddImgLayout'", LinearLayout.class);
        target.huifuGridview = Utils.findRequiredViewAsType(source, R.id.huifu_grdiview, "field 'huifuGridview'", NoScrolGridView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.huifu_photo, "method 'onViewClicked'");
        viewHuifuPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.huifu_add_img_cancle, "method 'onViewClicked'");
        viewHuifuAddImgCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteHuiFuActivity target = this.target;
        // Clearing target first makes any later call to unbind reach this exception instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huifuImg = null;
        target.huifuName = null;
        target.huifuTime = null;
        target.huifuContent = null;
        target.huifuListview = null;
        target.huifuRefreshLayout = null;
        target.edit = null;
        target.huifuOk = null;
        target.upLayout = null;
        target.huifuAddImg = null;
        target.huifuAddImgLayout = null;
        target.huifuGridview = null;
        target.banner = null;

        // The anonymous listeners captured the activity, so removing them stops these views from
        // keeping it reachable through them.
        viewHuifuOk.setOnClickListener(null);
        viewHuifuOk = null;
        viewUpLayout.setOnClickListener(null);
        viewUpLayout = null;
        viewHuifuPhoto.setOnClickListener(null);
        viewHuifuPhoto = null;
        viewHuifuAddImgCancle.setOnClickListener(null);
        viewHuifuAddImgCancle = null;
    }
}
