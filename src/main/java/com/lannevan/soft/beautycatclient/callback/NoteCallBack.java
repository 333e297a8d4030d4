/*
 * Per-item action callback: each method takes the item position, and banner and delete also take
 * an int type or a boolean flag.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface NoteCallBack {
    void zan(int position);         //点赞
    void pingLun(int position);     //评论
    void yuyue(int position);       //预约
    void guanzhu(int position);     //关注
    void video(int position);       //视频
    void banner(int position,int type);  //跳转
    void delete(int position,boolean isUser);  //删除
}
