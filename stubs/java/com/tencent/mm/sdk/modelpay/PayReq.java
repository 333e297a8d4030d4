// Replacement for the old WeChat SDK's pay request (libammsdk is not on Maven Central): the
// served WeChat opensdk's PayReq under the old package name.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
