/*
 * Drives the detail page of one hairstyle work, identified by the intent's "id" extra. At start it
 * fires three Presenter requests (work intro, service projects, comments), passing this activity
 * through the view interfaces it implements. Each reply arrives through one of the success
 * overloads, which fills the banner or video cover, barber card, parameter grids, project and
 * comment lists and then scrolls back to the top. The intro reply is stored in mWorkIntroBean,
 * which later click handling, sharing and the follow and related-list parameters read. The check
 * flags in mProjectList drive both the selected-service summary and the order that "customize the
 * same style" starts.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailActivity;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailTwoActivity;
import com.lannevan.soft.beautycatclient.activity.main.HairActivity;
import com.lannevan.soft.beautycatclient.activity.main.MainPInglunActivity;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.adapter.HairstyleAdapter;
import com.lannevan.soft.beautycatclient.adapter.MainListAdapter;
import com.lannevan.soft.beautycatclient.adapter.PingLunAdapter;
import com.lannevan.soft.beautycatclient.adapter.WorkIntroFaceAdapter;
import com.lannevan.soft.beautycatclient.adapter.WorkIntroHairTypeAdapter;
import com.lannevan.soft.beautycatclient.adapter.WorkIntrolProjectAdapter;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.bean.PingLunBean;
import com.lannevan.soft.beautycatclient.bean.PinglunListBean;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;
import com.lannevan.soft.beautycatclient.bean.WorkProjectBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.net.HttpUtil;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.GuanzhuView;
import com.lannevan.soft.beautycatclient.pview.MainListView;
import com.lannevan.soft.beautycatclient.pview.PinglunListView;
import com.lannevan.soft.beautycatclient.pview.PinglunView;
import com.lannevan.soft.beautycatclient.pview.WorkIntroView;
import com.lannevan.soft.beautycatclient.pview.WorkProjectView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.utils.VideoPauseHelper;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.MediaController;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each implemented view interface lets a Presenter request read its parameters from this activity
 * and report back through the matching success or failure method.
 */
