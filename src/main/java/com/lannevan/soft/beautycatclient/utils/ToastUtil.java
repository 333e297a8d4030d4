/*
 * Shows short toasts through the application context, cancelling the previous one first so rapid
 * calls replace rather than queue messages.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.widget.Toast;

import com.lannevan.soft.beautycatclient.AmmApplication;

public class ToastUtil {
	//系统的Toast  存在频繁创建，用户点击时等待时重复出现土司现象

	private static Toast toast;
	/**
	 * 简化Toast
	 *
	 */
	public static void showToast(String text) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(
				AmmApplication.getInstance(),
				text,
				Toast.LENGTH_SHORT);
		toast.show();
	}

}
