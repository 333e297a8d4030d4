// Replacement for the old WeChat SDK's API (libammsdk is not on Maven Central); WXAPIFactory's
// instance hands on to the served WeChat opensdk.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
