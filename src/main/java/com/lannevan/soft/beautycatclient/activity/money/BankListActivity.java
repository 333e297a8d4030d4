/*
 * Shows the user's saved bank cards, lets them delete one after confirmation, and, when opened
 * with extras, pays an order with a tapped card. Each onResume reloads the list through
 * Presenter.bankList, and its listSucess callback refills the shared mList that the adapter draws
 * from. A tap either pays at once or first opens a password popup, whose toggle sets the mIsKeep
 * value that orderBankPay hands to the presenter. A charge returned by the presenter is passed to
 * Ping++, and onActivityResult reads the outcome, moving on to the order list on "success".
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderListActivity;
import com.lannevan.soft.beautycatclient.adapter.BankListAdapter;
import com.lannevan.soft.beautycatclient.bean.BankListBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayBankBean;
import com.lannevan.soft.beautycatclient.callback.BankListCallBack;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.BankDeleteView;
import com.lannevan.soft.beautycatclient.pview.BankListView;
import com.lannevan.soft.beautycatclient.pview.OrderbankPayView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.PassWordEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the adapter's BankListCallBack, which receives row delete taps through click, and as
 * the BankListView that the presenter reports list results to.
 */
public class BankListActivity extends BaseActivity implements BankListCallBack, BankListView {


    @BindView(R.id.bank_listview)
    ListView bankListview;
    @BindView(R.id.bank_tv)
    TextView bankTv;

