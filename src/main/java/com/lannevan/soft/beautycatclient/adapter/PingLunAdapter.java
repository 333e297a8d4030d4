/*
 * Binds comment records to rows of a list: author avatar and optional honor label, name, text,
 * time, like count and state, an optional attached photo, and a preview of up to two replies. The
 * base adapter supplies each row's view and data; createViewHolder looks up the child views once,
 * and showData fills them from one DataBean. Taps go out through the two callbacks as the row
 * position: mClickCallBack for the like area and mClickCallBack2 for the photo. Avatar taps start
 * the detail screen only for user type 6. Reply lines are built as small HTML strings by getText
 * and rendered with Html.fromHtml.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailTwoActivity;
import com.lannevan.soft.beautycatclient.bean.PinglunListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

/*
评论adapter
 */
public class PingLunAdapter extends AmmBaseAdapter<PinglunListBean.DataBean> {
    /**
     * Used for Glide loads, string lookups and starting the detail activity, so it must stay valid
     * while rows are bound.
     */
    private Activity mActivity;
    /**
     * Receives the row position when the like area is tapped.
     */
    private ClickCallBack mClickCallBack;
    /**
     * Receives the row position when the attached photo is tapped.
     */
    private ClickCallBack mClickCallBack2;

    public PingLunAdapter(List<PinglunListBean.DataBean> list, Activity mActivity, ClickCallBack mClickCallBack, ClickCallBack mClickCallBack2) {
        super(list);
        this.mActivity = mActivity;
        this.mClickCallBack = mClickCallBack;
        this.mClickCallBack2 = mClickCallBack2;
    }


    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(final int position, Object tag, final PinglunListBean.DataBean data) {
        ViewHolder holder = (ViewHolder) tag;
        if (data.getThumbImg() != null && !"".equals(data.getThumbImg())) {
            Glide.with(mActivity).load(data.getThumbImg()).into(holder.imgLogo);
        } else {
            // The default locale string is lowercased and searched for "ko", so "ko_KR" picks the
            // Korean default avatar and "en_US" picks the generic one.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                holder.imgLogo.setImageResource(R.mipmap.img_default_han);
            } else {
                holder.imgLogo.setImageResource(R.mipmap.img_default);
            }
        }
        if (data.getThumbnail() != null && !"".equals(data.getThumbnail())) {
            holder.imgPhoto.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(data.getThumbnail()).into(holder.imgPhoto);
        } else {
            // Besides hiding the photo, the image is reset so a view used for an earlier row does
            // not keep that row's photo.
            holder.imgPhoto.setVisibility(View.GONE);
            holder.imgPhoto.setImageResource(R.mipmap.list_img);
        }
        if (data.getNickname() != null && !"".equals(data.getNickname())) {
            holder.name.setText(data.getNickname());
        } else {
            holder.name.setText(R.string.no_name);
        }
        if (data.getContent() != null) {
            holder.content.setText(data.getContent());
        } else {
            holder.content.setText("");
        }
        // The raw creation time is turned into display text by DataUtil.getAllData.
        holder.time.setText(DataUtil.getAllData(data.getCreateTime()));
        // Concatenating with "" makes the number text; calling setText with a bare int would be
        // read as a string resource id.
        holder.zan.setText("" + data.getLikeNum());
        // A clicktype of 0 shows the gray like icon and gray count; any other value shows the blue
        // pair.
        if (data.getClicktype() == 0) {
            holder.imgZan.setImageResource(R.mipmap.dianzan);
            holder.zan.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.imgZan.setImageResource(R.mipmap.dianzan_blue);
            holder.zan.setTextColor(Color.parseColor("#3984be"));
        }
        holder.layoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so the callback gets the
                // index this row had when it was last bound.
                mClickCallBack.click(position);
            }
        });

        // Only user type 6 gets the honor label and a tappable avatar.
        if (6 == data.getUsertype()) {
            if (data.getBarberhonor() != null && !"".equals(data.getBarberhonor())) {
                holder.level.setVisibility(View.VISIBLE);
                holder.level.setText(data.getBarberhonor());
            } else {
                holder.level.setVisibility(View.GONE);
            }
            // Opens BannerDetailTwoActivity with the comment's barberid passed as the "id" extra.
            holder.imgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, BannerDetailTwoActivity.class);
                    intent.putExtra("id", data.getBarberid());
                    mActivity.startActivity(intent);
                }
            });
        } else {
            holder.level.setVisibility(View.GONE);
            // An empty listener replaces any detail-opening listener a reused view may still hold
            // from a user type 6 row.
            holder.imgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        //处理回复部分
        if (data.getAppCommentReplyList() != null && data.getAppCommentReplyList().size() > 0) {
            String huifuFormat = mActivity.getString(R.string.huifu_num);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // The header count comes from getTotal, not from the list size, so it can be larger
            // than the two replies shown here.
            holder.huifuAll.setText(String.format(huifuFormat, data.getTotal()));
            // The outer check guarantees at least one reply, so this branch means exactly one:
            // only huifu1 is filled and huifu2 is hidden.
            if (data.getAppCommentReplyList().size() < 2) {
                holder.huifu1.setText(Html.fromHtml(getText(data.getAppCommentReplyList().get(0).getThumbnail(), data.getAppCommentReplyList().get(0).getFromNickname(), data.getAppCommentReplyList().get(0).getToNickname(), data.getAppCommentReplyList().get(0).getContent())));
                holder.huifu2.setVisibility(View.GONE);
            } else {
                holder.huifu1.setText(Html.fromHtml(getText(data.getAppCommentReplyList().get(0).getThumbnail(), data.getAppCommentReplyList().get(0).getFromNickname(), data.getAppCommentReplyList().get(0).getToNickname(), data.getAppCommentReplyList().get(0).getContent())));
                holder.huifu2.setVisibility(View.VISIBLE);
                holder.huifu2.setText(Html.fromHtml(getText(data.getAppCommentReplyList().get(1).getThumbnail(), data.getAppCommentReplyList().get(1).getFromNickname(), data.getAppCommentReplyList().get(1).getToNickname(), data.getAppCommentReplyList().get(1).getContent())));
            }
        } else {
            holder.mLinearLayout.setVisibility(View.GONE);
        }
        //处理留言图片
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack2.click(position);
            }
        });
    }

    /**
     * Builds the HTML for one reply line, with names and content escaped. A null or empty nickname
     * becomes the no_name string. Any
     * non-null thumbnail, even an empty one, appends the [图片] marker. For example, "A", "B" and
     * "hi" with no thumbnail give <font color='#333333'>A：{txt_huifu}B：</font><font
     * color='#666666'>hi</font>.
     */
    private String getText(String thumbnail, String fromNickname, String toNickname, String content) {
        // Null or empty names fall back to the no_name string before escaping.
        if (fromNickname == null || "".equals(fromNickname)) {
            fromNickname = mActivity.getString(R.string.no_name);
        }
        if (toNickname == null || "".equals(toNickname)) {
            toNickname = mActivity.getString(R.string.no_name);
        }
        // Escaping is needed because the result goes through Html.fromHtml; a nickname containing
        // "<" would otherwise be read as markup.
        fromNickname = TextUtils.htmlEncode(fromNickname);
        toNickname = TextUtils.htmlEncode(toNickname);
        // String.valueOf turns a null content into the text "null" before it is escaped.
        content = TextUtils.htmlEncode(String.valueOf(content));
        if (thumbnail != null) {
            return "<font color='#333333'>" + fromNickname + "：" + mActivity.getString(R.string.txt_huifu) + toNickname + "：</font><font color='#666666'>" + content + "[图片]</font>";
        } else {
            return "<font color='#333333'>" + fromNickname + "：" + mActivity.getString(R.string.txt_huifu) + toNickname + "：</font><font color='#666666'>" + content + "</font>";
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.pinglun_item;
    }

    /**
     * Holds the child views of pinglun_item, looked up once per view so showData does not search
     * the layout on each bind.
     */
    class ViewHolder {
        CircleImageView imgLogo;
        TextView level;
        TextView name;
        TextView content;
        TextView time;
        TextView zan;
        ImageView imgZan;
        ImageView imgPhoto;
        LinearLayout mLinearLayout;
        TextView huifuAll;
        TextView huifu1, huifu2;
        LinearLayout layoutZan;

        public ViewHolder(View view) {
            imgLogo = view.findViewById(R.id.pinglun_item_img);
            level = view.findViewById(R.id.pinglun_item_level);
            imgZan = view.findViewById(R.id.pinglun_item_img_dianzan);
            zan = view.findViewById(R.id.pinglun_item_txt_zan);
            name = view.findViewById(R.id.pinglun_item_name);
            content = view.findViewById(R.id.pinglun_item_content);
            huifu1 = view.findViewById(R.id.pinglun_item_huifu1);
            huifu2 = view.findViewById(R.id.pinglun_item_huifu2);
            huifuAll = view.findViewById(R.id.pinglun_item_huifu_all);
            time = view.findViewById(R.id.pinglun_item_time);
            mLinearLayout = view.findViewById(R.id.pinglun_item_layout_huifu);
            layoutZan = view.findViewById(R.id.pinglun_item_layout_zan);
            imgPhoto = view.findViewById(R.id.pinglun_item_photo);
        }
    }
}
