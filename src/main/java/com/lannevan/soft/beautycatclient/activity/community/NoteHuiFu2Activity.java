/*
 * Shows one comment with its author, avatar, time and content, lists its replies below it, and
 * sends a new reply typed into the edit box. onCreate requests the comment detail and the reply
 * list through separate Presenter instances, each handed the activity itself. Results come back
 * through the three success overloads and falied, while the overridden getters read intent extras
 * and the current reply target. The replyType field, with mReplyId and mToId, decides whether a
 * sent reply targets the comment (1) or a tapped reply (2). Tapping a list row or the header
 * switches the target, and a successful send resets it to 1 and triggers a refresh that reloads
 * the list.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.HuiFuAdapter;
import com.lannevan.soft.beautycatclient.bean.AddHuifuBean;
import com.lannevan.soft.beautycatclient.bean.HuiFuListBean;
import com.lannevan.soft.beautycatclient.bean.PinglunDetailBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.AddHuifuView;
import com.lannevan.soft.beautycatclient.pview.HuiFuListView;
import com.lannevan.soft.beautycatclient.pview.PinglunDetailView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//评论详情
public class NoteHuiFu2Activity extends BaseActivity implements AdapterView.OnItemClickListener,
        PinglunDetailView, HuiFuListView, AddHuifuView {

    @BindView(R.id.huifu_img)
    CircleImageView huifuImg;
    @BindView(R.id.huifu_name)
    TextView huifuName;
    @BindView(R.id.huifu_time)
    TextView huifuTime;
    @BindView(R.id.huifu_content)
    TextView huifuContent;
    @BindView(R.id.huifu_listview)
    ListviewForScrollview huifuListview;
    @BindView(R.id.huifu_refreshLayout)
    SmartRefreshLayout huifuRefreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.huifu_ok)
    TextView huifuOk;
    @BindView(R.id.up_layout)
    RelativeLayout upLayout;

    private List<HuiFuListBean.DataBean> mList;
    private HuiFuAdapter mAdapter;
    private int replyType = 1;//回复类型（1 回复评论，2 回复回复）
    /**
     * Set only by onItemClick from the tapped row; replyId and toUid read it while replyType is 2.
     */
    private int mReplyId = 0;
    private int mToId;
    /**
     * Null until the detail request succeeds; onViewClicked and toUid depend on it for replies of
     * type 1.
     */
    private PinglunDetailBean mDetailBean;

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_note_hui_fu2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initView then relies on every bound field being set.
        ButterKnife.bind(this);
        super.onCreate(bundle);
        initView();
        Presenter presenter = new Presenter();
        presenter.pinglunDetail(this);
        // One loading indicator covers both requests; each success overload and falied calls
        // dismissLoading.
        showLoading();
        initData();
    }



    /**
     * Reloads only the reply list, not the comment detail; the refresh listener also calls this,
     * so a pull or autoRefresh re-fetches the replies.
     */
    private void initData() {
        Presenter presenter = new Presenter();
        presenter.huifuList(this);
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.table_all_huifu));

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Position of the character just before the cursor, i.e. the one just typed; it is
                // -1 when the cursor is at the start.
                int editStart = edit.getSelectionStart()-1;

                // The test includes zero, so the first character is checked too.
                if(editStart>=0){
                    char c = editable.charAt(editStart);
                    if(isEmojiCharacter(c)){
                        // Deleting edits the Editable again, which fires afterTextChanged once
                        // more; for an emoji stored as two surrogate chars the low half is removed
                        // first and the high half on the next pass, since the cursor has moved
                        // back onto it.
                        edit.getText().delete(editStart,editStart+1);
                    }
                }

            }
        });

        huifuRefreshLayout.setEnableRefresh(true);
        // Load-more is off, so the list is only ever replaced by a refresh, never appended to.
        huifuRefreshLayout.setEnableLoadMore(false);
        huifuRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        // This is the same list passed to the adapter; success(HuiFuListBean) refills it in place
        // and then notifies the adapter.
        mList = new ArrayList<>();
        // Both callbacks do nothing; taps on rows reach onItemClick through the listener set
        // below.
        mAdapter = new HuiFuAdapter(mList, new ClickCallBack() {
            @Override
            public void click(int position) {

            }
        }, this, new ClickCallBack() {
            @Override
            public void click(int position) {

            }
        });
        huifuListview.setAdapter(mAdapter);
        huifuListview.setOnItemClickListener(this);
    }

    /**
     * Returns true for any char outside the allowed set: control chars other than tab, LF and CR,
     * surrogate halves 0xD800–0xDFFF, and 0xFFFE/0xFFFF. Characters beyond the basic plane, such
     * as most emoji, are stored as two surrogate chars, so each half is rejected. Example: 0x41
     * lies in 0x20–0xD7FF and gives false, while 0xDE00 matches no range and gives true.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !(codePoint == 0x0 ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches the next send to reply-to-reply: replyId then returns the tapped reply's id and
        // toUid its sender.
        replyType = 2;
        mReplyId = mList.get(position).getId();
        mToId = mList.get(position).getFromUid();
        if (mList.get(position).getFromNickname() != null
                && !("").equals(mList.get(position).getFromNickname())) {
            edit.setHint(getString(R.string.txt_huifu) + mList.get(position).getFromNickname());
        } else {
            edit.setHint(R.string.txt_huifu_no_name);
        }
    }

    @OnClick({R.id.huifu_ok, R.id.up_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huifu_ok://回复
                // Blocks sending when getTrim returns null or an empty string, before any request
                // is made.
                if (getTrim(edit) == null || ("").equals(getTrim(edit))) {
                    ToastUtil.showToast(getString(R.string.tips_edit_huifu));
                    return;
                }
                // Replying to the comment needs the loaded detail because toUid reads its user id;
                // until the detail arrives, the tap is ignored without a message.
                if (1 == replyType && (mDetailBean == null || mDetailBean.getData() == null)) {
                    return;
                }
                Presenter presenter = new Presenter();
                presenter.addHuifu(this);
                showLoading();
                break;
            case R.id.up_layout:
                // Tapping the header switches back to replying to the comment itself.
                replyType = 1;
                if (mDetailBean != null && mDetailBean.getData() != null
                        && mDetailBean.getData().getNickname() != null && !("").equals(mDetailBean.getData().getNickname())) {
                    edit.setHint(getString(R.string.txt_huifu) + mDetailBean.getData().getNickname());
                } else {
                    edit.setHint(R.string.txt_huifu_no_name);
                }
                break;
        }
    }

    @Override
    public int pinglunDetailType() {
        // Defaults to 1 if the caller set no extra; cardId and commentId default to 0.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    public int cardId() {
        return getIntent().getIntExtra("cardId", 0);
    }

    @Override
    public void success(PinglunDetailBean data) {
        dismissLoading();
        // Stored even when null so later checks see the missing detail; the header is filled only
        // when both data and its payload exist.
        mDetailBean = data;
        if (data != null && data.getData() != null) {
            if (data.getData().getThumbImg() != null
                    && !("").equals(data.getData().getThumbImg())) {
                Glide.with(this).load(data.getData().getThumbImg())
                        .into(huifuImg);
            } else {
                // A locale string such as "ko_KR" lowercases to "ko_kr" and contains "ko", so the
                // Korean placeholder is used; "en_US" gets the default one.
                if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                    huifuImg.setImageResource(R.mipmap.img_default_han);
                } else {
                    huifuImg.setImageResource(R.mipmap.img_default);
                }
            }
            if (data.getData().getNickname() != null
                    && !("").equals(data.getData().getNickname())) {
                huifuName.setText(data.getData().getNickname());
            } else {
                huifuName.setText(R.string.no_name);
            }
            huifuTime.setText(DataUtil.getAllData(data.getData().getCreateTime()));
            huifuContent.setText(data.getData().getContent());
        }
    }

    @Override
    public void falied() {
        // Shared failure path for the requests, so it both hides loading and stops any refresh in
        // progress.
        dismissLoading();
        huifuRefreshLayout.finishRefresh();
    }

    @Override
    public int commentId() {
        return getIntent().getIntExtra("commentId", 0);
    }

    @Override
    public String imgUrl() {
        return null;
    }

    @Override
    public void success(HuiFuListBean data) {
        dismissLoading();
        // A null response leaves the list as it is and only stops the refresh indicator.
        if (data == null || data.getData() == null) {
            huifuRefreshLayout.finishRefresh();
            return;
        }
        // Clearing before adding means an empty reply list empties the view instead of keeping the
        // old rows.
        mList.clear();
        if (data.getData().size() > 0) {
            mList.addAll(data.getData());
        }
        mAdapter.notifyDataSetChanged();
        huifuRefreshLayout.finishRefresh();
    }

    @Override
    public int replyId() {
        // For type 1 the target is the comment's own id from the intent; otherwise it is the
        // tapped reply's id.
        if (1 == replyType) {
            return getIntent().getIntExtra("commentId", 0);
        } else {
            return mReplyId;
        }
    }

    @Override
    public String content() {
        return getTrim(edit);
    }

    @Override
    public String fromUid() {
        return UserManager.getInstance().getId();
    }

    @Override
    public int replyType() {
        return replyType;
    }

    @Override
    public String toUid() {
        if (1 == replyType) {
            // mDetailBean and its data are non-null here because onViewClicked returns early for
            // type 1 when the detail is not loaded.
            return String.valueOf(mDetailBean.getData().getUserid());
        } else {
            return String.valueOf(mToId);
        }
    }

    @Override
    public void success(AddHuifuBean data) {
        dismissLoading();
        // Resets the target to the comment and clears the input; autoRefresh triggers onRefresh,
        // which calls initData to fetch the list again.
        replyType = 1;
        edit.setText("");
        edit.setHint(R.string.txt_go_pinglun);
        huifuRefreshLayout.autoRefresh();
    }
}
