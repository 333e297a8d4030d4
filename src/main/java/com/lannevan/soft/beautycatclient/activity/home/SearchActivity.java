/*
 * Runs a search screen that keeps a history of queries as a RecordBean serialized with Gson under
 * the preference key "JSON". The history is shown in a grid, and a new query or a tapped history
 * item opens SearchResultActivity with the text in "edtresult". The cancel button's label also
 * acts as the mode: "取消" closes the screen and "确认" submits. initView runs on every onResume, so
 * the history is read again from preferences each time the screen returns.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.home.SearchAdapter;
import com.lannevan.soft.beautycatclient.beans.RecordBean;
import com.lannevan.soft.beautycatclient.beans.RecordItemBean;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_ed)
    EditText mSearchEd;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.fll_search_hostory)
    GridView mFllSearchHostory;
    @BindView(R.id.search_del)
    ImageView mSearchDel;

    private RecordBean mRecordBean;
    private SearchAdapter mSearchAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the history is loaded here rather than in onCreate, a query saved before opening
        // the results screen shows up after coming back.
        initView();
    }

    private void initView() {
        // With no saved history, an empty RecordBean is created and the grid keeps its layout
        // visibility; tapping is wired only when history exists.
        if (sp.getString("JSON", null) != null) {
            mRecordBean = new Gson().fromJson(sp.getString("JSON", null), RecordBean.class);

            mSearchAdapter = new SearchAdapter(SearchActivity.this, mRecordBean);
            mFllSearchHostory.setAdapter(mSearchAdapter);
            mFllSearchHostory.setVisibility(View.VISIBLE);

            mFllSearchHostory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The query is taken from the row's search_tv text, not from the bean, so it
                    // is exactly what the grid shows.
                    TextView textView = view.findViewById(R.id.search_tv);
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("edtresult", textView.getText().toString());
                    startActivity(intent);
                }
            });

        } else {
            mRecordBean = new RecordBean();
        }

        mSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs before afterTextChanged, so an edit that empties the box
                // first sets "确认" and is then switched back to "取消" below.
                mTvCancel.setText("确认");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mSearchEd.getText().toString().isEmpty()) {
                    mTvCancel.setText("取消");
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.search_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消
            case R.id.tv_cancel:
                // The label decides the action: an empty box leaves "取消", so an empty query is
                // never saved or searched.
                if (mTvCancel.getText().toString().equals("取消")) {
                    finish();
                } else {
                    // Checks the full list with exact string equality, so only a new term is
                    // appended, and "a" and "a " count as different terms.
                    boolean isadd = true;
                    for (int i = 0; i < mRecordBean.getData().size(); i++) {
                        if (mSearchEd.getText().toString().equals(mRecordBean.getData().get(i).getRecorde())) {
                            isadd = false;
                        }
                    }
                    if (isadd) {
                        RecordItemBean dataBeen = new RecordItemBean();
                        dataBeen.setRecorde(mSearchEd.getText().toString());
                        mRecordBean.getData().add(dataBeen);
                        // The whole bean is serialized again and committed, replacing the previous
                        // "JSON" value.
                        String jsons = new Gson().toJson(mRecordBean);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("JSON", jsons);
                        edit.commit();
                    }

                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("edtresult", mSearchEd.getText().toString());
                    startActivity(intent);
                    // Clearing the box fires the text watcher, which sets the label back to "取消"
                    // for the return to this screen.
                    mSearchEd.setText("");
                }
                break;
            //删除
            case R.id.search_del:
                // putString with null removes the key, so the next initView treats the history as
                // empty; the in-memory bean is reset and the grid hidden to match.
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("JSON", null);
                edit.commit();
                mRecordBean = new RecordBean();
                mFllSearchHostory.setVisibility(View.GONE);
                break;
        }
    }
}
