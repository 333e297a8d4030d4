/*
 * Shows one hospital's header, a horizontal strip of its project categories and a list of items
 * for the chosen category. onCreate starts two requests at once: the hospital detail fills the
 * header, and the category list selects its first entry and then requests that category's items.
 * Tapping another category requests its items the same way. Presenter reads hospitalId() and
 * hospitalMenuid() from this screen, so mHospitalMenuid must be set before each item request. Once
 * the header data has arrived, tapping an item opens the item detail screen with the hospital
 * detail bean and the item's id.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.HospitalProjectAdapter;
import com.lannevan.soft.beautycatclient.adapter.HospitalProjectDetailAdapter;
import com.lannevan.soft.beautycatclient.bean.HospitalDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectDetailBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HospitalDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, HospitalDetailView, HospitalProjectView,HospitalProjectDetailView{

    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_han)
    TextView tvNameHan;
    @BindView(R.id.tv_rongyu1)
    TextView tvRongyu1;
    @BindView(R.id.tv_rongyu2)
    TextView tvRongyu2;
    @BindView(R.id.tv_rongyu3)
    TextView tvRongyu3;
    @BindView(R.id.recycleview_project)
    RecyclerView recycleviewProject;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.listview_project)
    ListView listviewProject;

    private HospitalProjectAdapter mProjectAdapter;
    private List<HospitalProjectBean.DataBean> mProjectList;
    private List<HospitalProjectDetailBean.DataBean> mProjectDetailList;

    private HospitalProjectDetailAdapter mProjectDetailAdapter;
    /**
     * Hospital id from the "id" intent extra, 0 if absent.
     */
    private int mId;
    /**
     * Kept for item clicks, which pass it on; it stays null until the detail request returns.
     */
    private HospitalDetailBean mHospitalDetailBean;
    /**
     * Id of the category whose items are shown; the presenter reads it through hospitalMenuid().
     */
    private int mHospitalMenuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initData(){
        (new Presenter()).hospitalDetail(this);
        (new Presenter()).hospitalProject(this);

        // One loading indicator covers both requests. The category callback closes it when there
        // are no categories or the reply is empty; otherwise the item list callback closes it
        // after the follow-up request.
        showLoading();
    }

    private void getProjectDetail(){
        (new Presenter()).hospitalProjectDetail(this);
        showLoading();
    }

    private void initView() {
        setLeftClick();
        setMiddleText("项目详情");

        mId=getIntent().getIntExtra("id",0);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewProject.setLayoutManager(linearLayoutManager);
        mProjectList=new ArrayList<>();
        mProjectAdapter=new HospitalProjectAdapter(mProjectList, this, new ClickCallBack() {
            @Override
            public void click(int position) {
                // Moves the highlight to the tapped category before reloading its items.
                mProjectAdapter.setCheckPostition(position);
                tvProjectName.setText(mProjectList.get(position).getName());
                mProjectAdapter.notifyDataSetChanged();
                // Must be set before getProjectDetail, because the presenter reads it during that
                // request.
                mHospitalMenuid=mProjectList.get(position).getId();
                getProjectDetail();
            }
        });
        // Highlights the first category in advance, matching the first-category request made when
        // the category list arrives.
        mProjectAdapter.setCheckPostition(0);
        recycleviewProject.setAdapter(mProjectAdapter);

        mProjectDetailList=new ArrayList<>();
        mProjectDetailAdapter=new HospitalProjectDetailAdapter(mProjectDetailList,this);
        listviewProject.setAdapter(mProjectDetailAdapter);
        listviewProject.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without the hospital detail there is nothing to pass on, so the user gets the network
        // error toast instead.
        if(mHospitalDetailBean!=null){
            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",mHospitalDetailBean);
            Intent intent=new Intent(this,HospitalProjectDetailActivity.class);
            intent.putExtras(bundle);
            // The item id comes from the tapped row of the current item list.
            intent.putExtra("id",mProjectDetailList.get(position).getId());
            startActivity(intent);
        }else {
            ToastUtil.showToast(getString(R.string.net_no));
        }

    }

    @Override
    public int hospitalId() {
        return mId;
    }

    @Override
    public int hospitalMenuid() {
        return mHospitalMenuid;
    }

    @Override
    public void success(HospitalProjectDetailBean bean) {
        dismissLoading();
        if(bean!=null&&bean.getData()!=null){
            // Replaces rather than appends, since each request returns the whole item list of one
            // category.
            mProjectDetailList.clear();
            mProjectDetailList.addAll(bean.getData());

            mProjectDetailAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void success(HospitalProjectBean bean) {
        if(bean!=null&&bean.getData()!=null){
            // Appends without clearing; the category list is requested only once, from onCreate.
            mProjectList.addAll(bean.getData());
            mProjectAdapter.notifyDataSetChanged();
            // With no categories there is no item request to make, so the loading indicator is
            // closed here.
            if(bean.getData().isEmpty()){
                dismissLoading();
                return;
            }
            if(bean.getData().get(0).getName()!=null){
                tvProjectName.setText(bean.getData().get(0).getName());
            }else {
                tvProjectName.setText("");
            }
            // Selects the first category and loads its items.
            mHospitalMenuid=bean.getData().get(0).getId();
            getProjectDetail();
        }else {
            dismissLoading();
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void success(HospitalDetailBean bean) {
        // Stored even when null, so item clicks keep showing the error toast until a usable bean
        // arrives.
        mHospitalDetailBean=bean;
        if(bean!=null&&bean.getData()!=null){
            if(bean.getData().getName()!=null){
                tvName.setText(bean.getData().getName());
                // The name is also handed to the item adapter, which gets an empty string rather
                // than null when the name is missing.
                mProjectDetailAdapter.setName(bean.getData().getName());
            }else {
                tvName.setText("");
                mProjectDetailAdapter.setName("");
            }
            if(bean.getData().getAnotherName()!=null){
                tvNameHan.setText(bean.getData().getAnotherName());
            }else {
                tvNameHan.setText("");
            }
            if(bean.getData().getCover()!=null){
                // thumbnail(0.1f) shows a tenth-size version while the full image loads.
                Glide.with(this).load(bean.getData().getCover()).thumbnail(0.1f).into(imgLogo);
            }else {
                imgLogo.setImageResource(R.mipmap.img_default);
            }
            if(bean.getData().getSynopsis()!=null){
                // The synopsis is split on commas and its first three entries fill the three text
                // views; entries beyond the third are ignored, and an empty synopsis yields one
                // empty entry, leaving only the first view visible.
                String[] strings=bean.getData().getSynopsis().split(",");
                if(strings.length==1){
                    tvRongyu1.setText(strings[0]);
                    tvRongyu2.setVisibility(View.GONE);
                    tvRongyu3.setVisibility(View.GONE);
                }else if(strings.length==2){
                    tvRongyu1.setText(strings[0]);
                    tvRongyu2.setText(strings[1]);
                    tvRongyu3.setVisibility(View.GONE);
                }else if(strings.length>2){
                    tvRongyu1.setText(strings[0]);
                    tvRongyu2.setText(strings[1]);
                    tvRongyu3.setText(strings[2]);
                }
            }
        }else {
           ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
        // Any failed request closes the shared loading indicator.
        dismissLoading();
    }
}
