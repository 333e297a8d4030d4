/*
 * Binds community posts to rows of the note_item layout, filling avatar, name, time, text, counts,
 * media and barber-only controls from one CommunityBean.DataBean. Every tap is forwarded to the
 * NoteCallBack along with the row position. The isShequ flag, true unless setShequ changes it,
 * switches the same row between the circle feed (share icon) and the user's own notes (delete
 * icon), and it is passed to the delete callback. Picture posts get a nested NoteItemAdapter over
 * their thumbnail URLs inside a NoScrolGridView, while video posts show only the first thumbnail.
 * ViewHolder looks up each child view once so that showData can rebind through plain field access.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailTwoActivity;
import com.lannevan.soft.beautycatclient.bean.CommunityBean;
import com.lannevan.soft.beautycatclient.callback.NoteCallBack;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NoteAdapter extends AmmBaseAdapter<CommunityBean.DataBean> {
    /**
     * Receives every tap from a row and is held for the adapter's lifetime; each call carries the
     * row index captured when the row was bound.
     */
    private NoteCallBack mNoteCallBack;
    /**
     * Serves both as the Glide context and as the context that starts the barber detail screen.
     */
    private Activity mActivity;
    private boolean isShequ = true;//用来区分圈子和我的笔记的布局
    public NoteAdapter(List<CommunityBean.DataBean> list, NoteCallBack noteCallBack, Activity activity) {
        super(list);
        this.mNoteCallBack=noteCallBack;
        this.mActivity=activity;
    }
    public boolean isShequ() {
        return isShequ;
    }

    /**
     * Changing the flag does not redraw rows. The share or delete icon follows the value at the
     * next bind, while the delete listener reads the field at the moment it is tapped.
     */
    public void setShequ(boolean shequ) {
        isShequ = shequ;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.note_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(final int position, Object holder, final CommunityBean.DataBean bean) {
        // createViewHolder in this class returns only ViewHolder instances, which is what this
        // cast relies on.
        ViewHolder viewHolder = (ViewHolder) holder;
        //分享和删除
        if(isShequ){
            viewHolder.imgDelete.setImageResource(R.mipmap.shequ_share);
        }else{
            viewHolder.imgDelete.setImageResource(R.mipmap.note_delete);
        }
        //头像
        if (bean.getHeadportrait() != null && !"".equals(bean.getHeadportrait())) {
            Glide.with(mActivity).load(bean.getHeadportrait())
                    .into(viewHolder.imgLogo);
        } else {
            // The default locale string is lowercased and searched for "ko", so a locale such as
            // ko_KR gets the Korean placeholder, while en_US, for example, gets the generic one.
            if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                viewHolder.imgLogo.setImageResource(R.mipmap.img_default_han);
            }else{
                viewHolder.imgLogo.setImageResource(R.mipmap.img_default);
            }

        }
        //内容
        if(bean.getContent()!=null && !"".equals(bean.getContent())){
            viewHolder.content.setText(bean.getContent());
            viewHolder.content.setVisibility(View.VISIBLE);
        }else{
            viewHolder.content.setText("");
            viewHolder.content.setVisibility(View.GONE);
        }
        //名字
        if (bean.getNickname() != null && !"".equals(bean.getNickname()))
            viewHolder.name.setText(bean.getNickname());
        else
            viewHolder.name.setText(R.string.no_name);
        //显示时间
        viewHolder.time.setText(DataUtil.getAllData(bean.getCreatetime()));
        //赞或者评论的数量
        viewHolder.zan.setText(bean.getPraisenum()+"");
        // Appending "" turns each count into text, e.g. 12 becomes "12"; an int passed straight to
        // setText would be treated as a string resource id.
        viewHolder.pingLun.setText(bean.getCommentnum()+"");
        //设置图片或者视频
        if (2 == bean.getFollowtype()) {//视频
            viewHolder.videolayout.setVisibility(View.VISIBLE);
            viewHolder.mGridView.setVisibility(View.GONE);
            if (bean.getImgurl()!=null && bean.getImgurl().size()>0) {
                if(bean.getImgurl().get(0).getThumbnail()!=null){ //视频的话获取第一个元素
                    Glide.with(mActivity).load(bean.getImgurl().get(0).getThumbnail())
                            .into(viewHolder.imgVideo);
                }else{
                    viewHolder.imgVideo.setImageResource(R.mipmap.list_img);
                }

            } else {
                viewHolder.imgVideo.setImageResource(R.mipmap.list_img);
            }
        } else if(1 == bean.getFollowtype()) {//图片
            viewHolder.videolayout.setVisibility(View.GONE);
            if (bean.getImgurl()!=null && bean.getImgurl().size()>0) {
                viewHolder.mGridView.setVisibility(View.VISIBLE);
                //显示图片
                List<String> maps=new ArrayList<>();
                for (int i = 0; i < bean.getImgurl().size(); i++) {
                    maps.add(bean.getImgurl().get(i).getThumbnail());
                }
                NoteItemAdapter noteItemAdapter=new NoteItemAdapter(maps,mActivity,viewHolder.mGridView);
                viewHolder.mGridView.setAdapter(noteItemAdapter);
            } else {
                viewHolder.mGridView.setVisibility(View.GONE);
            }
        }else{
            // Any other follow type, such as 0, shows neither media area.
            viewHolder.videolayout.setVisibility(View.GONE);
            viewHolder.mGridView.setVisibility(View.GONE);
        }
        //点赞或者取赞
        if(bean.getClicktype() == 0){//点赞
            viewHolder.imgZan.setImageResource(R.mipmap.dianzan);
        }else{//取赞
            viewHolder.imgZan.setImageResource(R.mipmap.dianzan_blue);
        }
        //是否为理发师的作品，显示不同的界面
        if(6==bean.getType()){//点击头像
            viewHolder.imgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mActivity, BannerDetailTwoActivity.class);
                    // The barber id travels under the extra key "id".
                    intent.putExtra("id",bean.getBarberid());
                    mActivity.startActivity(intent);
                }
            });
            viewHolder.yuyue.setVisibility(View.VISIBLE);
            viewHolder.guanzhu.setVisibility(View.VISIBLE);
            // Only clickfollow 1 gets the followed style, white text on the gray drawable. Any
            // other value shows the add-follow style, #333333 text on its own background.
            if(1==bean.getClickfollow()){//已关注
                viewHolder.guanzhu.setText(R.string.followed);
                viewHolder.guanzhu.setTextColor(Color.WHITE);
                viewHolder.guanzhu.setBackgroundResource(R.drawable.banner_bac_gray);
            }else{
                viewHolder.guanzhu.setText(R.string.follow_add);
                viewHolder.guanzhu.setTextColor(Color.parseColor("#333333"));
                viewHolder.guanzhu.setBackgroundResource(R.mipmap.work_introl_guanzhu);
            }
            //理发师的称号
            if(bean.getHonorname()!=null && !"".equals(bean.getHonorname())){
                viewHolder.level.setVisibility(View.VISIBLE);
                viewHolder.level.setText(bean.getHonorname());
            }else{
                viewHolder.level.setVisibility(View.GONE);
            }
        }else{//普通用户
            // An empty listener replaces whatever listener the avatar held before, so tapping a
            // non-barber avatar does nothing.
            viewHolder.imgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            viewHolder.yuyue.setVisibility(View.GONE);
            viewHolder.guanzhu.setVisibility(View.GONE);
            viewHolder.level.setVisibility(View.GONE);
        }
        //位置信息
        if(bean.getAddress()!=null){
            viewHolder.layoutLocation.setVisibility(View.VISIBLE);
            viewHolder.location.setText(bean.getAddress());
        }else{
            viewHolder.layoutLocation.setVisibility(View.GONE);
            viewHolder.location.setText("");
        }
        //绑定点击事件
        //点赞
        viewHolder.layoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoteCallBack.zan(position);
            }
        });
        //评论
        viewHolder.layoutPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoteCallBack.pingLun(position);
            }
        });
        //删除
        viewHolder.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the flag is read at tap time, the callback learns whether the row
                // belongs to the circle feed (true) or the user's notes (false).
                if(isShequ){
                    mNoteCallBack.delete(position,true);
                }else{
                    mNoteCallBack.delete(position,false);
                }
            }
        });
        //点击video
        viewHolder.videolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoteCallBack.video(position);
            }
        });
        //点击图片
        viewHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mposition, long id) {
                mNoteCallBack.banner(position, mposition);
            }
        });
        //关注
        viewHolder.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoteCallBack.guanzhu(position);
            }
        });
        //预约
        viewHolder.yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoteCallBack.yuyue(position);
            }
        });

    }

    /**
     * Holds the row's child views, looked up once from a note_item root. Every id here must exist
     * in that layout, since findViewById returns null for a missing one and showData uses each
     * field without a check.
     */
    class ViewHolder {
        CircleImageView imgLogo;
        TextView name;
        TextView time;
        ImageView imgZan;
        TextView zan;
        TextView pingLun;
        ImageView imgVideo;
        TextView content;
        NoScrolGridView mGridView;
        LinearLayout layoutZan;
        LinearLayout layoutPinglun;
        LinearLayout layoutDelete;
        ImageView imgDelete;
        RelativeLayout videolayout;
        TextView guanzhu;
        TextView yuyue;
        TextView level;
        TextView  location;
        LinearLayout layoutLocation;

        public ViewHolder(View rootView) {
            imgLogo = (CircleImageView) rootView.findViewById(R.id.note_item_img);
            imgZan = (ImageView) rootView.findViewById(R.id.note_item_img_dianzan);
            imgDelete = (ImageView) rootView.findViewById(R.id.note_item_img_delete);
            imgVideo = (ImageView) rootView.findViewById(R.id.note_item_img_video);
            layoutZan = (LinearLayout) rootView.findViewById(R.id.note_item_layout_zan);
            layoutDelete = (LinearLayout) rootView.findViewById(R.id.note_item_layout_delete);
            layoutPinglun = (LinearLayout) rootView.findViewById(R.id.note_item_layout_pinglun);
            name = (TextView) rootView.findViewById(R.id.note_item_name);
            time = (TextView) rootView.findViewById(R.id.note_item_time);
            content = (TextView) rootView.findViewById(R.id.note_item_content);
            zan = (TextView) rootView.findViewById(R.id.note_item_txt_dianzan);
            pingLun = (TextView) rootView.findViewById(R.id.note_item_txt_pinglun);
            mGridView = (NoScrolGridView) rootView.findViewById(R.id.note_item_grdiview);

            videolayout = (RelativeLayout) rootView.findViewById(R.id.note_item_video_layout);
            guanzhu = (TextView) rootView.findViewById(R.id.note_item_guanzhu);
            yuyue = (TextView) rootView.findViewById(R.id.note_item_yuyue);
            level = (TextView) rootView.findViewById(R.id.note_item_level);

            location = (TextView) rootView.findViewById(R.id.note_item_txt_location);
            layoutLocation = (LinearLayout) rootView.findViewById(R.id.note_item_location);
        }
    }
}
