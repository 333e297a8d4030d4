/*
 * Withdraws money to an account the user picks from a popup list. The account data comes in the
 * intent extra "bean". showMethod turns its bound purses and its getAlipaycard entry into mList,
 * and a row tap records mPosition and labels putMethodTxt. Submitting requires a chosen method and
 * an amount no greater than 10000. Presenter.putforwad then reads bindingid, money and paytype
 * back through PutForwardView, and success closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.MethodAdapter;
import com.lannevan.soft.beautycatclient.bean.MethodBean;
import com.lannevan.soft.beautycatclient.bean.MoneyBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.PutForwardView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PutForwardView the presenter reads from, and handles both the popup's close tap and
 * its row taps.
 */
public class MoneyOutSideActivity extends BaseActivity implements PutForwardView, View.OnClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.put_method_txt)
    TextView putMethodTxt;
    @BindView(R.id.put_money)
    EditText putMoney;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Supplied by the launching intent under "bean"; showMethod builds the method list from it.
     */
    private MoneyBean mBean;
    /**
     * Methods shown in the popup: bank entries (type 1) first, then the getAlipaycard entry (type
     * 2) when present; null until the popup first opens.
     */
    private List<MethodBean> mList;
    /**
     * Index into mList of the chosen method; -1 until a row is tapped, which blocks submission.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_out_side);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.putoutside));
        mBean = (MoneyBean) getIntent().getExtras().getSerializable("bean");
        putMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns as soon as the typed amount exceeds 10000, for example on the last key of
                // "10001"; it does not block typing.
                if (editable.toString() != null && !"".equals(editable.toString())) {
                    try {
                        if (Double.parseDouble(editable.toString()) > 10000){
                            ToastUtil.showToast(getString(R.string.txt_putoutside_one));
                        }
                    } catch (NumberFormatException e) {
                        // Incomplete input such as a lone point is not yet a number.
                    }
                }
            }
        });
    }

    @OnClick({R.id.put_method_layout, R.id.put_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_method_layout:
                showMethod();
                break;
            case R.id.put_ok:
                // Submission needs a chosen method and a non-empty amount that parses and is at
                // most 10000; "10000" passes because the check is strictly greater.
                if (-1 != mPosition) {
                    // An empty field is treated as no amount entered.
                    if (!getTrim(putMoney).isEmpty()) {
                        double amount;
                        try {
                            amount = Double.parseDouble(getTrim(putMoney));
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast(getString(R.string.tips_putoutside_money));
                            break;
                        }
                        if (amount > 10000){
                            ToastUtil.showToast(getString(R.string.txt_putoutside_one));
                        } else {
                            // The presenter reads bindingid, money and paytype back from this
                            // activity.
                            new Presenter().putforwad(this);
                            showLoading();
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.tips_putoutside_money));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.tips_putoutside_method));
                }
                break;
        }
    }

    private void showMethod() {
        View view = LayoutInflater.from(this).inflate(R.layout.money_putforward, null);
        //其他地方点击弹窗关闭
        view.findViewById(R.id.method_close).setOnClickListener(this);
        ListView listView = view.findViewById(R.id.method_listview);
        // Rebuilt on every open from the same mBean in the same order, so an earlier mPosition
        // still points at the same method.
        mList = new ArrayList<>();
        MethodBean bean;
        if (mBean.getData().getBindingPurseList() != null) {
            for (int i = 0; i < mBean.getData().getBindingPurseList().size(); i++) {
                bean = new MethodBean();
                bean.setCard(mBean.getData().getBindingPurseList().get(i).getBankcard());
                bean.setName(mBean.getData().getBindingPurseList().get(i).getBankname());
                bean.setType(1);
                bean.setId(mBean.getData().getBindingPurseList().get(i).getId());
                mList.add(bean);
            }
        }
        if (mBean.getData().getAlipaycard() != null) {
            bean = new MethodBean();
            bean.setCard(mBean.getData().getAlipaycard());
            bean.setName(getString(R.string.ali));
            bean.setType(2);
            bean.setId(mBean.getData().getAlipayid());
            mList.add(bean);
        }
        MethodAdapter adapter = new MethodAdapter(mList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Full-screen focusable popup centred over titleLayout, with a blank screen-width bitmap
        // as its background.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);

        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), 150, Bitmap.Config.ARGB_4444);
        BitmapDrawable bmp = new BitmapDrawable(getResources(), bitmap);
        mPopupWindow.setBackgroundDrawable(bmp);
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.showAtLocation(titleLayout,
                Gravity.CENTER, 0, 0);
    }

    /**
     * Shared by showMethod, onClick and onItemClick; null before the first open.
     */
    private PopupWindow mPopupWindow;

    @Override
    public void onClick(View view) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mPosition = i;
        if (mList != null) {
            if (1 == mList.get(i).getType()) {
                // Bank rows show the name with the card's last four characters, so a card
                // "12345678" gives "Name(5678)"; the card must be at least four characters long.
                putMethodTxt.setText(mList.get(i).getName() + "(" + mList.get(i).getCard().substring(mList.get(i).getCard().length() - 4) + ")");
            } else if (2 == mList.get(i).getType()) {
                // The type 2 row shows the ali label followed by the full card string.
                putMethodTxt.setText(getString(R.string.ali) + mList.get(i).getCard());
            }
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

    }

    @Override
    public int bindingid() {
        return mList.get(mPosition).getId();
    }

    @Override
    public String money() {
        return getTrim(putMoney);
    }

    @Override
    public int paytype() {
        if (mList != null) {
            if (1 == mList.get(mPosition).getType()) {
                if ("工商银行".equals(mList.get(mPosition).getName())) {
                    return 3;
                } else if ("农业银行".equals(mList.get(mPosition).getName())) {
                    return 1;
                } else if ("建设银行".equals(mList.get(mPosition).getName())) {
                    return 4;
                } else {
                    return 2;
                }
            } else {
                return 5;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void success() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_putoutside));
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
