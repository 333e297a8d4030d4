/*
 * Fetches the server version through Presenter and, when it is newer, shows a full-screen update
 * popup. Accepting downloads the APK on a background thread to external storage, and a Handler
 * reports the end of the download. The APK is installed only if its package name and signatures
 * match this app. Shared state links these steps: mBean holds the fetched version, isDown blocks a
 * second download, and progress is written by the download thread and read by the handler.
 * showOkDialog reads mBean, so it needs a successful checkForUpdates first.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.VersionBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.VersionView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

/**
 * 检查版本更新的工具类
 */
public class UpdateChecker {
	private static final String TAG = "info";
	private PopupWindow mPopupWindow;
	private Activity mContext;
	private VersionBean mBean;
	/**
	 * True from the accept tap until the handler receives message 1.
	 */
	boolean isDown = false;
	private int progress;

	public UpdateChecker(Activity context) {
		mContext = context;
	}

	public void checkForUpdates(final View view) {
		new Presenter().version(new VersionView() {
			@Override
			public void success(final VersionBean bean) {
				// Null data is reported with the net_no toast and no popup.
				if (bean.getData() != null) {
					mBean = bean;
					// The comparison and popup run on the UI thread because showOkDialog builds
					// views.
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String version = bean.getData().getVersion();
							String old_version = AppUtil.getVersionName();
							// Dots are removed and the rest is compared as numbers, e.g. "2.1.0" →
							// 210 against "2.0.5" → 205, so the popup shows. Both strings must be
							// numeric once the dots are gone, or parseDouble throws.
							version = version.replace(".", "");
							old_version = old_version.replace(".", "");
							if (Double.parseDouble(version) > Double.parseDouble(old_version)) {
								showOkDialog(view);
							} else {
								LogUtils.i(TAG, "已经是最新版本");
							}
						}
					});

				} else {
					ToastUtil.showToast(mContext.getString(R.string.net_no));

				}
			}

			@Override
			public void falied() {

			}
		});
	}

	public void showOkDialog(View view) {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.update_layout, null);

		TextView update_version = contentView.findViewById(R.id.update_version);
		ImageView update_cancle = contentView.findViewById(R.id.update_cancle);
		ImageView update_ok = contentView.findViewById(R.id.update_ok);
		ImageView version_bac = contentView.findViewById(R.id.version_bac);

		update_version.setText("V"+mBean.getData().getVersion());

		// Any default locale whose text contains "ko" gets the alternate images.
		if (Locale.getDefault().toString().toLowerCase().contains("ko")){
			update_ok.setImageResource(R.mipmap.version_txt_han);
			version_bac.setImageResource(R.mipmap.version_bac_han);
		}else{
			update_ok.setImageResource(R.mipmap.version_txt);
			version_bac.setImageResource(R.mipmap.version_bac);
		}

		// isforce 2 hides the cancel button, so the popup offers no way out but updating.
		if (mBean.getData().getIsforce() == 2) {
			update_cancle.setVisibility(View.GONE);
		} else {
			update_cancle.setVisibility(View.VISIBLE);
		}

		mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		// Background bitmap as wide as the display and 150 px tall.
		Bitmap bitmap = Bitmap.createBitmap(mContext.getWindowManager().getDefaultDisplay().getWidth(), 150,
				Config.ARGB_4444);

		// 设置背景
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
		mPopupWindow.setClippingEnabled(false);

		mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		update_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mPopupWindow.dismiss();
			}
		});
		update_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// A second tap during a download only shows the downloading toast.
				if (isDown) {
					ToastUtil.showToast(mContext.getString(R.string.downloading));
				} else {
					isDown = true;
					downAppFile(mBean.getData().getUrl(), handler);
				}

			}
		});

	}


	public void downAppFile(final String url,final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				try {
					URL downurl = new URL(url);
					HttpURLConnection openConnection = (HttpURLConnection) downurl.openConnection();
					openConnection.setConnectTimeout(5000);
					openConnection.setRequestMethod("GET");
					int code = openConnection.getResponseCode();
					// Message 1 is sent for any response code, so after a non-200 reply
					// installNewApk checks whatever file is already at that path.
					if (code == 200) {
						int contentLength = openConnection.getContentLength();
						InputStream inputStream = openConnection.getInputStream();
						File file = getFile();
						FileOutputStream fos = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						int len = -1;
						int i = 0;
						while ((len = inputStream.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
							i += len;
							// Example: 512000 of 1024000 bytes gives 50. getContentLength returns
							// -1 when the length is unknown, which makes the value negative.
							progress = (int) (((float) i / contentLength) * 100);
							handler.sendEmptyMessage(0);
						}
						fos.flush();
						fos.close();
						inputStream.close();
					}
					handler.sendEmptyMessage(1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * A Handler built without a Looper binds to the thread that constructs UpdateChecker, so
	 * construction must happen on the main thread for dismiss and install to run there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					LogUtils.e(TAG, "进度：" + progress);
					break;
				case 1:
					isDown = false;
					mPopupWindow.dismiss();
					installNewApk();
					break;
			}
		}
	};

	protected void installNewApk() {
		File file = getFile();
		// The signature check runs before any install intent is built; a missing file or a
		// mismatch shows the no_apk toast instead.
		if (file != null && file.exists() && isSignedLikeThisApp(file)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// 判断版本是否在7.0以上
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The authority must match a FileProvider declared by the app, or getUriForFile
				// throws.
				Uri apkUri =
						FileProvider.getUriForFile(mContext, "com.lannevan.soft.beautycatclient.fileProvider", file);

				intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			mContext.startActivity(intent);
			// User info is cleared once the installer has been started.
			UserManager.getInstance().clearUserInfo();

		} else {
			Toast.makeText(mContext, R.string.no_apk, Toast.LENGTH_SHORT).show();
		}

	}

	private boolean isSignedLikeThisApp(File file) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
		// Rejects archives that cannot be parsed, carry no signatures or name a different package.
		if (archive == null || archive.signatures == null
				|| !mContext.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signature lists element by element and in order.
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Shared by the download and the install so both use the same path. Returns null when external
	 * storage is not mounted.
	 */
	public File getFile() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file=new File(Environment.getExternalStorageDirectory(), "ammclient");
			if (!file.exists()){
				file.mkdir();
			}
			LogUtils.e(TAG, "file地址："+file.getAbsolutePath()+"       "+file.getPath());
			return new File(file, "ammclient.apk");
		}
		return null;
	}

}
