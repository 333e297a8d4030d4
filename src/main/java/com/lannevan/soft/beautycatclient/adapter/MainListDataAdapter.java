/*
 * Fills RecyclerView rows from main_list_data_item with MainListBean.DataBean records, and each
 * row takes one of two forms chosen by isYiMei. Flagged records show only the img_yimei image and
 * hide the rest of the card. Other records hide that image and show the full card: cover, avatar,
 * title, nickname, compact view count and distance. In both forms a tap goes to the ClickCallBack
 * given to the constructor, along with the bound position, so the caller decides what a tap does.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.widget.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class MainListDataAdapter extends RecyclerView.Adapter<MainListDataAdapter.ViewHolder> {
    private List<MainListBean.DataBean> mList;
    private Activity mActivity;
    private ClickCallBack mClickCallBack;
    /**
     * Starts true and changes only through setResume.
     */
    private boolean isResume = true;
    private int type;
    private String name;

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is held by reference and read live by getItemCount and every bind. The callback
     * receives taps from both row forms.
     */
    public MainListDataAdapter(List<MainListBean.DataBean> mList, Activity mActivity, ClickCallBack mClickCallBack) {
        this.mList = mList;
        this.mActivity = mActivity;
        this.mClickCallBack = mClickCallBack;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The two forms flip the same pair of views in opposite directions on every bind. This way
        // a recycled holder that last showed the other form is fully switched back.
        if(mList.get(position).isYiMei()){
            holder.imgYiMei.setVisibility(View.VISIBLE);
            holder.allLayout.setVisibility(View.GONE);
            // In each form only the visible view gets a listener, and the callback receives the
            // position captured when the row was bound.
            holder.imgYiMei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickCallBack.click(position);
                }
            });
        }else{
            holder.imgYiMei.setVisibility(View.GONE);
            holder.allLayout.setVisibility(View.VISIBLE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickCallBack.click(position);
                }
            });
            // Worktype 1 hides the work_type marker and any other value shows it. Both cases are
            // set explicitly for recycled holders.
            if(1 == mList.get(position).getWorktype()){
                holder.workType.setVisibility(View.GONE);
            }else{
                holder.workType.setVisibility(View.VISIBLE);
            }
            // An empty or null thumbnail shows list_img. A URL is loaded by Glide, which first
            // shows a 20%-size copy.
            if(mList.get(position).getThumbnail()!=null&&!"".equals(mList.get(position).getThumbnail())){
                Glide.with(mActivity).load(mList.get(position).getThumbnail()).thumbnail(0.2f).into(holder.imgLogo);
            }else{
                holder.imgLogo.setImageResource(R.mipmap.list_img);
            }
            if(mList.get(position).getUserimg()!=null&&!"".equals(mList.get(position).getUserimg())){
                Glide.with(mActivity).load(mList.get(position).getUserimg()).into(holder.imgPerson);
            }else{
                // A missing avatar falls back by default locale. Any locale string containing "ko"
                // once lowercased, for example "ko_KR", uses img_default_han; every other locale
                // uses img_default.
                if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                    holder.imgPerson.setImageResource(R.mipmap.img_default_han);
                }else{
                    holder.imgPerson.setImageResource(R.mipmap.img_default);
                }
            }
            // An empty text for a null title clears the previous record's title from a reused
            // holder.
            if(mList.get(position).getTitle()!=null){
                holder.txtTitle.setText(mList.get(position).getTitle());
            }else{
                holder.txtTitle.setText("");
            }
            if(mList.get(position).getNickname()!=null&&!"".equals(mList.get(position).getNickname())){
                holder.txtName.setText(mList.get(position).getNickname());
            }else{
                holder.txtName.setText(R.string.no_name);
            }
            // Digit-count shortening: 4321 stays "4321", 54321 becomes "5w+", 654321 becomes
            // "65w+", and 1000000 or more becomes "99w+".
            String read = mList.get(position).getBrowse()+"";
            if(read.length()<5){
                holder.txtRead.setText(read);
            }else{
                if(read.length()<6){
                    holder.txtRead.setText(read.substring(0,1)+"w+");
                }else{
                    if(read.length()<7){
                        holder.txtRead.setText(read.substring(0,2)+"w+");
                    }else{
                        holder.txtRead.setText("99w+");
                    }
                }
            }
            // The distance is divided by 1000 and formatted to one decimal, so 2560 shows "2.6km".
            double km = mList.get(position).getDistance()/1000d;
            DecimalFormat df=new DecimalFormat("0.0");
            String value=df.format(km);
            holder.distance.setText(value+"km");
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the same views as the other list row plus allLayout, the full card container, and
     * imgYiMei, the image shown alone for flagged records.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        CustomRoundAngleImageView imgLogo;
        ImageView imgZan;
        CircleImageView imgPerson;
        LinearLayout zanLayout;
        TextView txtTitle;
        TextView txtZan;
        TextView txtRead;
        TextView txtName;
        TextView txtLevel;
        TextView distance;
        ImageView workType;
        LinearLayout allLayout;
        ImageView imgYiMei;
        public ViewHolder(@NonNull View view) {
            super(view);
            itemLayout = view.findViewById(R.id.works_item);
            imgLogo =view.findViewById(R.id.main_list_item_img);
            imgZan =view.findViewById(R.id.main_list_item_img_zan);
            imgPerson =view.findViewById(R.id.main_list_item_logo);
            zanLayout =view.findViewById(R.id.main_list_item_layout_zan);
            txtTitle =view.findViewById(R.id.main_list_item_title);
            txtZan =view.findViewById(R.id.main_list_item_txt_zan);
            txtRead =view.findViewById(R.id.main_list_item_read);
            txtName =view.findViewById(R.id.main_list_item_name);
            txtLevel =view.findViewById(R.id.main_list_item_level);
            distance =view.findViewById(R.id.distance);
            workType =view.findViewById(R.id.work_type);
            allLayout =view.findViewById(R.id.layout_all);
            imgYiMei =view.findViewById(R.id.img_yimei);
        }
    }
}
