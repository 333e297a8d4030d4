/*
 * Supplies a list of Files and a type; imUpSuccess returns a msg string, imgUpFalied nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import java.io.File;
import java.util.List;

public interface ImgUpView {

    List<File> list();
    int type();
    void imUpSuccess(String msg);
    void imgUpFalied();
}
