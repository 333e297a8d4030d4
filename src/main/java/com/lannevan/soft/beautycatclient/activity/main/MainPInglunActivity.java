/*
 * Shows the comment list for one item, identified by the int extra "id", with pull-to-refresh
 * paging, a like toggle on each row, a text box for posting a new comment and a row tap that opens
 * second-level replies. The activity hands itself to Presenter both to list and to post comments:
 * its interface getters supply values such as page(), content() and topicId(), and its two success
 * overloads and the shared falied() take the results. The fields page and mLoadingMore hold the
 * paging state: a refresh resets page to 1, a load-more advances it, and a failed load-more rolls
 * it back.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.community.NoteHuiFu2Activity;
import com.lannevan.soft.beautycatclient.adapter.PingLunAdapter;
import com.lannevan.soft.beautycatclient.bean.PingLunBean;
import com.lannevan.soft.beautycatclient.bean.PinglunListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.PinglunListView;
import com.lannevan.soft.beautycatclient.pview.PinglunView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPInglunActivity extends BaseActivity
        implements PinglunListView
        , PinglunView
        , AdapterView.OnItemClickListener {
    @BindView(R.id.pinglun_txt_num)
    TextView pinglunTxtNum;
    @BindView(R.id.pinglun_listview)
    ListView pinglunListview;
    @BindView(R.id.pinglun_refreshLayout)
    SmartRefreshLayout pinglunRefreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Backing list shared with PingLunAdapter; it is changed in place and the adapter is notified,
     * so the adapter keeps seeing the same list object.
     */
    private List<PinglunListBean.DataBean> mPingLunList;
    private PingLunAdapter mPingLunAdapter;
    /**
     * Page number sent with the next list request, starting at 1.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending, so falied() knows to undo the page increment.
     */
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are set before super.onCreate, and initView uses them, so initView must
        // stay after ButterKnife.bind.
        setContentView(R.layout.activity_main_pinglun);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initData();
        showLoading();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.txt_pinglun));
        //创建触发器，设置表情禁止输入
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Deleting a character changes the text again and re-enters this method, so a two-char
            // surrogate pair is stripped one half per pass.
            @Override
            public void afterTextChanged(Editable s) {
                // Index of the character just before the cursor, usually the one just typed; it is
                // -1 when the cursor is at the start, and the check below skips that case.
                int selectionStart = edit.getSelectionStart() - 1;
                //调用该方法进行匹配判断
                if (selectionStart >= 0) {
                    //如果判断有不合法字符串，那么获取到不合法字符串的位置
                    if (isEmojiCharacter(s.charAt(selectionStart))) {
                        //选择这段字符串，然后删除
                        edit.getText().delete(selectionStart, selectionStart + 1);
                    }
                }
            }
        });
        pinglunRefreshLayout.setEnableRefresh(true);
        pinglunRefreshLayout.setEnableLoadMore(true);//启用加载更多
        pinglunRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page, so success() replaces the list instead
                // of appending to it.
                page = 1;
                initData();
            }
        });
        pinglunRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; falied() subtracts it again if this
                // request fails, so page 3 failing leaves page at 2.
                page += 1;
                mLoadingMore = true;
                initData();
            }
        });
        mPingLunList = new ArrayList<>();
        // The first callback sends a like toggle for the row at position; the second callback does
        // nothing.
        mPingLunAdapter = new PingLunAdapter(mPingLunList, MainPInglunActivity.this, new ClickCallBack() {
            @Override
            public void click(final int position) {
                new Presenter().zan(new ZanView() {
                    @Override
                    public int id() {
                        return mPingLunList.get(position).getId();
                    }

                    @Override
                    public int type() {
                        return 3;
                    }

                    @Override
                    public int pType() {
                        // Requests the opposite of the row's current state: clicktype 0 sends 1,
                        // and any other value sends 0.
                        if (mPingLunList.get(position).getClicktype() == 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public void zanSuccess(String msg) {
                        dismissLoading();
                        if (msg != null) {
                            ToastUtil.showToast(msg);
                        }
                        // Mirrors the toggle locally instead of reloading: clicktype 0 with
                        // likeNum 5 becomes clicktype 1 with likeNum 6, and the reverse subtracts
                        // one.
                        if (mPingLunList.get(position).getClicktype() == 0) {
                            //点赞成功
                            mPingLunList.get(position).setClicktype(1);
                            mPingLunList.get(position).setLikeNum(mPingLunList.get(position).getLikeNum() + 1);
                        } else {
                            //取消点赞
                            mPingLunList.get(position).setClicktype(0);
                            mPingLunList.get(position).setLikeNum(mPingLunList.get(position).getLikeNum() - 1);
                        }
                        mPingLunAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }
                });
                // The spinner is shown after the request is issued and is dismissed in either
                // callback.
                showLoading();
            }
        }, new ClickCallBack() {
            @Override
            public void click(int position) {
            }
        });
        pinglunListview.setAdapter(mPingLunAdapter);
        pinglunListview.setOnItemClickListener(this);
    }

    /**
     * 获取评论列表
     */
    private void initData() {
        // The activity is passed as the list view, and its page() returns the current page, so
        // page is updated before each call.
        new Presenter().workPinglunList(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //二级回复
        Intent intent = new Intent(this, NoteHuiFu2Activity.class);
        intent.putExtra("type", 1);
        intent.putExtra("commentId", mPingLunList.get(position).getId());
        // The card id is the same "id" extra this screen was opened with, defaulting to 0.
        intent.putExtra("cardId", getIntent().getIntExtra("id", 0));
        startActivity(intent);
    }

    @OnClick(R.id.pinglun_ok)
    public void onViewClicked() {
        // Posts only when getTrim returns non-null; content() then returns the same trimmed text.
        if (getTrim(edit) != null) {
            //确定键
            new Presenter().pinglun(this);
            showLoading();
        }
    }

    @Override
    public String imgUrl() {
        return null;
    }

    @Override
    public String content() {
        return getTrim(edit);
    }

    @Override
    public int topicType() {
        return 3;
    }

    @Override
    public int topicId() {
        LogUtils.e("info", "id:" + getIntent().getIntExtra("id", 0));
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void success(PingLunBean baseBean) {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_pinglun));
        edit.setText("");
        pinglunRefreshLayout.autoRefresh();
    }

    @Override
    public int page() {
        return page;
    }

    /**
     * 获取评论列表成功
     */
    @Override
    public void success(PinglunListBean baseBean) {
        dismissLoading();
        // Clears the load-more flag and stops both indicators, whichever gesture started the
        // request.
        mLoadingMore = false;
        pinglunRefreshLayout.finishRefresh();
        pinglunRefreshLayout.finishLoadMore();
        if (baseBean.getData() != null) {
            // Page 1 replaces the list contents; an empty first page only hides the ListView.
            if (page == 1) {
                if (baseBean.getData().size() > 0) {
                    pinglunListview.setVisibility(View.VISIBLE);
                    mPingLunList.clear();
                    mPingLunList.addAll(baseBean.getData());
                    pinglunListview.setAdapter(mPingLunAdapter);
                } else {
                    pinglunListview.setVisibility(View.GONE);
                }
            } else {
                // Later pages append; an empty later page changes nothing, and page stays
                // advanced.
                if (baseBean.getData().size() > 0) {
                    mPingLunList.addAll(baseBean.getData());
                    mPingLunAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null data field shows the network message and leaves the list as it was.
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    /**
     * Serves failures of both the list and the post requests; page is rolled back only when a
     * load-more was pending.
     */
    @Override
    public void falied() {
        dismissLoading();
        if (mLoadingMore) {
            page -= 1;
            mLoadingMore = false;
        }
        pinglunRefreshLayout.finishRefresh();
        pinglunRefreshLayout.finishLoadMore();
    }

    //判断是否有特殊字符
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for a char outside 0x20..0xD7FF and 0xE000..0xFFFD, other than NUL, tab,
        // newline and carriage return. For example, 'a' (0x61) gives false, while each half of a
        // surrogate pair, such as 0xD83D, gives true.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&
                (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) &&
                ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000)
                || (codePoint > 0x10FFFF));
    }
}
