/*
 * Lets the user cancel an order by entering a reason and picking one of the radio options, then
 * sends the request through Presenter.orderTui. The activity itself is the OrderTuiView: the
 * presenter reads the reason code, remark and order id from it and reports back through success,
 * which closes the screen, or falied.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OrderTuiView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

public class OrderCancleActivity extends BaseActivity implements OrderTuiView {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_num)
    TextView editNum;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Reason code sent with the request. -1 means no option was chosen; otherwise it is 1 to 3,
     * from the checked radio button.
     */
    private int check = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_cancle);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.order_cancle));

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live counter of trimmed characters; for example, "  hi " shows "2/100".
                editNum.setText(s.toString().trim().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The reason text is checked first, and the radio choice is examined only after a
        // non-empty trimmed reason.
        if (getTrim(edit) == null || getTrim(edit).length() <= 0) {
            ToastUtil.showToast(getString(R.string.tips_edit_order_cancle_reason));
        } else {
            for (int i = 0; i < radiogroup.getChildCount(); i++) {
                if (((RadioButton) radiogroup.getChildAt(i)).isChecked()) {
                    // Maps the child index to a reason code: the first button gives 1, the second
                    // 2, the third 3.
                    switch (i) {
                        case 0:
                            check = 1;
                            break;
                        case 1:
                            check = 2;
                            break;
                        case 2:
                            check = 3;
                            break;
                    }
                    LogUtils.e("info", "xuanzhong :" + ((RadioButton) radiogroup.getChildAt(i)).getText().toString() + "-----" + i);
                }
            }
            // Without a selection, the same reason prompt is shown and no request is sent.
            if (-1 != check) {
                new Presenter().orderTui(this);
                showLoading();
            } else {
                ToastUtil.showToast(getString(R.string.tips_edit_order_cancle_reason));
            }
        }
    }

    @Override
    public int chargebackreason() {
        return check;
    }

    @Override
    public String remark() {
        return getTrim(edit);
    }

    @Override
    public int ordersid() {
        // Order id from the launching intent's "id" extra, or -1 when it is absent.
        return getIntent().getIntExtra("id", -1);
    }

    @Override
    public void success() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_order_cancle));
        // The screen closes only after the cancel succeeds; on falied it stays open for another
        // try.
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
