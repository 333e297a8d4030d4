/*
 * Singleton that shows full-screen PopupWindows anchored below a view. It keeps the current window
 * in one field, so a request made while that window is showing is ignored. Popupwindowtx shows
 * through the helper that, on API 24 and up, limits the height to the space under the anchor, and
 * it wires a cancel view chosen by id to dismiss the window. Popupwindow shows the window
 * directly. Both hand the window to the caller's callback after showing it.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lannevan.soft.beautycatclient.R;

public class PopupwindowtxUtil {
    /**
     * Id of the cancel view; stored by Popupwindowtx before setButtonListeners reads it.
     */
    private int canleid;
    public static PopupwindowtxUtil _PopupwindowtxUtil;
    private PopupWindow popupWindowsx;

    private PopupwindowtxUtil() {

    }

    public static PopupwindowtxUtil getInstance() {
        if (_PopupwindowtxUtil == null) {
            _PopupwindowtxUtil = new PopupwindowtxUtil();
        }
        return _PopupwindowtxUtil;
    }

    public void Popupwindowtx(View view, Context context, LinearLayout layout, int canle, AcctionEx1<PopupWindow> acctionEx1) {
        // Returning here also skips the caller's callback.
        if (popupWindowsx != null && popupWindowsx.isShowing()) {
            return;
        }
        canleid = canle;
        popupWindowsx = new PopupWindow(layout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindowsx.setFocusable(true);
        popupWindowsx.setAnimationStyle(R.style.popwin_anim_style);
        popupWindowsx.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体外部可点击
        popupWindowsx.setOutsideTouchable(true);
        // Goes through the helper so the height fix for API 24 and up is applied.
        showAsDropDown(popupWindowsx, view, 0, 0);
        popupWindowsx.update();
        popupWindowsx.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The cancel id must belong to a view inside layout; otherwise findViewById returns null
        // and attaching the listener throws.
        setButtonListeners(layout);
        acctionEx1.callback(popupWindowsx);
    }

    public void Popupwindow(View view, Context context, RelativeLayout layout, AcctionEx1<PopupWindow> acctionEx1) {
        if (popupWindowsx != null && popupWindowsx.isShowing()) {
            return;
        }
        // Created non-focusable, then made focusable on the next line.
        popupWindowsx = new PopupWindow(layout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, false);
        popupWindowsx.setFocusable(true);
        popupWindowsx.setAnimationStyle(R.style.popwin_anim_style);
        popupWindowsx.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体外部可点击
        popupWindowsx.setOutsideTouchable(true);
        // No height adjustment on this path.
        popupWindowsx.showAsDropDown(view);
        acctionEx1.callback(popupWindowsx);
    }

    private void setButtonListeners(LinearLayout layout) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                popupWindowsx.dismiss();
            }
        };
        // 取消
        layout.findViewById(canleid).setOnClickListener(
                onClickListener);
    }


    /**
     * 兼容7.0
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        // Example: a screen 1920 px tall with the anchor's visible bottom at 300 gives a window
        // height of 1620, filling the space from the anchor down.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
