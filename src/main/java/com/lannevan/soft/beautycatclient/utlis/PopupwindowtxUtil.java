/*
 * Builds full-screen PopupWindows around a caller-supplied layout, shows them below an anchor view
 * and hands each new window to a callback. Both entry points share the single popupWindowsx field.
 * A new window is built only when none exists or the previous one is no longer showing. A call
 * made while a popup is visible therefore does nothing, and its callback is not invoked.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;

public class PopupwindowtxUtil {

    /**
     * Set lazily by getInstance; the private constructor means instances come only from there.
     */
    public static PopupwindowtxUtil _PopupwindowtxUtil = null;

    private PopupwindowtxUtil() {

    }

    public static PopupwindowtxUtil getInstance() {
        if (_PopupwindowtxUtil == null) {
            _PopupwindowtxUtil = new PopupwindowtxUtil();
        }
        return _PopupwindowtxUtil;
    }
    /**
     * Id of the dismiss view inside the layout. Popupwindowtx stores it just before
     * setButtonListeners reads it.
     */
    private int canleid;
    /**
     * Last window created by either method; its isShowing state decides whether a new one may be
     * built.
     */
    private PopupWindow popupWindowsx;

    /**
     * Shows a focused popup, makes the view with id ccanleid dismiss it, then passes the window to
     * callback; context is not read.
     */
    public void Popupwindowtx(View view, Context context, LinearLayout layout,
                            int ccanleid , final AcctionEx1<PopupWindow> callback) {
        if (popupWindowsx == null || !popupWindowsx.isShowing()) {
            this.canleid = ccanleid;

            // 新建popuwindow对象
            popupWindowsx = new PopupWindow(layout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindowsx.setFocusable(true);
            popupWindowsx.setAnimationStyle(R.style.popwin_anim_style);
            // A background drawable is set so that touches outside the window can dismiss it,
            // since PopupWindow relies on a background for that on some platform levels.
            popupWindowsx.setBackgroundDrawable(new BitmapDrawable());
            popupWindowsx.setOutsideTouchable(true);
            // Goes through the static helper so that on API 24+ the MATCH_PARENT height is
            // replaced by the space under the anchor.
            showAsDropDown(popupWindowsx,view,0,0);
            popupWindowsx.update();

            popupWindowsx.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Precondition: layout must contain a view with the id passed as ccanleid.
            setButtonListeners(layout);
            // 回调
            callback.callback(popupWindowsx);
        }
    }

    /**
     * Same flow for a RelativeLayout, but it wires no cancel button and applies no height
     * trimming, because it calls the platform showAsDropDown directly.
     */
    public void Popupwindow(View view, Context context, RelativeLayout layout,
                              final AcctionEx1<PopupWindow> callback) {
        if (popupWindowsx == null || !popupWindowsx.isShowing()) {

            // 新建popuwindow对象
            popupWindowsx = new PopupWindow(layout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            popupWindowsx.setFocusable(true);
            popupWindowsx.setAnimationStyle(R.style.popwin_anim_style);
            popupWindowsx.setBackgroundDrawable(new BitmapDrawable());
            popupWindowsx.setOutsideTouchable(true);
            popupWindowsx.showAsDropDown(view);

            // 回调
              callback.callback(popupWindowsx);
        }
    }

    /**
     * 监听弹窗的取消按钮
     *
     * @param layout
     */
    private void setButtonListeners(LinearLayout layout) {

        View pop_cancel = layout.findViewById(canleid);
        pop_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowsx.dismiss();
            }
        });

    }


    // API 24 及以上先把高度设为锚点下方剩余的屏幕高度，再显示
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with a 1920 px display and the anchor's visible bottom at 300, the popup
            // height becomes 1620, filling exactly the area below the anchor.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }


}
