/*
 * Connects NoteHuiFu2Activity to its layout. The constructor looks up each view by resource id and
 * assigns it to the matching field. It also attaches click listeners that forward to onViewClicked
 * to the send button and the header layout. Two fields keep those clickable views so that unbind
 * can detach their listeners and null every field; unbind may run only once.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoteHuiFu2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private NoteHuiFu2Activity target;

  /**
   * Kept so unbind can remove the listener from the huifu_ok view.
   */
  private View view2131296486;

  /**
   * Kept so unbind can remove the listener from the up_layout view.
   */
  private View view2131297145;

  @UiThread
  public NoteHuiFu2Activity_ViewBinding(NoteHuiFu2Activity target) {
    // With no explicit root, views are searched under the window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteHuiFu2Activity_ViewBinding(final NoteHuiFu2Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing or has the wrong type,
    // rather than leaving the field null.
    target.huifuImg = Utils.findRequiredViewAsType(source, R.id.huifu_img, "field 'huifuImg'", CircleImageView.class);
    target.huifuName = Utils.findRequiredViewAsType(source, R.id.huifu_name, "field 'huifuName'", TextView.class);
    target.huifuTime = Utils.findRequiredViewAsType(source, R.id.huifu_time, "field 'huifuTime'", TextView.class);
    target.huifuContent = Utils.findRequiredViewAsType(source, R.id.huifu_content, "field 'huifuContent'", TextView.class);
    target.huifuListview = Utils.findRequiredViewAsType(source, R.id.huifu_listview, "field 'huifuListview'", ListviewForScrollview.class);
    target.huifuRefreshLayout = Utils.findRequiredViewAsType(source, R.id.huifu_refreshLayout, "field 'huifuRefreshLayout'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The send button is looked up once, stored in its field, remembered for unbind and given a
    // debouncing listener, so rapid repeat taps are not each passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.huifu_ok, "field 'huifuOk' and method 'onViewClicked'");
    target.huifuOk = Utils.castView(view, R.id.huifu_ok, "field 'huifuOk'", TextView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_layout, "field 'upLayout' and method 'onViewClicked'");
    target.upLayout = Utils.castView(view, R.id.up_layout, "field 'upLayout'", RelativeLayout.class);
    view2131297145 = view;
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
    NoteHuiFu2Activity target = this.target;
    // A second call throws because the first one set target to null.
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

    // Detaching the listeners drops the references from these views back to the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
