/*
 * Shared Retrofit callback that treats each 2xx body as a JSON string and parses it into HttpBean
 * with Gson. A "success" status is left alone. Any other status with a message is either posted on
 * the default EventBus as a LoginOutBean, for code 10018, or shown as a toast. Non-2xx responses
 * and transport failures both end in the same "Network Timeout" toast plus a log line.
 */
package com.lannevan.soft.beautycatclient.callback;

import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.bean.HttpBean;
import com.lannevan.soft.beautycatclient.bean.LoginOutBean;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallBack implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        //网络返回
        LogUtils.i("info","res:"+response.body());
        if (response.isSuccessful()) {
            //元数据解析
            HttpBean base = new Gson().fromJson(response.body().toString(), HttpBean.class);
            if ("success".equals(base.getStatus())){
                //返回success时不做处理
            }else {
                // A non-success status whose message is null produces no log, toast or event at
                // all.
                if (base.getMessage()!=null) {
                    //返回错误消息体
                    LogUtils.e("info", "接口：" + call.request().url().toString());
                    // Code 10018 goes to EventBus subscribers of LoginOutBean instead of a toast,
                    // and the server message travels in the bean.
                    if (10018 == base.getCode()){
                        LoginOutBean bean = new LoginOutBean();
                        bean.setCode(10018);
                        bean.setMsg(base.getMessage());
                        EventBus.getDefault().post(bean);   //退出登录
                    }else ToastUtil.showToast(base.getMessage());
                }
            }
        } else {
//          状态码不是2xx时进这里
            LogUtils.i("info", "code:" + response.code());
            // A non-2xx status shows the same toast text as onFailure, so the user sees no
            // difference between the two cases.
            ToastUtil.showToast("Network Timeout");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // 失败
        ToastUtil.showToast("Network Timeout");
        LogUtils.i("info", "失败:" + t.toString());
        LogUtils.i("info", "失败message:"+t.getMessage());
    }

}
