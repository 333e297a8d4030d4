/*
 * First step of binding a bank card: it reads a card number, asks the server about it and, on a
 * usable answer, opens BankAuthActivity with the card details. A click on the next button checks
 * the input, then creates a Presenter that reads the number back through card() and reports
 * through cardSuccess or falied. On success a BankDisBean is built from the reply plus the typed
 * number and passed in the intent. The screen stays open until a "bank_finish" string arrives on
 * EventBus.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.BankCardBean;
import com.lannevan.soft.beautycatclient.bean.BankDisBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.BankCardView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

public class BankAddCardActivity extends BaseActivity implements BankCardView {

    @BindView(R.id.bank_card)
    EditText bankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate runs, so the views
        // exist before the base setup and initView use them.
        setContentView(R.layout.activity_bank_add_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.bank_bind));
    }

    @OnClick(R.id.bank_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_next:
                // The lookup starts only for a non-null trimmed value; otherwise a toast asks for
                // the card number.
                if (getTrim(bankCard) != null) {
                    new Presenter().bankCard(BankAddCardActivity.this);
                    // The loading indicator is hidden again in both cardSuccess and falied.
                    showLoading();
                } else {
                    ToastUtil.showToast(getString(R.string.bank_num));
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(String msg) {
        // Every String posted on the bus reaches this method, but only "bank_finish", which
        // BankAuthActivity posts after a successful bind, closes this screen.
        if ("bank_finish".equals(msg)) {
            finish();
        }
    }

    @Override
    public String card() {
        return getTrim(bankCard);
    }

    @Override
    public void cardSuccess(BankCardBean bankCardBean) {
        dismissLoading();
        // The card attribute and the issuer abbreviation are both copied into the bean, so a reply
        // missing either one gets the net_no toast instead.
        if (bankCardBean.getData() != null && bankCardBean.getData().getCardAttr() != null && bankCardBean.getData().getIssAbbr() != null) {
            Intent intent = new Intent(BankAddCardActivity.this, BankAuthActivity.class);
            BankDisBean bankDisBean = new BankDisBean();
            BankDisBean.DataBean dataBean = new BankDisBean.DataBean();
            dataBean.setCardname(bankCardBean.getData().getIssAbbr());
            dataBean.setCardnumber(getTrim(bankCard));
            // Maps the attribute code to a card-type label: for example, "01" gives 借记卡. Any code
            // outside 00 to 06 and 99, such as "07", falls through to 储蓄卡.
            dataBean.setCardtype("00".equals(bankCardBean.getData().getCardAttr()) ? "未知" :
                    "01".equals(bankCardBean.getData().getCardAttr()) ? "借记卡" :
                            "02".equals(bankCardBean.getData().getCardAttr()) ? "贷记卡" :
                                    "03".equals(bankCardBean.getData().getCardAttr()) ? "准贷记卡" :
                                            "04".equals(bankCardBean.getData().getCardAttr()) ? "借贷合一卡" :
                                                    "05".equals(bankCardBean.getData().getCardAttr()) ? "预付费卡" :
                                                            "06".equals(bankCardBean.getData().getCardAttr()) ? "半开放式预付费卡" :
                                                                    "99".equals(bankCardBean.getData().getCardAttr()) ? "单用途预付费卡" :
                                                                            "储蓄卡");
            bankDisBean.setData(dataBean);
            Bundle bundle = new Bundle();
            // The key "bean" must match the one BankAuthActivity reads from its extras.
            bundle.putSerializable("bean", bankDisBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }

    }

    @Override
    public void falied() {
        // Failure only hides the loading indicator; this screen shows no message of its own.
        dismissLoading();
    }
}
