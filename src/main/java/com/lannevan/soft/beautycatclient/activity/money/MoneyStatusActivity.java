/*
 * Shows the details of one withdrawal from a PutForwardStatusBean passed in the intent extra
 * "bean". The screen shows the amount, a destination label chosen by paytype, the creation time,
 * and a progress display picked by status 1, 2 or 3. The bottom button either closes the screen
 * or, for status 3, reopens MoneyOutSideActivity using a MoneyBean passed as "bean1". The
 * PutForwardView getters read from mBean, so they depend on initView having loaded it, and
 * success() and falied() handle the outcome of a withdrawal request.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.MoneyBean;
import com.lannevan.soft.beautycatclient.bean.PutForwardStatusBean;
import com.lannevan.soft.beautycatclient.pview.PutForwardView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

public class MoneyStatusActivity extends BaseActivity implements PutForwardView {
    @BindView(R.id.status_money)
    TextView statusMoney;
    @BindView(R.id.status_name)
    TextView statusName;
    @BindView(R.id.status_time1)
    TextView statusTime1;
    @BindView(R.id.status_view_result)
    View statusViewResult;
    @BindView(R.id.status_time2)
    TextView statusTime2;
    @BindView(R.id.status_img_reslut)
    ImageView statusImgReslut;
    @BindView(R.id.status_txt_result)
    TextView statusTxtResult;
    @BindView(R.id.status_txt_result_reason)
    TextView statusTxtResultReason;
    @BindView(R.id.status_time3)
    TextView statusTime3;
    @BindView(R.id.status_ok)
    TextView statusOk;
    @BindView(R.id.status_img_middle)
    ImageView statusImgMiddle;
    @BindView(R.id.status_txt_middle)
    TextView statusTxtMiddle;

    /**
     * Set in initView from the "bean" extra. It stays null when the intent has no extras.
     */
    private PutForwardStatusBean mBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_status);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.putoutside_detail));
        // Without extras only a toast is shown and mBean stays null, so the button later just
        // closes the screen.
        if (getIntent().getExtras()!=null){
            // The code assumes the extra is a PutForwardStatusBean with non-null data; getData()
            // is dereferenced right away.
            mBean = (PutForwardStatusBean) getIntent().getExtras().getSerializable("bean");
            statusMoney.setText("￥ " + mBean.getData().getMoney());
            // Destination label reused in the status 1 message. For a paytype outside 1 to 5 it
            // stays empty and statusName keeps its layout text.
            String status = "";
            switch (mBean.getData().getPaytype()){
                case 1:
                    statusName.setText("提现至农业银行");
                    status = "农业银行";
                    break;
                case 2:
                    statusName.setText("提现至中国银行");
                    status = "中国银行";
                    break;
                case 3:
                    statusName.setText("提现至工商银行");
                    status = "工商银行";
                    break;
                case 4:
                    statusName.setText("提现至建设银行");
                    status = "建设银行";
                    break;
                case 5:
                    statusName.setText("提现至支付宝");
                    status = "支付宝";
                    break;
                default:
                    break;
            }

            // Both the first and second steps of the progress display show the creation time.
            statusTime1.setText(DataUtil.getAllData(mBean.getData().getCreatetime()));
            statusTime2.setText(DataUtil.getAllData(mBean.getData().getCreatetime()));
            // Status 1, 2 and 3 each restyle the progress images and result text. Any other value
            // leaves the layout defaults in place.
            switch (mBean.getData().getStatus()){
                // The message shows the amount and the destination label, so a withdrawal of 100
                // to paytype 5 names that amount and that label.
                case 1://到账
                    statusTxtResult.setText(R.string.arrival_account);
                    statusTxtResult.setTextColor(Color.parseColor("#666666"));
                    statusViewResult.setBackgroundColor(Color.parseColor("#666666"));
                    statusImgReslut.setImageResource(R.mipmap.progress_gray);
                    statusImgMiddle.setImageResource(R.mipmap.progress_orange);
                    statusTxtMiddle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    statusTxtResultReason.setText("已将" + mBean.getData().getMoney() + "元转至"+ status +",请留意该账户的到账情况");
                    statusTime3.setVisibility(View.GONE);
                    statusOk.setText(R.string.complete);
                    break;
                // The reason text and third time are hidden, but the result text is the same
                // arrival string used in case 1.
                case 2:
                    statusTxtResult.setTextColor(Color.parseColor("#ffa360"));
                    statusViewResult.setBackgroundColor(Color.parseColor("#ffa360"));
                    statusTxtResultReason.setVisibility(View.GONE);
                    statusImgMiddle.setImageResource(R.mipmap.progress_red);
                    statusImgReslut.setImageResource(R.mipmap.progress_orange);
                    statusTxtResult.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    statusTime3.setVisibility(View.GONE);
                    statusTxtResult.setText(R.string.arrival_account);
                    statusOk.setText(R.string.complete);
                    break;
                // The reason comes from auditreasons and is blanked when that field is null. The
                // third time shows autotime, and the button text changes to the retry string.
                case 3:
                    statusTxtResult.setTextColor(Color.parseColor("#ffa360"));
                    statusViewResult.setBackgroundColor(Color.parseColor("#ffa360"));
                    statusTxtResult.setText(R.string.error_process);
                    statusImgMiddle.setImageResource(R.mipmap.progress_red);
                    statusImgReslut.setImageResource(R.mipmap.progress_orange);
                    statusTxtResult.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (mBean.getData().getAuditreasons() !=null){
                        statusTxtResultReason.setText(mBean.getData().getAuditreasons());
                    }else {
                        statusTxtResultReason.setText("");
                    }
                    statusTime3.setVisibility(View.VISIBLE);
                    statusTime3.setText(DataUtil.getAllData(mBean.getData().getAutotime()));
                    statusOk.setText(R.string.putoutside_again);
                    break;
                default:
                    break;
            }
        }else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }


    @OnClick(R.id.status_ok)
    public void onViewClicked() {
        // Only status 3 takes the retry path. Any other status, or a null mBean, just closes the
        // screen.
        if (mBean != null && 3 == mBean.getData().getStatus()){
            // A retry needs the account data passed as "bean1". With at least one bound account it
            // opens MoneyOutSideActivity with that data, and with none it asks for a binding and
            // closes. If bean1 or its data is absent it only shows a toast and stays.
            MoneyBean bean1 = (MoneyBean) getIntent().getExtras().getSerializable("bean1");
            if (bean1!=null && bean1.getData()!=null){
                if (bean1.getData().getBindingPurseList()!=null && bean1.getData().getBindingPurseList().size()>0){
                    Intent intent = new Intent(this,MoneyOutSideActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",bean1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showToast(getString(R.string.tips_bank_bind));
                    finish();
                }
            }else {
                ToastUtil.showToast(getString(R.string.net_no));
            }
        }else {
            finish();
        }

    }


    @Override
    public int bindingid() {
        // These getters dereference mBean and its data, so they need initView to have loaded the
        // bean.
        return mBean.getData().getBindingid();
    }

    @Override
    public String money() {
        // Concatenating with an empty string turns the numeric amount into its String form.
        return mBean.getData().getMoney() + "";
    }

    @Override
    public int paytype() {
        return mBean.getData().getType() ;
    }

    @Override
    public void success() {
        // A successful request shows a toast and closes the screen, while falied() only hides the
        // spinner and leaves the screen open.
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_putoutside));
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
