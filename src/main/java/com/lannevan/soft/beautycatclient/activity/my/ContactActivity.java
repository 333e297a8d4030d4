/*
 * Edits one contact address and saves it through OrderBill().editaddr. An existing address arrives
 * as a serialized MyAddressBean extra and fills the form; without it the form starts empty with
 * sex 1. The region can come from AddMapAddressActivity (request code 1), which returns names and
 * coordinates but no codes. A background thread then matches those names against the place list
 * from getplaces to fill in the codes. Saving joins that thread before copying the shared region
 * fields into the UploadAddressBean, so it sends whatever codes the match has produced.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.beans.PlaceBean;
import com.lannevan.soft.beautycatclient.beans.UploadAddressBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.contact_name)
    ContainsEmojiEditText mContactName;
    @BindView(R.id.contact_phone)
    EditText mContactPhone;
    @BindView(R.id.contact_add_dec)
    ContainsEmojiEditText mContactAddDec;
    @BindView(R.id.contact_addtv)
    TextView mContactAddtv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.contact_nan)
    TextView mContactNan;
    @BindView(R.id.contact_nv)
    TextView mContactNv;
    /**
     * Null when no extra was passed, which leaves id null and the region fields unset until a
     * location is picked.
     */
    private MyAddressBean.DataBean dataBean;
    private String id;
    /**
     * 1 while mContactNan is selected, 2 while mContactNv is; initView, the click handler and the
     * stored bean keep this pairing.
     */
    private int sex;
    /**
     * Region names and codes are written by initView, onActivityResult, the picker and the parsing
     * thread; the last writer before saving wins.
     */
    private String provincecode;
    private String provincename;
    private String citycode;
    private String cityname;
    private String areacode;
    private String areaname;
    private String describe;
    private String latitude;
    private String longitude;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;

    /**
     * Assigned only after getplaces succeeds, and replaced on each later map result; read when
     * saving to wait for code matching.
     */
    private Thread thread;//解析数据线程
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleRight.setText("保存");
        mTitleTv.setText("联系人");
        // Default selection for a new contact; initView overrides it when a stored bean exists.
        mContactNan.setSelected(true);
        sex=1;

        dataBean = (MyAddressBean.DataBean) getIntent().getSerializableExtra("MyAddressBean");
        if (dataBean!=null){
            // Concatenating with "" turns the numeric id into the string that UploadAddressBean
            // expects.
            id=dataBean.getId()+"";
            mContactName.setText(dataBean.getName());
            if (dataBean.getName()!=null){
                mContactName.setSelection(dataBean.getName().length());
            }
            if (dataBean.getSex()==1){
                mContactNan.setSelected(true);
                mContactNv.setSelected(false);
                sex=1;
            }else {
                mContactNan.setSelected(false);
                mContactNv.setSelected(true);
                sex=2;
            }
            mContactPhone.setText(dataBean.getMobile());
            // When province and city names are equal, the province is dropped so the name is not
            // shown twice; for example province "X", city "X", area "Y" shows "XY".
            if (dataBean.getProvincename().equals(dataBean.getCityname())){
                mContactAddtv.setText(dataBean.getCityname() + dataBean.getAreaname());
            }else {
                mContactAddtv.setText(dataBean.getProvincename()+dataBean.getCityname() + dataBean.getAreaname());
            }
            // Strips the region prefix so the detail field holds only the street part; for example
            // address "CityAreaRoad 5" with city "City" and area "Area" becomes "Road 5". The
            // combined city+area string is tried first so that both names go in one replace.
            String address=dataBean.getAddress();
            if (address.contains(dataBean.getCityname())&&address.contains(dataBean.getAreaname())){
                String s = dataBean.getCityname() + dataBean.getAreaname();
                address = address.replace(s, "");
            }else if (address.contains(dataBean.getCityname())){
                address = address.replace(dataBean.getCityname(), "");
            }else if (address.contains( dataBean.getAreaname())){
                address = address.replace( dataBean.getAreaname(), "");
            }else {

                address=dataBean.getAddress();
            }
            mContactAddDec.setText(address);

            // Copies the stored codes and coordinates so that saving without choosing a new
            // location resends the existing region.
            provincecode=dataBean.getProvincecode();
            provincename=dataBean.getProvincename();
            citycode=dataBean.getCitycode();
            cityname=dataBean.getCityname();
            areacode=dataBean.getAreacode();
            areaname=dataBean.getAreaname();
            latitude=dataBean.getLatitude();
            longitude=dataBean.getLongitude();

        }

    }

    @OnClick({R.id.title_return, R.id.title_right, R.id.contact_nan, R.id.contact_nv,R.id.contact_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_nan:
                mContactNan.setSelected(true);
                mContactNv.setSelected(false);
                sex=1;
                break;
            case R.id.contact_nv:
                mContactNan.setSelected(false);
                mContactNv.setSelected(true);
                sex=2;
                break;
            case R.id.contact_add:
                // Hands over the current bean, which may be null for a new contact; the result
                // comes back through onActivityResult under request code 1.
                Intent i=new Intent(this,AddMapAddressActivity.class);
                i.putExtra("MyAddressBean",dataBean);
                startActivityForResult(i,1);
                break;
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // Checks run in order and only the first failing one shows a toast; the region
                // check compares against the placeholder text the label holds before a region is
                // chosen.
                if (TextUtils.isEmpty(mContactName.getText().toString())) {
                    showToast("请输入姓名!");
                } else if (TextUtils.isEmpty(mContactPhone.getText().toString())) {
                    showToast("请输入手机号码!");
                } else if (!isMobile(mContactPhone.getText().toString())) {
                    showToast("手机号码格式错误!");
                } else if (TextUtils.isEmpty(mContactAddDec.getText().toString())) {
                    showToast("请输入详细地址!");
                } else if ("请选择".equals(mContactAddtv.getText().toString())) {
                    showToast("请选择地区!");
                } else if (TextUtils.isEmpty(mContactAddDec.getText().toString())) {
                    showToast("请输入详细地址!");
                } else {
                    UploadAddressBean bean = new UploadAddressBean();
                    bean.setAddress(mContactAddDec.getText().toString());
                    bean.setId(id);
                    bean.setName(mContactName.getText().toString());
                    bean.setPhone(mContactPhone.getText().toString());
                    bean.setSex(String.valueOf(sex));

                    // Blocks the UI thread until name-to-code matching finishes, so the codes
                    // copied below match the chosen names; if interrupted, the flag is restored
                    // and saving goes on with the current codes.
                    if (thread != null) {
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    //高德地图选择
                    bean.setProvincename(provincename);
                    bean.setProvincecode(provincecode);
                    bean.setCityname( cityname);
                    bean.setCitycode( citycode);
                    bean.setAreaname(areaname);
                    bean.setAreacode(areacode);
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);

                    // The bean is sent as its toString form. On success the screen returns
                    // RESULT_OK and closes; on error it stays open with the entered data, so the
                    // user can save again.
                    new OrderBill().editaddr(this, bean.toString(), new Acction<String>() {
                        @Override
                        public void ok(String o) {
                            showToast(o);
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void err(String o) {
                            showToast(o);
                        }
                    });
                }
                break;
        }
    }


    /**
     * 高德地图获取返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and a cancelled result leaves every field as it was.
        switch (requestCode){
            case 1:
                if (resultCode==RESULT_OK){
                    // Names and coordinates are replaced here, but the codes still belong to the
                    // previous region until the thread started by AddressSelsct updates them.
                    provincename = data.getStringExtra("province");
                    cityname = data.getStringExtra("city");

                    areaname = data.getStringExtra("district");
                    describe = data.getStringExtra("describe");
                    latitude=data.getStringExtra("latitude");
                    longitude=data.getStringExtra("longitude");
                    if (provincename.equals(cityname)){
                        mContactAddtv.setText(cityname + areaname);
                    }else {
                        mContactAddtv.setText(provincename + cityname + areaname);
                    }

                    // The map description replaces whatever detail address the user had typed.
                    mContactAddDec.setText(describe);

                    AddressSelsct();
                }
        }
    }

    //省市区选择数据
    private ArrayList<PlaceBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void AddressSelsct() {
        new OrderBill().getplaces(this,new AcctionEx<PlaceBean, String>() {
            @Override
            public void ok(final PlaceBean placeBean) {
                // Matching runs off the UI thread, and the save handler joins it through the
                // shared field.
                thread=new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonData(( ArrayList<PlaceBean.DataBean>)placeBean.getData());
                    }
                });
                thread.start();
            }

            // On failure no thread is started, so the codes stay those of the earlier region.
            @Override
            public void err(String s) {
            }
        });

    }

    private void ShowPickerView() {// 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label is province + city + area with no separators, built from the three
                // wheel indexes.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                mContactAddtv.setText(tx);

                // Codes are read from the nested beans in options1Items while names come from the
                // parallel string lists, so both must use the same ordering for a selection to be
                // consistent.
                provincecode=options1Items.get(options1).getPcode();
                provincename=options1Items.get(options1).getPickerViewText();
                citycode=options1Items.get(options1).getCitys().get(options2).getCcode();
                cityname=options2Items.get(options1).get(options2);
                areacode=options1Items.get(options1).getCitys().get(options2).getAreas().get(options3).getAcode();
                areaname= options3Items.get(options1).get(options2).get(options3);



            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("地区选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .build();


        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Walks provinces, then that province's cities, then that city's areas, comparing names
     * exactly and storing the code of each match. For example, with names "P", "C" and "D", if "D"
     * is not among C's areas then areacode keeps its previous value while provincecode and
     * citycode are updated.
     */
    private void initJsonData(ArrayList<PlaceBean.DataBean> jsonBean) {//解析数据
        for (int i = 0; i < jsonBean.size(); i++) {
            //判断是否选中了 省份
            if (provincename.equals(jsonBean.get(i).getPname())){
                provincecode=jsonBean.get(i).getPcode();

                List<PlaceBean.DataBean.CitysBean> citys = jsonBean.get(i).getCitys();
                for (int j = 0; j < citys.size(); j++) {
                    //判断是否选中了 城市
                    if (cityname.equals( citys.get(j).getCname())){
                        citycode=citys.get(j).getCcode();


                        List<PlaceBean.DataBean.CitysBean.AreasBean> areas = citys.get(j).getAreas();
                        for (int k = 0; k < areas.size(); k++) {
                            //判断是否选中了 地区
                            if (areaname.equals( areas.get(k).getAname())){
                                areacode=areas.get(k).getAcode();
                            }
                        }
                    }
                }
            }
        }
    }

}
