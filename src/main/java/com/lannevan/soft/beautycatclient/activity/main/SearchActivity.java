/*
 * Search page: a text field, plus a grid of past searches fetched from the server every time the
 * page resumes. The search button (with non-blank text) or a tapped history entry opens
 * SearchResultActivity with the text as the "content" extra. The delete button asks for
 * confirmation, then asks the server to delete the history and empties the local list only if that
 * succeeds. The list behind the grid is changed in place and followed by notifyDataSetChanged.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.SearchRecordAdapter;
import com.lannevan.soft.beautycatclient.bean.SearchHistoryBean;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.SearchDeleteView;
import com.lannevan.soft.beautycatclient.pview.SearchHistoryView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 搜索页面
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchHistoryView {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.gridview)
    NoScrolGridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        // The list is created before the adapter and later only cleared or refilled, never
        // replaced, so the grid keeps showing this same list.
        mRecordList = new ArrayList<>();
        mRecordAdapter = new SearchRecordAdapter(mRecordList);
        gridview.setOnItemClickListener(this);
        gridview.setAdapter(mRecordAdapter);

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes hardware Enter key events but does not start a search itself; IME
                // actions with a null event return false and pass through.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    @OnClick({R.id.search, R.id.record_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search://按钮搜索
                // The text must be non-empty after trimming; e.g. "  " shows the tip, while " cat
                // " opens the results with "cat".
                if (edit.getText().toString() != null && edit.getText().toString().trim().length() > 0) {
                    startActivity(SearchResultActivity.class, "content", edit.getText().toString().trim());
                } else {
                    ToastUtil.showToast(getString(R.string.tips_search_content));
                }
                break;
            case R.id.record_delete://搜索记录删除
                showDialog(0, getString(R.string.tip), getString(R.string.history_delete),
                        getString(R.string.no), getString(R.string.yes), new DialogCallback() {
                            @Override
                            public void okClick() {
                                // Deletion runs only after the user confirms; if it fails, nothing
                                // changes and no message is shown.
                                new Presenter().searchDelete(new SearchDeleteView() {
                                    @Override
                                    public void success() {
                                        ToastUtil.showToast(getString(R.string.success_delete));
                                        // The local list is emptied only after the server reports
                                        // success, so the grid and the server stay in step.
                                        mRecordList.clear();
                                        mRecordAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void falied() {
                                    }
                                });
                            }

                            @Override
                            public void cancleClick() {
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求搜索历史数据
        new Presenter().searchHistory(this);
        showLoading();
    }

    private List<String> mRecordList;
    private SearchRecordAdapter mRecordAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes straight into mRecordList, which is the list shown in the
        // grid.
        startActivity(SearchResultActivity.class, "content", mRecordList.get(position));
    }

    @Override
    public void success(SearchHistoryBean bean) {
        dismissLoading();
        // A null or empty response leaves the current list as it is.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mRecordList.clear();
            mRecordList.addAll(bean.getData());
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
