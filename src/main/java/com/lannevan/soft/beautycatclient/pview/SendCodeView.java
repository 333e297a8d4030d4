/*
 * Supplies the Phone string and learns the outcome only through senCodeSucess or senCodeFalied,
 * which carry no data.
 */
package com.lannevan.soft.beautycatclient.pview;

/**
 *          *********************
 *         ::
 *         ::   功能描述：发送验证码
 *         ::
 *         *********************
 */
public interface SendCodeView {

    String Phone();

    void senCodeSucess();

    void senCodeFalied();


}
