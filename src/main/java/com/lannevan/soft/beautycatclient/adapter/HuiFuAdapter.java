/*
 * Renders reply rows: an avatar, the sender's name, a formatted reply line, an optional photo and
 * a formatted creation time. The reply line is HTML built from the recipient's name and the
 * content, both escaped, then parsed into styled text. Empty or missing nicknames fall back to a
 * string resource. A missing avatar falls back to a locale-dependent default image. Tapping the
 * photo reports the row position through the second callback given to the constructor.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HuiFuListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class HuiFuAdapter extends AmmBaseAdapter<HuiFuListBean.DataBean> {
    private ClickCallBack mClickCallBack;
    private Activity mActivity;
    /**
     * Receives the row position when the row's photo is tapped.
     */
    private ClickCallBack mClickCallBack2;

    public HuiFuAdapter(List<HuiFuListBean.DataBean> list,ClickCallBack clickCallBack,Activity activity,ClickCallBack clickCallBack2) {
        super(list);
        this.mClickCallBack=clickCallBack;
        this.mActivity=activity;
        this.mClickCallBack2=clickCallBack2;
    }

    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, HuiFuListBean.DataBean data) {
        ViewHolder holder= (ViewHolder) viewHolder;
        // A nickname that is null or empty becomes the no_name resource, so the name view and the
        // reply line never show a blank name.
        String fromName=data.getFromNickname()!=null&&!"".equals(data.getFromNickname())?data.getFromNickname():mActivity.getString(R.string.no_name);
        String toName=data.getToNickname()!=null&&!"".equals(data.getToNickname())?data.getToNickname():mActivity.getString(R.string.no_name);
        // htmlEncode escapes characters such as < and & in the name and content, so user text is
        // shown as written and cannot add markup. String.valueOf turns a null content into the
        // text "null" before escaping.
        String html="<font color='#333333'>回复 "+TextUtils.htmlEncode(toName)+"："+"</font>"+"<font color='#999999'>"+TextUtils.htmlEncode(String.valueOf(data.getContent()))+"</font>";
        holder.huifu.setText(Html.fromHtml(html));
        holder.name.setText(fromName);
        if (data.getFromThumbImg()!=null&&!"".equals(data.getFromThumbImg())){
            Glide.with(mActivity).load(data.getFromThumbImg()).into(holder.imgLogo);
        }else {
            // The Locale string is lower-cased and searched for "ko". For example, "ko_KR" matches
            // and selects the first default avatar. Any locale string without it selects the
            // second.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")){
                holder.imgLogo.setImageResource(R.mipmap.img_default_han);
            }else {
                holder.imgLogo.setImageResource(R.mipmap.img_default);
            }
        }
        // Without a thumbnail the photo is set to GONE and given a placeholder, so a reused row
        // neither shows the previous photo nor keeps its space.
        if (data.getThumbnail()!=null&&!"".equals(data.getThumbnail())){
            holder.imgPhoto.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(data.getThumbnail()).into(holder.imgPhoto);
        }else {
            holder.imgPhoto.setVisibility(View.GONE);
            holder.imgPhoto.setImageResource(R.mipmap.list_img);
        }
        holder.time.setText(DataUtil.getAllData(data.getCreateTime()));
        // The listener is attached even when the photo is hidden, and it passes the bound position
        // rather than the item itself.
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickCallBack2.click(position);
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.huifu_item;
    }

    class ViewHolder{
        CircleImageView imgLogo;
        ImageView imgZan,imgPhoto;
        TextView name,zan,content,huifu,time;
        public ViewHolder(View view){
            imgLogo= (CircleImageView) view.findViewById(R.id.huifu_item_img);
            imgZan= (ImageView) view.findViewById(R.id.huifu_item_img_dianzan);
            name= (TextView) view.findViewById(R.id.huifu_item_name);
            time= (TextView) view.findViewById(R.id.huifu_item_time);
            zan= (TextView) view.findViewById(R.id.huifu_item_txt_zan);
            content= (TextView) view.findViewById(R.id.huifu_item_content);
            huifu= (TextView) view.findViewById(R.id.huifu_item_huifu);
            imgPhoto= (ImageView) view.findViewById(R.id.huifu_item_photo);
        }
    }
}
