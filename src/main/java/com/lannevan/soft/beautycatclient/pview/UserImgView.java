/*
 * Supplies one userImg File; imgSuccess returns a msg string, imgFalied returns nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import java.io.File;

public interface UserImgView {

    void imgSuccess(String msg);
    void imgFalied();
    File userImg();
}