public class WorkIntrolActivity extends BaseActivity implements WorkIntroView, PinglunListView, PinglunView, MainListView
        , WorkProjectView, AdapterView.OnItemClickListener, GuanzhuView, PLOnCompletionListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.distance)
    TextView txtDistance;
    @BindView(R.id.introl_list_faxingcanshu)
    NoScrolGridView introlListFaxingcanshu;
    @BindView(R.id.work_introl_guanzhu)
    ImageView workIntrolGuanzhu;
    @BindView(R.id.introl_grid_lianxing)
    NoScrolGridView introlGridLianxing;
    @BindView(R.id.introl_txt_fengge)
    TextView introlTxtFengge;
    @BindView(R.id.introl_list_tuijianleixing)
    ListviewForScrollview introlListTuijianleixing;
    @BindView(R.id.introl_logo)
    CircleImageView introlLogo;
    @BindView(R.id.introl_name)
    TextView introlName;
    @BindView(R.id.introl_level)
    TextView introlLevel;
    @BindView(R.id.introl_introl)
    TextView introlIntrol;
    @BindView(R.id.introl_project_txt)
    TextView introlProjectTxt;
    @BindView(R.id.introl_project_img_down)
    ImageView introlProjectImgDown;
    @BindView(R.id.introl_prlject_cut_name)
    TextView introlPrljectCutName;
    @BindView(R.id.introl_prlject_cut_price)
    TextView introlPrljectCutPrice;
    @BindView(R.id.introl_project_price)
    TextView introlProjectPrice;
    @BindView(R.id.introl_project_listview)
    ListviewForScrollview introlProjectListview;
    @BindView(R.id.introl_list_pinglun)
    ListviewForScrollview introlListPinglun;
    @BindView(R.id.introl_pinglun_num)
    TextView introlPinglunNum;
    @BindView(R.id.work_introl_pinglun_edit)
    EditText workIntrolPinglunEdit;
    @BindView(R.id.xiangguan_recycleview)
    RecyclerView xiangguanRecycleview;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.main_title_right_img)
    ImageView rightImg;
    @BindView(R.id.img_baozhang)
    ImageView baozhangImg;
    @BindView(R.id.img_sai)
    ImageView saiImg;
    @BindView(R.id.pl_video)
    PLVideoView plVideo;
    @BindView(R.id.video_close)
    RelativeLayout videoClose;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.layout_baozhang)
    LinearLayout layoutBaozhang;
    @BindView(R.id.txt_baozhang)
    TextView txtBaozhang;
    @BindView(R.id.xiangguan_more)
    LinearLayout xiangguanMore;
    @BindView(R.id.introl_prlject_layout)
    LinearLayout introlPrljectLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.introl_project_select_txt)
    TextView introlProjectSelectTxt;
    @BindView(R.id.layout_dasai)
    LinearLayout layoutDasai;
    @BindView(R.id.introl_project_select_price)
    TextView introlProjectSelectPrice;
    @BindView(R.id.introl_project_select_layout)
    LinearLayout introlProjectSelectLayout;
    @BindView(R.id.pinglun_more)
    LinearLayout pinglunMore;
    /**
     * Controller attached to plVideo in initView; its second window is dismissed whenever the
     * video overlay is closed.
     */
    MediaController mMMediaController;

    /**
     * Receives plVideo in onPause and onResume so playback follows the activity lifecycle.
     */
    private final VideoPauseHelper mVideoPause = new VideoPauseHelper();

    private List<WorkIntroBean.DataBean.HairstyleListBean> mHairList;
    private HairstyleAdapter mHairstyleAdapter;
    private List<WorkIntroBean.DataBean.FaceTypeListBean> mLianxingList;
    private WorkIntroFaceAdapter mLianXingAdapter;
    private List<WorkIntroBean.DataBean.RecommendTypeListBean> mTypeList;
    private WorkIntroHairTypeAdapter mTypeAdapter;
    private List<PinglunListBean.DataBean> mPingLunList;
    private PingLunAdapter mPingLunAdapter;
    private List<MainListBean.DataBean> mXiangGuanData;
    private MainListAdapter mXiangguanAdapter;
    private List<WorkProjectBean.DataBean> mProjectList;
    private WorkIntrolProjectAdapter mProjectAdapter;
    /**
     * Comment page requested by page(); nothing in this class changes it, so it stays 1.
     */
    private int page = 1;
    /**
     * Taken from the "name" extra in intList, handed to the related-works adapter and forwarded
     * when opening HairActivity.
     */
    private String objName = "";
    /**
     * Protection names joined with three trailing spaces each; rebuilt on every intro reply that
     * lists at least one.
     */
    private String mZhengpinBaozhang;
    /**
     * True while the project list is expanded; toggled by the arrow click and read by setProject
     * so a refresh keeps the list open.
     */
    private boolean isShownList = false;
    private PinglunListBean mPinglunListBean1;
    /**
     * Last intro reply that had data; null until then, and onViewClicked ignores every click while
     * it is null.
     */
    private WorkIntroBean mWorkIntroBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_introl);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Sets up the comment list before the other lists, starts the three requests, and shows one
     * loading indicator; each reply handler calls dismissLoading.
     */
    private void initView() {
        setLeftClick();
        initPingLun();
        intList();
        new Presenter().workIntro(this);
        new Presenter().workProject(this);
        new Presenter().workPinglunList(this);
        showLoading();

        mMMediaController = new MediaController(this);

        plVideo.setMediaController(mMMediaController);
        plVideo.setOnCompletionListener(this);
        // Any default locale whose lowercased string contains "ko", for example "ko_KR" becoming
        // "ko_kr", gets the Korean artwork.
        if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
            rightImg.setImageResource(R.mipmap.fenxiangzhuanqian_han);
            baozhangImg.setImageResource(R.mipmap.baozhang_han);
            saiImg.setImageResource(R.mipmap.sai_han);
        } else {
            rightImg.setImageResource(R.mipmap.fenxiangzhuanqian);
            baozhangImg.setImageResource(R.mipmap.baozhang);
            saiImg.setImageResource(R.mipmap.sai);
        }

    }


    /**
     * Every list starts empty and bound to its adapter, so reply handlers only refill the lists
     * and notify the adapters.
     */
    private void intList() {
        //项目列表
        mProjectList = new ArrayList<>();
        mProjectAdapter = new WorkIntrolProjectAdapter(mProjectList);
        introlProjectListview.setAdapter(mProjectAdapter);
        introlProjectListview.setOnItemClickListener(this);
        //选项列表
        mHairList = new ArrayList<>();
        mHairstyleAdapter = new HairstyleAdapter(mHairList);
        introlListFaxingcanshu.setAdapter(mHairstyleAdapter);
        //脸形列表
        mLianxingList = new ArrayList<>();
        mLianXingAdapter = new WorkIntroFaceAdapter(mLianxingList, this);
        introlGridLianxing.setAdapter(mLianXingAdapter);
        //推荐类型
        mTypeList = new ArrayList<>();
        mTypeAdapter = new WorkIntroHairTypeAdapter(mTypeList);
        introlListTuijianleixing.setAdapter(mTypeAdapter);
        //相关发型
        xiangguanRecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mXiangGuanData = new ArrayList<>();
        // The item click callback passed here does nothing.
        mXiangguanAdapter = new MainListAdapter(mXiangGuanData, this, new ClickCallBack() {
            @Override
            public void click(int poi) {

            }
        });
        objName = getIntent().getStringExtra("name");
        mXiangguanAdapter.setName(objName);
        // The "type" extra defaults to 1 when absent.
        mXiangguanAdapter.setType(getIntent().getIntExtra("type", 1));
        xiangguanRecycleview.setAdapter(mXiangguanAdapter);
    }

    // 初始化评论列表
    private void initPingLun() {
        mPingLunList = new ArrayList<>();
        // The first callback toggles the like on one comment; the second does nothing. A position
        // index is captured, so the request reads the comment at that index when it runs.
        mPingLunAdapter = new PingLunAdapter(mPingLunList, this, new ClickCallBack() {
            @Override
            public void click(final int poi) {
                new Presenter().zan(new ZanView() {
                    @Override
                    public int id() {
                        return mPingLunList.get(poi).getId();
                    }

                    // Requests the opposite of the current state: clicktype 0 (not liked) sends 1,
                    // anything else sends 0.
                    @Override
                    public int pType() {
                        if (mPingLunList.get(poi).getClicktype() == 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public void zanSuccess(String msg) {
                        dismissLoading();
                        if (msg != null)
                            ToastUtil.showToast(msg);
                        // Mirrors the server change locally. For example clicktype 0 with likeNum
                        // 5 becomes clicktype 1 with likeNum 6; pressing again returns to 0 and 5.
                        if (mPingLunList.get(poi).getClicktype() == 0) {
                            mPingLunList.get(poi).setClicktype(1);
                            mPingLunList.get(poi).setLikeNum(mPingLunList.get(poi).getLikeNum() + 1);
                        } else {
                            mPingLunList.get(poi).setClicktype(0);
                            mPingLunList.get(poi).setLikeNum(mPingLunList.get(poi).getLikeNum() - 1);
                        }


                        mPingLunAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }

                    @Override
                    public int type() {
                        return 3;
                    }
                });
                // Shown after the request is queued; zanSuccess and falied both dismiss it.
                showLoading();
            }
        }, new ClickCallBack() {
            @Override
            public void click(int poi) {
            }
        });
        introlListPinglun.setAdapter(mPingLunAdapter);
        introlListPinglun.setOnItemClickListener(this);
    }

    @OnClick({R.id.video, R.id.work_introl_guanzhu, R.id.yuyue, R.id.introl_name, R.id.introl_logo, R.id.dingzhitongkuan, R.id.work_introl_pinglun_ok, R.id.xiangguan_more
            , R.id.introl_project_img_down, R.id.video_close, R.id.pinglun_more, R.id.main_title_right_img, R.id.daohang})
    public void onViewClicked(View view) {
        if (mWorkIntroBean != null) {
            switch (view.getId()) {
                case R.id.daohang:   //到这去
                    // Passes the shop latitude, longitude and name from the stored intro to the
                    // base class navigation helper.
                    appNote(mWorkIntroBean.getData().getLatitude(), mWorkIntroBean.getData().getLongitude(), mWorkIntroBean.getData().getShopname());
                    break;
                case R.id.xiangguan_more:  //相关发型更多
                    Intent double1 = new Intent(this, HairActivity.class);
                    double1.putExtra("id", getIntent().getIntExtra("id", 0));
                    // Sex 0 maps to type 2, otherwise 3, the same mapping objType() uses for the
                    // related-works request.
                    if (mWorkIntroBean.getData().getSex() == 0) {
                        double1.putExtra("type", 2);
                    } else {
                        double1.putExtra("type", 3);
                    }
                    double1.putExtra("name", objName);
                    startActivity(double1);
                    break;
                case R.id.yuyue:   //预约
                    Intent yuyueIntent = new Intent(this, BannerDetailActivity.class);
                    yuyueIntent.putExtra("id", mWorkIntroBean.getData().getBarberid());
                    startActivity(yuyueIntent);
                    break;
                case R.id.introl_name:    //发型师名字
                case R.id.introl_logo:    //发型师头像
                    Intent doubleIntent = new Intent(this, BannerDetailTwoActivity.class);
                    doubleIntent.putExtra("id", mWorkIntroBean.getData().getBarberid());
                    startActivity(doubleIntent);
                    break;
                case R.id.work_introl_guanzhu:    //关注
                    // followType() and bannerId() supply the follow target and direction; on
                    // success the intro is reloaded so the follow icon updates.
                    new Presenter().guanzhu(this);
                    showLoading();
                    break;
                case R.id.dingzhitongkuan:   //订制同款
                    // Collects every checked project. With ids 4 and 7, names "A" and "B", prices
                    // 30 and 50, this gives sId "4,", then "4,7,", content "A,B," and price 80.0;
                    // the trailing commas are passed on as built.
                    double totalMoney = 0.0;
                    String strProjectName = "";
                    String strProjectId = "";
                    for (int i = 0; i < mProjectList.size(); i++) {
                        if (mProjectList.get(i).isCheck()) {
                            strProjectId += mProjectList.get(i).getServiceid() + ",";
                            strProjectName += mProjectList.get(i).getServername() + ",";
                            totalMoney += mProjectList.get(i).getPrice();
                        }
                    }
                    // An order opens only when the checked prices add up to more than zero, so
                    // checking only free services still shows the select-project tip.
                    if (totalMoney > 0 && strProjectName.length() > 0) {
                        Intent projectInten = new Intent(this, MakeOrderActivity.class);
                        projectInten.putExtra("id", mWorkIntroBean.getData().getBarberid());
                        projectInten.putExtra("content", strProjectName);
                        // Both "content" and "nocontent" carry the same joined names.
                        projectInten.putExtra("nocontent", strProjectName);
                        projectInten.putExtra("price", totalMoney);
                        projectInten.putExtra("sId", strProjectId);
                        projectInten.putExtra("shopId", mWorkIntroBean.getData().getShopid());
                        projectInten.putExtra("wId", mWorkIntroBean.getData().getId());
                        startActivity(projectInten);
                    } else {
                        ToastUtil.showToast(getString(R.string.tips_select_project));
                    }
                    break;
                case R.id.work_introl_pinglun_ok: //评论发送
                    // Blank input is rejected here; otherwise content() hands the trimmed text to
                    // the comment request.
                    if (getTrim(workIntrolPinglunEdit) == null || "".equals(getTrim(workIntrolPinglunEdit))) {
                        ToastUtil.showToast(getString(R.string.tips_edit_pinglun));
                    } else {
                        new Presenter().pinglun(this);
                        showLoading();
                    }
                    break;
                case R.id.introl_project_img_down: //项目列表下拉
                    // The arrow image and list visibility always change together so they stay in
                    // step with isShownList.
                    if (isShownList) {
                        isShownList = false;
                        introlProjectImgDown.setImageResource(R.mipmap.work_down);
                        introlProjectListview.setVisibility(View.GONE);
                    } else {
                        isShownList = true;
                        introlProjectImgDown.setImageResource(R.mipmap.work_up);
                        introlProjectListview.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.video:      //作品video
                    // Plays in the overlay layout "relative" only when the first image entry has a
                    // URL; in every other case a no-video toast is shown.
                    if (mWorkIntroBean.getData().getImgLists() != null && mWorkIntroBean.getData().getImgLists().size() > 0) {
                        // 第一项的 imgurl 为视频播放地址
                        if (mWorkIntroBean.getData().getImgLists().get(0).getImgurl() != null) {
                            relative.setVisibility(View.VISIBLE);
                            plVideo.setVideoPath(mWorkIntroBean.getData().getImgLists().get(0).getImgurl());
                            plVideo.start();
                        } else {
                            ToastUtil.showToast(getString(R.string.video_no));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.video_no));
                    }
                    break;
                case R.id.video_close:   //作品video 关闭按钮
                    // Same teardown as onCompletion and onBackPressed: close the controller
                    // window, stop playback, hide the overlay.
                    mMMediaController.getWindow_2().dismiss();
                    plVideo.stopPlayback();
                    relative.setVisibility(View.GONE);
                    break;
                case R.id.pinglun_more:   //评论更多
                    // Opens the full comment list for this work id through the base class
                    // startActivity helper.
                    startActivity(MainPInglunActivity.class, "id", getIntent().getIntExtra("id", 0));
                    break;
                case R.id.main_title_right_img:    //分享
                    shareMoney();
                    break;

            }
        }
    }

    /**
     * Handles both the comment list and the project list, distinguished by the parent view id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.introl_list_pinglun:   //评论列表
                Intent intent = new Intent(this, NoteHuiFu2Activity.class);
                intent.putExtra("type", 1);
                // Opens the reply page with type 1, the tapped comment's id and this work's id as
                // the card id.
                intent.putExtra("commentId", mPingLunList.get(position).getId());
                intent.putExtra("cardId", getIntent().getIntExtra("id", 0));
                startActivity(intent);
                break;
            case R.id.introl_project_listview:  //项目列表
                // Flips the tapped project's check flag, refreshes its row, then recomputes the
                // selected names and total.
                mProjectList.get(position).setCheck(!mProjectList.get(position).isCheck());
                mProjectAdapter.notifyDataSetChanged();
                setProject();
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //初始化一个WXMiniProgramObject，填写小程序原始ID
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // The web URL carries the work id, the stored latitude and longitude and the current user
        // id as query parameters.
        String url = HttpUtil.work_detail + "?id=" + getIntent().getIntExtra("id", 0) + "&lat=" + new Constant().getSPKeyValue(Constant.LATITUDE) + "&lon=" + new Constant().getSPKeyValue(Constant.LONGITUDE) + "&uid=" + UserManager.getInstance().getId();
        miniProgramObject.webpageUrl = url;//兼容低版本的网页链接
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObject.path = "/pages/hair_details/hair_details?id=" + getIntent().getIntExtra("id", 0) + "&uid=" + UserManager.getInstance().getId();            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);

        msg.title = getString(R.string.share_wx_title);                    // 小程序消息title

        // With a title, the description is the title plus the protection text in brackets, for
        // example "Short bob(Genuine   )"; with no title it is empty.
        if (mWorkIntroBean.getData().getWorktitle() != null && !"".equals(mWorkIntroBean.getData().getWorktitle())) {
            if (getTrim(txtBaozhang) != null) {
                msg.description = mWorkIntroBean.getData().getWorktitle() + "(" + getTrim(txtBaozhang) + ")";    // 小程序消息desc
            } else {
                msg.description = mWorkIntroBean.getData().getWorktitle();
            }
        } else {
            msg.description = "";
        }
        // The cover is a fixed bundled image, not a picture of this work.
        msg.thumbData = getThumb();                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixes the type to the current millisecond time so each request gets its own
        // transaction string.
        req.transaction = buildTransaction("miniProgram");// transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
        api.sendReq(req);
    }

    /**
     * Decodes the bundled share image, compresses it to JPEG at quality 100 and returns the bytes.
     * The bitmap is recycled only after compress has finished reading it.
     */
    public byte[] getThumb() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_img1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bmp.recycle();
        byte[] result = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; toByteArray has already copied the
            // bytes.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // For example type "miniProgram" at time 12345 gives "miniProgram12345"; a null type gives
        // "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows a full-screen, focusable popup with a share picture chosen by locale; tapping the
     * picture closes the popup and starts shareWx.
     */
    public void shareMoney() {
        View v = LayoutInflater.from(this).inflate(R.layout.share_money_layout, null);
        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView shareImg = (ImageView) v.findViewById(R.id.share_money);
        if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
            shareImg.setImageResource(R.mipmap.work_detail_share_han);
        } else {
            shareImg.setImageResource(R.mipmap.work_detail_share);
        }
        window.setTouchable(true);
        window.setFocusable(true);

        // A freshly created bitmap has all pixels transparent, so this only gives the popup a
        // non-null background drawable without drawing anything.
        Bitmap bitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), 150, Bitmap.Config.ARGB_4444);
        window.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        // Lets the full-screen popup extend past the normal window bounds.
        window.setClippingEnabled(false);

        window.showAtLocation(v, Gravity.CENTER, 0, 0);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                shareWx();
            }
        });
    }

    /**
     * Banner image loader: each path is cast to String, since the banner gets a list of thumbnail
     * URLs, and drawn stretched on a white background.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(Color.WHITE);
            // Glide first shows a preview at 20 percent of the full size while the full image
            // loads.
            Glide.with(WorkIntrolActivity.this).load((String) path).thumbnail(0.2f).into(imageView);

        }
    }

    /**
     * Rebuilds the selected-project summary from the check flags in mProjectList. With no projects
     * the list and summary are hidden.
     */
    private void setProject() {
        if (mProjectList != null && mProjectList.size() > 0) {
            // Keeps an expanded list visible after a refresh; this method never collapses it.
            if (isShownList) {
                introlProjectListview.setVisibility(View.VISIBLE);
            }
            String projectName = "";
            double totalMoney = 0.0;
            for (int i = 0; i < mProjectList.size(); i++) {
                if (mProjectList.get(i).isCheck()) {
                    projectName += mProjectList.get(i).getServername() + ",";
                    totalMoney += mProjectList.get(i).getPrice();
                }
            }
            if ("".equals(projectName)) {
                introlProjectSelectTxt.setText("");
            } else {
                // Drops the trailing comma, for example "A,B," becomes "A,B".
                introlProjectSelectTxt.setText(projectName.substring(0, projectName.length() - 1));
            }
            // Price row and summary layout appear only when the checked total is above zero, shown
            // like "￥ 80.0".
            if (totalMoney > 0) {
                introlProjectSelectPrice.setVisibility(View.VISIBLE);
                introlProjectSelectPrice.setText("￥ " + totalMoney);
                introlProjectSelectLayout.setVisibility(View.VISIBLE);
            } else {
                introlProjectSelectPrice.setVisibility(View.GONE);
                introlProjectSelectLayout.setVisibility(View.GONE);
            }
        } else {
            introlProjectListview.setVisibility(View.GONE);
            introlProjectSelectPrice.setVisibility(View.GONE);
            introlProjectSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the player at the end of the video; closes the overlay as the close button does.
     */
    @Override
    public void onCompletion() {
        mMMediaController.getWindow_2().dismiss();
        plVideo.stopPlayback();
        relative.setVisibility(View.GONE);
        // Posted so the scroll runs after the pending layout change from hiding the overlay.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Back closes the video overlay first when it is showing; only a second press finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (relative.getVisibility() == View.VISIBLE) {
            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public String uuid() {
        return getAppUUid();
    }

    /**
     * Gender for the related-works request: sex 0 gives 2, otherwise 3. It reads mWorkIntroBean,
     * which is why mainList is requested only from the intro reply after that field is set.
     */
    @Override
    public int objType() {

        if (mWorkIntroBean.getData().getSex() == 0) {
            return 2;
        } else {
            return 3;
        }

    }

    /**
     * Fills the related works with at most eight items. With 12 returned only the first 8 are
     * kept; an empty or null reply hides the more link and leaves the list as it was.
     */
    @Override
    public void mainListSuccess(MainListBean bean) {
        dismissLoading();
        if (bean.getData() != null && bean.getData().size() > 0) {
            if (xiangguanMore != null) {
                xiangguanMore.setVisibility(View.VISIBLE);
                mXiangGuanData.clear();
                if (bean.getData().size() > 8) {
                    for (int i = 0; i < 8; i++) {
                        mXiangGuanData.add(bean.getData().get(i));
                    }
                } else {
                    mXiangGuanData.addAll(bean.getData());
                }

            }
        } else {
            if (xiangguanMore != null) {
                xiangguanMore.setVisibility(View.GONE);
            }
        }
        mXiangguanAdapter.notifyDataSetChanged();

    }

    /**
     * The related-works request always asks for page 1.
     */
    @Override
    public int pageNum() {
        return 1;
    }

    /**
     * Work id from the intent's "id" extra, 0 when absent.
     */
    @Override
    public int workId() {
        return getIntent().getIntExtra("id", 0);
    }

    /**
     * Project reply: appends every returned service, shows the sum of all their prices, and
     * highlights the first service whose name contains "洗剪吹".
     */
    @Override
    public void success(WorkProjectBean bean) {
        dismissLoading();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (bean.getData() != null) {
            mProjectList.addAll(bean.getData());
            mProjectAdapter.notifyDataSetChanged();
            double totalMoney = 0.0;
            // Sums every project regardless of selection, for example prices 30 and 50 give
            // "￥80.0".
            for (int i = 0; i < bean.getData().size(); i++) {
                totalMoney = totalMoney + bean.getData().get(i).getPrice();
            }
            introlProjectPrice.setText("￥" + totalMoney);
            // Stops at the first match, so only one service is shown in the highlighted row.
            for (int i = 0; i < mProjectList.size(); i++) {
                if (mProjectList.get(i).getServername() != null) {
                    if (mProjectList.get(i).getServername().contains("洗剪吹")) {
                        introlPrljectLayout.setVisibility(View.VISIBLE);
                        introlPrljectCutName.setText(mProjectList.get(i).getServername());
                        introlPrljectCutPrice.setText("￥" + mProjectList.get(i).getPrice());
                        break;
                    }
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }

        setProject();
    }

    /**
     * Follow target for the follow request: the barber id from the stored intro.
     */
    @Override
    public int bannerId() {
        return mWorkIntroBean.getData().getBarberid();
    }

    /**
     * Direction of the follow request: 1 while not following (barberIsfollow 0), 0 otherwise.
     */
    @Override
    public int followType() {
        if (mWorkIntroBean.getData().getBarberIsfollow() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Follow reply: reloads the intro so the follow icon reflects the new state.
     */
    @Override
    public void success() {
        dismissLoading();
        new Presenter().workIntro(this);
        showLoading();
    }

    /**
     * Failure handler: ends the loading indicator and scrolls to the top.
     */
    @Override
    public void falied() {
        dismissLoading();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * The comment request sends no object name and no image; only the typed text is posted.
     */
    @Override
    public String objName() {
        return null;
    }

    @Override
    public String content() {
        return getTrim(workIntrolPinglunEdit);
    }

    @Override
    public String imgUrl() {
        return null;
    }

    /**
     * Logs the work id before returning it as the topic the comment belongs to.
     */
    @Override
    public int topicId() {
        LogUtils.e("info", "id:" + getIntent().getIntExtra("id", 0));
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public int topicType() {
        // Topic type 3, the same value the like request returns from type().
        return 3;
    }

    /**
     * Comment posted: clears the input and reloads the comment list so the new comment can appear.
     */
    @Override
    public void success(PingLunBean bean) {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_pinglun));
        workIntrolPinglunEdit.setText("");
        new Presenter().workPinglunList(this);
        showLoading();

    }

    @Override
    public int page() {
        return page;
    }

    /**
     * Comment list reply: keeps at most the first two comments for this page; the rest are reached
     * through the more link.
     */
    @Override
    public void success(PinglunListBean bean) {
        dismissLoading();
        mPinglunListBean1 = bean;

        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                pinglunMore.setVisibility(View.VISIBLE);
                introlListPinglun.setVisibility(View.VISIBLE);
                mPingLunList.clear();
                // For example five comments give only entries 0 and 1; two or fewer are all kept.
                if (bean.getData().size() > 2) {
                    mPingLunList.add(bean.getData().get(0));
                    mPingLunList.add(bean.getData().get(1));
                } else {
                    mPingLunList.addAll(bean.getData());
                }
                // The adapter is set again here instead of calling notifyDataSetChanged.
                introlListPinglun.setAdapter(mPingLunAdapter);
            } else {
                introlListPinglun.setVisibility(View.GONE);
                pinglunMore.setVisibility(View.GONE);
            }
        } else {
            pinglunMore.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.net_no));
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    /**
     * Intro reply: fills every header section, then starts the related-works request, which
     * depends on the stored bean.
     */
    @Override
    public void success(WorkIntroBean bean) {
        dismissLoading();
        // Stored only when the reply carries data. Until such a reply arrives, clicks stay
        // ignored.
        if (bean != null && bean.getData() != null) {
            mWorkIntroBean = bean;
            //1 轮播图   2 视频
            if (1 == bean.getData().getWorktype()) {
                videoLayout.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                if (bean.getData().getImgLists() != null) {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getImgLists().size(); i++) {
                        images.add(bean.getData().getImgLists().get(i).getThumbnail());
                    }
                    banner.setImages(images)
                            .setImageLoader(new GlideImageLoader());
                    //设置轮播图用时
                    banner.setDelayTime(3000);
                    // 指示器样式为：小点
                    banner.setBannerStyle(1);
                    // 指示器位置
                    banner.setIndicatorGravity(6);
                    // 轮播图动画为：DepthPage
                    banner.setBannerAnimation(Transformer.DepthPage);
                    banner.start();
                }

            } else if (2 == bean.getData().getWorktype()) {
                if (videoLayout != null) {
                    videoLayout.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                }
                if (bean.getData().getImgLists() != null && bean.getData().getImgLists().size() > 0) {
                    // A missing cover falls back to the default list image; an empty image list
                    // leaves the poster unchanged.
                    if (bean.getData().getImgLists().get(0).getCover() != null) {
                        Glide.with(this).load(bean.getData().getImgLists().get(0).getCover()).thumbnail(0.2f).into(video);
                    } else {
                        video.setImageResource(R.mipmap.list_img);
                    }
                }
            }

//            1代表大赛
            if (bean.getData().getIsindex() == 0) {
                layoutDasai.setVisibility(View.GONE);
            } else {
                layoutDasai.setVisibility(View.VISIBLE);
            }

            if (bean.getData().getWorktitle() != null && !"".equals(bean.getData().getWorktitle())) {
                title.setText(bean.getData().getWorktitle());
            } else {
                title.setText("");
            }
            if (bean.getData().getServername() != null) {
                introlProjectTxt.setText(bean.getData().getServername());   //项目简略介绍
            }
            if (bean.getData().getBarberimg() != null && !"".equals(bean.getData().getBarberimg())) {
                Glide.with(this).load(bean.getData().getBarberimg()).into(introlLogo);    //发型师头像
            } else {
                if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                    introlLogo.setImageResource(R.mipmap.img_default_han);
                } else {
                    introlLogo.setImageResource(R.mipmap.img_default);
                }
            }
            if (bean.getData().getBarbername() != null && !"".equals(bean.getData().getBarbername())) {
                introlName.setText(bean.getData().getBarbername());      //发型师名字
            } else {
                introlName.setText(R.string.no_name);
            }
            if (bean.getData().getBarberhonorid() != null) {
                introlLevel.setVisibility(View.VISIBLE);
                introlLevel.setText(bean.getData().getBarberhonorid());      //发型师级别
            } else {
                introlLevel.setVisibility(View.GONE);
            }
            if (bean.getData().getBarbercontent() != null) {
                introlIntrol.setText(bean.getData().getBarbercontent());      //发型师介绍
            }
            if (bean.getData().getTitle() != null) {
                introlTxtFengge.setText(bean.getData().getTitle());       //发型风格
            }
            // Joins every protection name, for example two names give "A   B   ", and hides the
            // row when the list is null or empty.
            if (bean.getData().getConsumerProtectionList() != null && bean.getData().getConsumerProtectionList().size() > 0) {
                mZhengpinBaozhang = "";
                for (int i = 0; i < bean.getData().getConsumerProtectionList().size(); i++) {
                    mZhengpinBaozhang += bean.getData().getConsumerProtectionList().get(i).getName() + "   ";
                }
                layoutBaozhang.setVisibility(View.VISIBLE);
                txtBaozhang.setText(mZhengpinBaozhang);    //正品保障
            } else {
                layoutBaozhang.setVisibility(View.GONE);
            }
            if (bean.getData().getShopAddress() != null) {
                location.setText(bean.getData().getShopAddress());      //商圈
            } else {
                location.setText("");
            }
            // Distance is divided by 1000 and formatted to one decimal place, for example 1500
            // gives "1.5km" and 800 gives "0.8km".
            double totalMoney = (double) bean.getData().getDistance();
            totalMoney = totalMoney / 1000;
            DecimalFormat df = new DecimalFormat("0.0");
            String mDistance = df.format(totalMoney);
            txtDistance.setText(mDistance + "km");

            // The hairstyle, face-type and recommended-type lists are each replaced only when the
            // reply carries that list; a null list keeps the previous rows.
            if (bean.getData().getHairstyleList() != null) {
                mHairList.clear();
                for (int i = 0; i < bean.getData().getHairstyleList().size(); i++) {
                    mHairList.add(bean.getData().getHairstyleList().get(i));
                }
                mHairstyleAdapter.notifyDataSetChanged();   //发型参数   (参数列表上面的)
            }
            // Follow icon follows the same rule as followType: 0 shows the not-following image,
            // any other value shows the following image, each chosen by locale.
            if (bean.getData().getBarberIsfollow() == 0) {
                if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                    workIntrolGuanzhu.setImageResource(R.mipmap.guanzhu_han);     //未关注  (关注上方)
                } else {
                    workIntrolGuanzhu.setImageResource(R.mipmap.guanzhu);     //未关注  (关注上方)
                }

            } else {
                if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                    workIntrolGuanzhu.setImageResource(R.mipmap.yiguanzhu_han);     //关注  (关注上方)
                } else {
                    workIntrolGuanzhu.setImageResource(R.mipmap.yiguanzhu);     //关注  (关注上方)
                }

            }
            if (bean.getData().getFaceTypeList() != null) {
                mLianxingList.clear();
                for (int i = 0; i < bean.getData().getFaceTypeList().size(); i++) {
                    mLianxingList.add(bean.getData().getFaceTypeList().get(i));
                }
                mLianXingAdapter.notifyDataSetChanged();    //适合脸型
            }
            if (bean.getData().getRecommendTypeList() != null) {
                mTypeList.clear();
                for (int i = 0; i < bean.getData().getRecommendTypeList().size(); i++) {
                    mTypeList.add(bean.getData().getRecommendTypeList().get(i));
                }
                mTypeAdapter.notifyDataSetChanged();   //推荐类型
            }

            // 加载相关发型
            new Presenter().mainList(this);

        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
        // Runs even when the reply has no data, so the page always returns to the top.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the player to the helper when the activity comes back.
        mVideoPause.resume(plVideo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands the player to the helper when the activity leaves the foreground.
        mVideoPause.pause(plVideo);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class teardown runs.
        plVideo.stopPlayback();
        super.onDestroy();
    }
}
