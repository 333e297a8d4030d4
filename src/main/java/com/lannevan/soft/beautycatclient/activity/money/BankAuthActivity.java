/*
 * Second step of binding a bank card: it shows the card passed in as "bean" and collects the
 * holder's name, ID card number and phone. A click on the next button checks these; if they pass,
 * a Presenter reads all values back through the MoneyBindView getters and reports to bindSuccess
 * or bindFalied. On success it posts "bank_finish" so that BankAddCardActivity closes too, then
 * finishes itself, and both steps of the flow leave the stack.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.BankDisBean;
import com.lannevan.soft.beautycatclient.bean.MoneyBindBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MoneyBindView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BankAuthActivity extends BaseActivity implements MoneyBindView {


    @BindView(R.id.bank_card_num)
    TextView bankCardNum;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_id_card)
    EditText bankIdCard;
    @BindView(R.id.bank_phone)
    EditText bankPhone;
    @BindView(R.id.bank_type)
    TextView bankType;
    private BankDisBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_auth);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.bank_intro));
        // The extras must carry the BankDisBean under "bean", as BankAddCardActivity puts it
        // there.
        mBean = (BankDisBean) getIntent().getExtras().getSerializable("bean");
        bankCardNum.setText(mBean.getData().getCardnumber());
        // The type shown here is the text label made from the attribute code on the previous
        // screen.
        bankType.setText(mBean.getData().getCardname() + "    " + mBean.getData().getCardtype());
    }


    @OnClick(R.id.bank_auth_next)
    public void onViewClicked() {
        if (isOk()) {
            new Presenter().moneyBind(BankAuthActivity.this);
            showLoading();
        }

    }

    /**
     * The checks run in this order: bean, name, phone, ID card. The first one that fails returns
     * false, and a failed phone check shows no toast here.
     */
    public boolean isOk() {
        if (mBean != null) {
            if (getTrim(bankName) != null) {
                if (isTelephone(bankPhone)) {
                    if (getTrim(bankIdCard) != null) {
                        return true;
                    } else {
                        ToastUtil.showToast(getString(R.string.tips_edit_idcard));
                    }
                } else {
                    return false;
                }
            } else {
                ToastUtil.showToast(getString(R.string.tips_edit_name));
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
        return false;
    }

    @Override
    public String bankattr() {
        // Sends the text label, not the original attribute code; for example, code "01" arrives
        // here as 借记卡.
        return mBean.getData().getCardtype();
    }

    @Override
    public String bankcard() {
        // Removes every space, so "1234 5678 " becomes "12345678".
        return mBean.getData().getCardnumber().trim().replace(" ", "");
    }

    @Override
    public String banknm() {
        return mBean.getData().getCardname();
    }

    @Override
    public String idcard() {
        return getTrim(bankIdCard);
    }

    @Override
    public String phone() {
        return getTrim(bankPhone);
    }

    @Override
    public String name() {
        return getTrim(bankName);
    }

    @Override
    public void bindSuccess(MoneyBindBean moneyBindBean) {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_bind));
        // BankAddCardActivity listens for this string and closes when it arrives.
        EventBus.getDefault().post("bank_finish");
        finish();
    }

    @Override
    public void bindFalied() {
        dismissLoading();
    }

    @Override
    public int type() {
        // This screen always reports 1; the presenter reads it along with the other fields.
        return 1;
    }
}
