/*
 * Shows one order per page of a ViewPager. Each page fills an order card from the shared list and
 * draws a QR code of an order-finishing URL. It also starts a shop lookup whose result is kept on
 * the page's navigation button. The call button hands the order id to the registered listener, and
 * the order button opens OrderDetailActivity. Tapping navigation, once the shop has arrived, opens
 * a bottom dialog. Its two buttons launch NavigationUtil routes from the user's location, read
 * from the "loaction" shared preferences, to the shop.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.my.OrderDetailActivity;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.beans.ShopBean;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.utlis.NavigationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Pages are built fresh in instantiateItem and not recycled, so every page makes its own shop
 * request and QR bitmap each time it is created.
 */
public class CodeAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied; the caller's later changes show up only in pages created
     * after them.
     */
    private List<OrderBean.DataBean> mList;

    /**
     * Replaced by each setDialog call; the dialog's button handlers dismiss whatever dialog this
     * field holds when they run.
     */
    private Dialog mDialog;
    /**
     * Must be set before any call button is tapped, since the click handler calls it without a
     * null check.
     */
    private OnItemOnclickListener mOnItemOnclickListener;

    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        mOnItemOnclickListener = onItemOnclickListener;
    }

    public CodeAdapter(Context mContext, List<OrderBean.DataBean> List) {
        this.mContext = mContext;
        mList = List;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is then never called for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        // Inflated without a parent; the view is attached by hand at the end of this method and
        // detached in destroyItem.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_code, null);
        ImageView code_img = (ImageView) view.findViewById(R.id.code_img);
        final TextView code_name = (TextView) view.findViewById(R.id.code_name);
        TextView code_time = (TextView) view.findViewById(R.id.code_time);
        TextView code_adress = (TextView) view.findViewById(R.id.code_adress);
        TextView code_type = (TextView) view.findViewById(R.id.code_type);
        TextView code_content = (TextView) view.findViewById(R.id.code_content);
        ImageView code_call = (ImageView) view.findViewById(R.id.code_call);
        final ImageView iv_navigation = (ImageView) view.findViewById(R.id.iv_navigation);
        ImageView iv_order = (ImageView) view.findViewById(R.id.iv_order);
        code_name.setText(mList.get(position).getArtificername());
        code_time.setText(mList.get(position).getServicedate());
        // Ordertype 0 shows the order's own address; every other value shows the shop address and
        // the in-store label.
        if (mList.get(position).getOrdertype() == 0) {
            code_adress.setText(mList.get(position).getAddress());
            code_type.setText("上门理发");
        } else {
            code_adress.setText(mList.get(position).getShopaddress());
            code_type.setText("到店服务");
        }
        code_content.setText(mList.get(position).getServicecontent());
        code_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order id, not the page position; the listener is stored raw, so it
                // receives whatever type getId returns.
                mOnItemOnclickListener.OnClick(mList.get(position).getId());
            }
        });

        // Asynchronous: the shop's coordinates and name are kept on this page's navigation button
        // when this response arrives. Error and cancel leave it without them.
        String urlshop = mContext.getResources().getString(R.string.host).concat(mContext.getString(R.string.getshopbyid));
        RequestParams params = new RequestParams(urlshop);
        // The shop id is sent as a form field, turned into a string by concatenating with "".
        params.addBodyParameter("sid", mList.get(position).getShopid() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("订单", result.toString());
                Gson gson = new Gson();
                ShopBean shopBean = gson.fromJson(result.toString(), ShopBean.class);
                // The tag holds getData(), which may be null; the click handler treats a null tag
                // as no shop yet.
                iv_navigation.setTag(shopBean.getData());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shop when tapped, not when the page is built. Until the shop request
                // has stored it there is nowhere to navigate to.
                ShopBean.DataBean shop = (ShopBean.DataBean) v.getTag();
                if (shop != null) {
                    setDialog(shop.getShopname(), shop.getLatitude(), shop.getLongitude());
                }
            }
        });


        iv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The order id is passed as a String extra under "orderid", e.g. id 42 becomes
                // "42".
                intent.putExtra("orderid", "" + mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        // The URL is host plus the finishorder path plus a query; buyer 7 and order 42 give
        // "?userid=7&orderid=42&barberid=", with nothing after the last "=".
        String url = mContext.getResources().getString(R.string.host)
                .concat(mContext.getResources().getString(R.string.finishorder))
                .concat("?" +
                        "userid=" + mList.get(position).getBuyerid() +
                        "&orderid=" + mList.get(position).getId() +
                        "&barberid=");
        // generateBitmap returns null if encoding fails, and setImageBitmap(null) then leaves the
        // image empty.
        Bitmap bitmap = generateBitmap(url, 400, 400);
        code_img.setImageBitmap(bitmap);


        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast always holds for this
        // adapter.
        container.removeView((View) object);
    }

    /**
     * 根据指定的内容和大小来绘制二维码
     *
     * @param content 链接
     * @param widthPix 宽
     * @param heightPix 高
     * @return 二维码图片，生成失败时为 null
     */
    private Bitmap generateBitmap(String content, int widthPix, int heightPix) {
        // The writer is given the requested size, so the matrix is read over exactly widthPix by
        // heightPix cells below.
        QRCodeWriter writer = new QRCodeWriter();
        String contentStr = content;//这里就是之前生成二维码中的内容
        //字符转码格式设置
        Map<EncodeHintType, String> hst = new HashMap<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //生成二维码矩阵信息
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(contentStr, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixel = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        //记录黑块信息
                        pixel[y * widthPix + x] = 0;
                    } else {
                        pixel[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            // Stride equals width because each row in the array is exactly widthPix ints long; in
            // RGB_565 the alpha byte is dropped, so 0 renders black and 0xffffffff white.
            return Bitmap.createBitmap(pixel, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 选择导航方式的底部弹窗
     */
    private void setDialog(final String words, final String latitude, final String longitude) {
        // A new dialog and layout are built on every tap, so nothing from an earlier shop carries
        // over.
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_navigation, null);
        final Button pop_gaode = (Button) root.findViewById(R.id.pop_gaode);
        final Button pop_baidu = (Button) root.findViewById(R.id.pop_baidu);
        Button pop_cancal = (Button) root.findViewById(R.id.pop_cancal);

        pop_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop coordinates are converted with bdToGaoDe, and results [1] and [0] are
                // passed in that order as the destination.
                double[] doubles = NavigationUtil.bdToGaoDe(Double.valueOf(latitude), Double.valueOf(longitude));
                final double aDouble = doubles[0];
                final double aDouble1 = doubles[1];
                Log.e("=====", aDouble + "dd" + aDouble1);
                // The start point is the latitude and longitude stored under "loaction", or null
                // for each one never stored; the destination is the converted pair.
                NavigationUtil.setUpGaodeAppByName(mContext, words,
                        CommBill.getSharedPreferences(mContext, "loaction")
                                .getString("latitude", null),
                        CommBill.getSharedPreferences(mContext, "loaction")
                                .getString("longitude", null),
                        "" + aDouble1,
                        "" + aDouble);
                mDialog.dismiss();
            }
        });
        pop_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        pop_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Unlike the other button, this passes the shop's coordinates exactly as received,
               // with no conversion.
               NavigationUtil.setUpBaiduAPPByName1(mContext,words,
                       CommBill.getSharedPreferences(mContext, "loaction")
                               .getString("latitude", null),
                       CommBill.getSharedPreferences(mContext, "loaction")
                               .getString("longitude", null),
                       latitude,longitude);
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.x = 0;            //新位置X坐标
        lp.y = 0;            //新位置Y坐标
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
        // 1080*12/13 = 12960/13 = 996.
        lp.width = (mContext.getResources().getDisplayMetrics().widthPixels) * 12 / 13;//宽度
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the layout's natural
        // content height, used as the window height below.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;      //透明度
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }


    /**
     * Generic in T, but the adapter stores it as a raw type, so the element type is not checked at
     * compile time.
     */
    public interface OnItemOnclickListener<T> {
        void OnClick(T t);
    }

}
