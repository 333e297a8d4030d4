/*
 * Binds MainListBean.DataBean records into RecyclerView rows inflated from main_list_item. Each
 * row shows a cover image, an avatar, a title, a nickname, a compact view count and a distance in
 * kilometres. Each bind also installs a row click. If UserManager holds no token, the click sends
 * the user to LoginActivity; otherwise it opens WorkIntrolActivity with the record id and the
 * adapter-wide type and name. The listener reads type and name only when the row is tapped, so
 * setType and setName take effect for any later tap, even on rows already bound.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lannevan.soft.beautycatclient.activity.community.WorkIntrolActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.ViewHolder> {
    private List<MainListBean.DataBean> mList;
    private Activity mActivity;
    private ClickCallBack mClickCallBack;
    /**
     * Passed unchanged as the "type" extra to WorkIntrolActivity; it stays 0 unless setType is
     * called.
     */
    private int type;
    /**
     * When non-null, this replaces the title-derived "name" extra for every row.
     */
    private String name;

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is held by reference, so getItemCount and each bind read its current contents
     * rather than a snapshot.
     */
    public MainListAdapter(List<MainListBean.DataBean> mList, Activity mActivity, ClickCallBack mClickCallBack) {
        this.mList = mList;
        this.mActivity = mActivity;
        this.mClickCallBack = mClickCallBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself, while the
        // parent's layout params still apply to the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new listener replaces the old one on every bind, so a recycled row opens the record it
        // now shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null token counts as logged out: the user gets a prompt and the login screen
                // instead of the detail screen.
                if(UserManager.getInstance().getToken()==null){
                    ToastUtil.showToast(mActivity.getString(R.string.login_no));
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }else{
                    Intent intent = new Intent(mActivity, WorkIntrolActivity.class);
                    intent.putExtra("id",mList.get(position).getId());
                    intent.putExtra("type",type);
                    // An explicit adapter name wins. Otherwise a title longer than two characters
                    // is cut to its first two, so "abcd" sends "ab". A null title sends a fixed
                    // fallback string.
                    if(name==null){
                        if(mList.get(position).getTitle()!=null){
                            if(mList.get(position).getTitle().length()>2){
                                intent.putExtra("name",mList.get(position).getTitle().substring(0,2));
                            }
                        }else{
                            intent.putExtra("name","发型");
                        }
                    }else{
                        intent.putExtra("name",name);
                    }
                    mActivity.startActivity(intent);
                }
            }
        });
        // Worktype 1 hides the work_type marker and every other value shows it. Both branches set
        // visibility because holders are recycled and would otherwise keep the previous row's
        // state.
        if(1 == mList.get(position).getWorktype()){
            holder.workType.setVisibility(View.GONE);
        }else{
            holder.workType.setVisibility(View.VISIBLE);
        }
        // A null or empty thumbnail URL shows the bundled list_img. Otherwise Glide loads the URL
        // and first shows a copy at 20% of the target size.
        if(mList.get(position).getThumbnail()!=null&&!"".equals(mList.get(position).getThumbnail())){
            Glide.with(mActivity).load(mList.get(position).getThumbnail()).thumbnail(0.2f).into(holder.imgLogo);
        }else{
            holder.imgLogo.setImageResource(R.mipmap.list_img);
        }
        if(mList.get(position).getUserimg()!=null&&!"".equals(mList.get(position).getUserimg())){
            Glide.with(mActivity).load(mList.get(position).getUserimg()).into(holder.imgPerson);
        }else{
            // With no avatar URL, the fallback depends on the default locale. A locale string
            // containing "ko" after lowercasing, such as "ko_KR", gets img_default_han; all others
            // get img_default.
            if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                holder.imgPerson.setImageResource(R.mipmap.img_default_han);
            }else{
                holder.imgPerson.setImageResource(R.mipmap.img_default);
            }
        }
        // A null title still sets empty text, so a recycled row does not keep the previous title.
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
        // The count is shortened by its number of decimal digits. Up to four digits show as is
        // (9999). Five digits keep the first digit plus "w+" (12345 gives "1w+"). Six keep the
        // first two (123456 gives "12w+"). Seven or more show "99w+".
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
        // The distance is divided by 1000 and printed with one decimal place, so 1234 becomes
        // "1.2km" and 0 becomes "0.0km". A new formatter is built on each bind.
        double km = mList.get(position).getDistance()/1000d;
        DecimalFormat df=new DecimalFormat("0.0");
        String value=df.format(km);
        holder.distance.setText(value+"km");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so that binds reuse these
     * references instead of calling findViewById again.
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
        }
    }
}
