/*
 * Connects NoteActivity's annotated fields to the views in its layout and routes clicks on
 * video_close, pl_video and relative to onViewClicked. The constructor looks up each view by id
 * under the given root and assigns it to the activity, keeping the three clickable views so unbind
 * can detach their listeners. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoteActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private NoteActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewVideoClose;
    private View viewPlVideo;
    private View viewRelative;

    @UiThread
    public NoteActivity_ViewBinding(NoteActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteActivity_ViewBinding(final NoteActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is absent or the view has another type, so the layout
        // and these fields must stay in step.
        target.noteImg = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'noteImg'", CircleImageView.class);
        target.noteTxtName = Utils.findRequiredViewAsType(source, R.id.note_txt_name, "field 'noteTxtName'", TextView.class);
        target.noteTxtAll = Utils.findRequiredViewAsType(source, R.id.note_txt_all, "field 'noteTxtAll'", TextView.class);
        target.noteListview = Utils.findRequiredViewAsType(source, R.id.note_listview, "field 'noteListview'", ListView.class);
        target.noteRefreshLayout = Utils.findRequiredViewAsType(source, R.id.note_refreshLayout, "field 'noteRefreshLayout'", SmartRefreshLayout.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The same view is first found as a plain View to attach the listener, then cast to the
        // field's type.
        view = Utils.findRequiredView(source, R.id.video_close, "field 'videoClose' and method 'onViewClicked'");
        target.videoClose = Utils.castView(view, R.id.video_close, "field 'videoClose'", RelativeLayout.class);
        viewVideoClose = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pl_video, "field 'plVideo' and method 'onViewClicked'");
        target.plVideo = Utils.castView(view, R.id.pl_video, "field 'plVideo'", PLVideoView.class);
        viewPlVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
        target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
        viewRelative = view;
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
        NoteActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noteImg = null;
        target.noteTxtName = null;
        target.noteTxtAll = null;
        target.noteListview = null;
        target.noteRefreshLayout = null;
        target.noteTv = null;
        target.banner = null;
        target.videoClose = null;
        target.plVideo = null;
        target.relative = null;

        // Removing the listeners means the views no longer hold the activity through the anonymous
        // listener objects.
        viewVideoClose.setOnClickListener(null);
        viewVideoClose = null;
        viewPlVideo.setOnClickListener(null);
        viewPlVideo = null;
        viewRelative.setOnClickListener(null);
        viewRelative = null;
    }
}
