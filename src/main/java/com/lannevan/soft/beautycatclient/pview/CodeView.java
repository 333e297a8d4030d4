/*
 * Unlike SendCodeView, no phone accessor is declared here, so implementers only receive the
 * CodeBean result or a falied notice.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.CodeBean;

/**
 *          *********************
 *         ::
 *         ::   功能描述：发送验证码
 *         ::
 *         *********************
 */
public interface CodeView {


    void success(CodeBean codeBean);
   void falied();
}
