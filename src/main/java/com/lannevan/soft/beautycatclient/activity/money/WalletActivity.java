/*
 * Shows the wallet balance and routes to balance history, withdrawal and card binding screens.
 * Each onResume asks Presenter for the balance, and success(MoneyBean) caches the result in
 * mMoneyBean. Later clicks read that cached bean to pick the next screen. The withdraw button
 * first requests the withdrawal status, and success(PutForwardStatusBean) then opens either a
 * status screen or the withdrawal screen. Every request shows a loading indicator that the
 * matching success or falied callback dismisses.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.MoneyBean;
import com.lannevan.soft.beautycatclient.bean.PutForwardStatusBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MoneyView;
import com.lannevan.soft.beautycatclient.pview.PutForwardStatusView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity implements PutForwardStatusView, MoneyView {

    @BindView(R.id.money)
    TextView money;
    /**
     * Last balance response; it stays null until the first balance arrives, so every reader checks
     * it for null first.
     */
    private MoneyBean mMoneyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the views already exist when
        // BaseActivity's onCreate runs.
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.wallet_mine));
        setRightText(getString(R.string.balance_details));

    }

    /**
     * Called from onResume rather than onCreate, so the balance is fetched again whenever the user
     * comes back from the withdrawal or card screens.
     */
    private void initData() {
        Presenter presenter = new Presenter();
        presenter.money(WalletActivity.this);
        showLoading();
    }


    @OnClick({R.id.main_title_right_txt, R.id.btn_outside, R.id.bindcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_right_txt://余额明细
                startActivity(MoneyRecordActivity.class);
                break;
            case R.id.btn_outside://外部提现
                Presenter presenter = new Presenter();
                presenter.putforwardStatus(WalletActivity.this);
                showLoading();
                break;
            case R.id.bindcard://绑定提现卡
                // Only a loaded balance with a non-empty bound card list opens the card list; a
                // missing balance, missing data or an empty list all lead to adding a card.
                if (mMoneyBean != null && mMoneyBean.getData() != null && mMoneyBean.getData().getBindingPurseList() != null && mMoneyBean.getData().getBindingPurseList().size() > 0) {
                    startActivity(BankListActivity.class);
                } else {
                    startActivity(BankAddCardActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    @Override
    public void success(MoneyBean moneyBean) {
        dismissLoading();
        mMoneyBean = moneyBean;
        // A response without data keeps the previous balance text and only shows the network
        // toast.
        if (moneyBean.getData() != null) {
            money.setText(moneyBean.getData().getBalance() + "");
        } else ToastUtil.showToast(getString(R.string.net_no));
    }

    @Override
    public void success(PutForwardStatusBean putForwardStatusBean) {
        dismissLoading();
        // Non-null status data sends the status bean under "bean" and the cached balance under
        // "bean1"; the balance may still be null if it has not loaded yet.
        if (putForwardStatusBean.getData() != null) {
            Intent intent = new Intent(WalletActivity.this, MoneyStatusActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", putForwardStatusBean);
            bundle.putSerializable("bean1", mMoneyBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // With no status data, withdrawal needs a loaded balance with at least one bound card;
            // otherwise a toast asks the user to bind a card, or reports a network problem when
            // the balance is missing.
            if (mMoneyBean != null && mMoneyBean.getData() != null) {
                if (mMoneyBean.getData().getBindingPurseList() != null && mMoneyBean.getData().getBindingPurseList().size() > 0) {
                    Intent intent = new Intent(this, MoneyOutSideActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", mMoneyBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else
                    ToastUtil.showToast(getString(R.string.tips_bank_bind));

            } else ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    /**
     * Shared by both views; it only hides the loading indicator and leaves the screen as it was.
     */
    @Override
    public void falied() {
        dismissLoading();
    }
}
