package com.lannevan.soft.beautycatclient.pview;

public interface PutForwardView {

    /**要转账的钱*/
    String money();
    /**哪种方式转账 1微信 2支付宝 3银行卡*/
    int paytype();
    /**该方式账号的id*/
    int bindingid();
    /**
     * success carries no payload after the transfer inputs above.
     */
    void success();
    void falied();
}