    private BankListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place on each load so the
     * adapter keeps the same reference, and positions from row taps index into it.
     */
    private List<BankListBean.DataBean> mList;
    /**
     * Row chosen for deletion; stays -1 until a delete is confirmed, and is read back when the
     * presenter asks for the card id.
     */
    private int mPoisition = -1;
    /**
     * Sent as iskeep with every payment; "2" pairs with the toggle's selected state (isSelect
     * true) and "1" with its cleared state.
     */
    private String mIsKeep = "2";
    private String mCardm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set before super.onCreate, so the bound fields already exist
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.bank));
        setRightText(getString(R.string.add));
        mList = new ArrayList<>();
        mAdapter = new BankListAdapter(mList);
        mAdapter.setBankListCallBack(this);
        bankListview.setAdapter(mAdapter);

        // Item taps are wired only when the intent has extras, whose int "id" is the order to pay;
        // without extras the screen only adds and deletes cards.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A row pays directly only when it has a cardm value and its iskeep trims to
                    // "2"; for example, iskeep " 2 " with a cardm pays at once, while a null cardm
                    // or an iskeep of "1" opens the password popup first.
                    if (mList.get(i).getCardm() == null || mList.get(i).getIskeep() == null || !"2".equals(mList.get(i).getIskeep().trim())) {
                        showPwd(bundle.getInt("id"), i);
                    } else {
                        orderBankPay(bundle.getInt("id"), i);
                    }
                }
            });
        }
    }

    private void orderBankPay(final int id, final int position) {
        // The anonymous view supplies the order id and the current mIsKeep when the presenter
        // builds the payment.
        new Presenter().orderBankPay(new OrderbankPayView() {
            @Override
            public int orederId() {
                return id;
            }

            @Override
            public String iskeep() {
                return mIsKeep;
            }

            @Override
            public void success(OrderPayBankBean bean) {
                if (bean.getData() != null) {
                    // Hands the returned charge to Ping++, which opens its payment screen and
                    // reports back through onActivityResult; the loading indicator stays up until
                    // then.
                    Pingpp.createPayment(BankListActivity.this, bean.getData());
                } else {
                    ToastUtil.showToast("支付失败");
                    dismissLoading();
                }
            }

            @Override
            public void falied() {
                ToastUtil.showToast(getString(R.string.error_pay));
                dismissLoading();
            }
        });
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg");
            String extraMsg = data.getExtras().getString("extra_msg");
            // Closes the loading indicator left open by orderBankPay, whatever the outcome.
            dismissLoading();
            // Only Ping++'s "success" counts as paid (as in PayActivity). Any other result text is
            // shown as a toast and the screen stays open.
            if ("success".equals(result)) {
                ToastUtil.showToast(getString(R.string.success_pay));
                startActivity(new Intent(this, OrderListActivity.class));
                // Broadcasts the string "pay_ok" on the default EventBus before this screen
                // closes.
                EventBus.getDefault().post("pay_ok");
                finish();
            } else {
                ToastUtil.showToast(result);
            }
        }
    }

    @OnClick(R.id.main_title_right_txt)
    public void onViewClicked() {
        // Caps saved cards at four: with 3 saved the add screen opens, with 4 a toast appears
        // instead; a new card shows up when onResume reloads the list.
        if (mList != null && mList.size() < 4) {
            startActivity(BankAddCardActivity.class);
        } else {
            ToastUtil.showToast(getString(R.string.bank_four));
        }

    }

    /**
     * Requests the card list; listSucess or falied then ends the loading indicator.
     */
    private void initData() {
        new Presenter().bankList(this);
        showLoading();
    }

    /**
     * Full-screen popup with the password field and the keep toggle; finishing input with the Done
     * action pays the order for row poi.
     */
    public void showPwd(final int id, final int poi) {
        View view = LayoutInflater.from(this).inflate(R.layout.bank_pwd, null);

        final ImageView imgSelect = view.findViewById(R.id.bank_pwd_select_img);
        view.findViewById(R.id.bank_pwd_select_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the keep toggle: selected (blue) sends iskeep "2", cleared (gray) sends
                // "1".
                if (isSelect) {
                    isSelect = false;
                    imgSelect.setImageResource(R.mipmap.bank_ok_gray);
                    mIsKeep = "1";
                } else {
                    isSelect = true;
                    imgSelect.setImageResource(R.mipmap.bank_ok_blue);
                    mIsKeep = "2";
                }
            }
        });
        final PassWordEditText text = view.findViewById(R.id.pw_et);

        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        //主动弹出输入法
        final Timer timer = new Timer();
        // Toggles the keyboard 200 ms later on the Timer's own thread, after showAtLocation below
        // has run; the task cancels its timer after one run so the thread ends.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 200);

        // The popup is focusable so the password field can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        Bitmap bitmap;
        // A blank bitmap as wide as the screen serves as the popup's background drawable.
        bitmap = Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), 150, Bitmap.Config.ARGB_4444);
        BitmapDrawable bmp = new BitmapDrawable(getResources(), bitmap);
        popupWindow.setBackgroundDrawable(bmp);
        popupWindow.setClippingEnabled(false);

        popupWindow.showAtLocation(view,
                Gravity.CENTER, 0, 0);

        view.findViewById(R.id.bank_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without paying resets the keep choice to its default, so the field
                // values match the selected state again.
                mCardm = null;
                mIsKeep = "2";
                isSelect = true;
                popupWindow.dismiss();
            }
        });

        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                // Only the Done action pays; other actions return false and leave default handling
                // to the field.
                if (action == EditorInfo.IME_ACTION_DONE) {
                    popupWindow.dismiss();
                    orderBankPay(id, poi);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up cards added in BankAddCardActivity.
        initData();
    }

    @Override
    public void click(final int poi) {
        showDialog(0, getString(R.string.tip), getString(R.string.bank_delete),
                getString(R.string.no), getString(R.string.yes), new DialogCallback() {
                    @Override
                    public void okClick() {
                        // Stored so that id() can look up the card when the presenter requests it.
                        mPoisition = poi;
                        new Presenter().bankDelete(new BankDeleteView() {
                            @Override
                            public int id() {
                                return mList.get(mPoisition).getId();
                            }

                            @Override
                            public void deleteSuccess() {
                                dismissLoading();
                                ToastUtil.showToast(getString(R.string.success_delete));
                                // Reloads the whole list rather than removing the row locally.
                                initData();
                            }

                            @Override
                            public void falied() {

                            }
                        });
                        showLoading();
                    }

                    @Override
                    public void cancleClick() {

                    }
                });
    }

    @Override
    public void listSucess(BankListBean bean) {
        dismissLoading();
        if (bean != null) {
            if (bean.getData().size() > 0) {
                bankListview.setVisibility(View.VISIBLE);
                bankTv.setVisibility(View.GONE);
                mList.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    mList.add(bean.getData().get(i));
                }
                mAdapter.notifyDataSetChanged();
            } else {
                bankListview.setVisibility(View.GONE);
                bankTv.setVisibility(View.VISIBLE);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    /**
     * Tracks the keep toggle's state across popups; it starts true to match mIsKeep "2".
     */
    boolean isSelect = true;
}
