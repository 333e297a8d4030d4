/*
 * Shows a dialog offering a newer version. Choosing 下载 dismisses the dialog and opens the stored
 * link with an ACTION_VIEW intent, leaving the download to whichever app handles that link. 以后再说
 * only closes the dialog.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a newer version and hands its download link to the system.
 */
public class UpdateManger {
    private Context mContext;
    private String apkUrl;

    /**
     * The context must be able to host a dialog, which means an Activity; an application context
     * fails when show() runs.
     */
    public UpdateManger(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    public void checkUpdateInfo() {
        new AlertDialog.Builder(mContext)
                .setTitle("软件版本更新")
                .setMessage("有最新的软件包，是否下载？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
