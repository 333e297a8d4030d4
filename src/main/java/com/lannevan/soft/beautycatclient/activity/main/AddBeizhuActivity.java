/*
 * Screen for entering a note. A counter under the input tracks its length, and the right title
 * button returns the text as the "content" extra to the caller and closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;

public class AddBeizhuActivity extends BaseActivity {

    @BindView(R.id.main_title_right_txt)
    TextView mainTitleRightTxt;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**设置布局**/
        setContentView(R.layout.activity_add_beizhu);
        // The layout has to be set before binding so the annotated views can be found.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.table_add_beizhu));
        setRightText(getString(R.string.complete));
        mainTitleRightTxt.setTextColor(Color.parseColor("#2aace2"));
        // The title button is both coloured and labelled here, in addition to the setRightText
        // call above.
        mainTitleRightTxt.setText(R.string.complete);
        content.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {
            }

            //动态获取输入内容的方法
            public void onTextChanged(CharSequence s, int st, int b, int c) {
                // Counts the trimmed text, so leading and trailing spaces are not counted. For
                // example, "  ab " shows "2/50".
                int size = s.toString().trim().length();
                mNum.setText(size + "/50");
            }

            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick(R.id.main_title_right_txt)
    public void onViewClicked() {
        Intent intent = new Intent(this, MakeOrderActivity.class);
        // The text is read through getTrim and placed under the key "content" for the calling
        // screen.
        intent.putExtra("content", getTrim(content));
        // Result code 0 is sent together with the intent before finishing.
        setResult(0, intent);
        finish();
    }

}
