/*
 * Booking screen where a customer picks a day, a time slot, a service and, for home visits, an
 * address, and is then sent on to the next booking step. onCreate reads the launch extras into
 * stype, ztype, type and uid. initdata loads the service list and the technician's location and
 * radius, and initContent fetches the server time to build fourteen day tabs. Selecting a tab sets
 * xcMyDate and calls initDay, which loads that day's bookings and hands them to setday to fill the
 * slot grid. The mode buttons, the grids and the address result update the shared fields type,
 * isdoor, xcService and address, which btn_click checks and forwards on confirm.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.BespeakAllStatus;
import com.lannevan.soft.beautycatclient.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.my.MyAddressActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderConfirmActivity;
import com.lannevan.soft.beautycatclient.adapter.home.AllServiceAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.DailyAdapter;
import com.lannevan.soft.beautycatclient.beans.BarberAddressBean;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.beans.MyDate;
import com.lannevan.soft.beautycatclient.beans.MyDay;
import com.lannevan.soft.beautycatclient.beans.SerDate;
import com.lannevan.soft.beautycatclient.beans.SerDay;
import com.lannevan.soft.beautycatclient.beans.ServiceInfo;
import com.lannevan.soft.beautycatclient.beans.SysTimeInfo;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.bill.BespeakBill;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.utlis.LocationUtil;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 *  预约
 */
public class AppointmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    /**
     * Holds the most recently created instance. It is reset to null when that instance is destroyed.
     */
    public static AppointmentActivity appointmentActivity=null;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.daily_tab)
    TabLayout daily_tab;//tab日期
    @BindView(R.id.gv_mydate)
    NoScrolGridView gv_mydate;//时段子项

    @BindView(R.id.ll_fwfs)
    LinearLayout ll_fwfs;//服务方式主题
    @BindView(R.id.ll_fwfstop)
    LinearLayout ll_fwfstop;//服务方式主题

    @BindView(R.id.gv_allServiceGrid)
    NoScrolGridView allServiceGrid;//所有服务项目
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.shangmen_title1)
    TextView shangmen_title1;
    @BindView(R.id.btn_czaddress)
    TextView mBtnCzaddress;
    @BindView(R.id.img_czaddress)
    ImageView mImgCzaddress;

    LinearLayout ll_sm,ll_dd;
    @BindView(R.id.btn_dd)
    TextView btn_dd;
    @BindView(R.id.btn_sm)
    TextView btn_sm;

    private String uid="";//技师编号
    private String address="";//服务地址
    private String uinfo="";//选择技师信息
    private int stype=0;//是否是首页点
    /**
     * Set from the ztype extra. When it is 1, the screen loads every service, builds slots without
     * asking the server, skips the distance check on the address, and passes ztype=1 on to the
     * next screen.
     */
    private int ztype=0;
    ServiceInfo xcService;//预约可以服务项目

    /**
     * Also sent with the slot query and forwarded as fwfs; any ctype extra forces it to 1 at
     * confirmation.
     */
    private String type="0";//类型,0.上门,1.到店
    /**
     * Weekday names kept parallel to tabIndicators: index i holds the weekday of the i-th tab, so
     * both lists are read with the same tab position.
     */
    private List<String> datelist = new ArrayList<>();
    private String format;//今天的星期
    private DailyAdapter dailyAdapter;//时间段
    private List<MyDate> tabIndicators;//tab日期
    private MyDate xcMyDate;//选中的日期
    private AllServiceAdapter allServiceAdapter;//服务项目
    private List<ServiceInfo> serviceInfos;//所有服务项目
    private String latitude;
    private String longitude;
    /**
     * Technician's service radius, compared with the distance from LocationUtil; it stays 0 until
     * the range request succeeds.
     */
    private double distence;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        appointmentActivity = this;
        uid=getIntent().getStringExtra("id");//由技师列表进来
        stype=getIntent().getIntExtra("stype",0);//是否是首页点
        ztype=getIntent().getIntExtra("ztype",0);

        // These two rows are looked up by hand rather than bound, and both must be found before
        // the click listeners below are attached.
        ll_sm= (LinearLayout) findViewById(R.id.ll_sm);
        ll_dd= (LinearLayout) findViewById(R.id.ll_dd);

        ll_sm.setClickable(true);
        ll_dd.setClickable(true);
        ll_dd.setFocusable(true);
        ll_sm.setFocusable(true);
        // The in-store button starts selected, which matches the type handling below: type becomes
        // 1 unless the caller asked for a home visit on the ztype 1 path.
        btn_dd.setSelected(true);//到店
        btn_sm.setSelected(false);//上门

        ll_address.setVisibility(View.GONE);//地址

        type=getIntent().getStringExtra("type");//由技师列表进来
        shangmen_title1.setText("上门服务");
        title_tv.setText("预约");
        // A missing type extra is treated as a home-visit request before the checks below.
        if(type==null){
            type="0";//默认是上门
        }
        if(type.equals("1")){//到店服务
            type="1";
            shangmen_title1.setText("到店服务");
            title_tv.setText("预约");
            ll_address.setVisibility(View.GONE);//地址
            ll_fwfstop.setVisibility(View.GONE);//服务方式
            ll_fwfs.setVisibility(View.GONE);//服务方式
        }else{//不是到店,是上门服务
            // Outside the ztype 1 path, a home-visit request is turned into an in-store booking,
            // matching the in-store button selected above and leaving isdoor false.
            if(ztype==1){
                ll_address.setVisibility(View.VISIBLE);//地址
                isdoor=true;
            }else{
                type="1";//界面默认选中到店
            }


            if(ztype==1) {
                ll_fwfs.setVisibility(View.GONE);//服务方式
            }


            // uinfo is only read on this branch; on the in-store branch it keeps its empty
            // default, which the confirm check treats as no technician chosen.
            uinfo=getIntent().getStringExtra("uinfo");//选择技师信息

        }
        // Switching to home visit shows the address row. For a single-technician booking (stype
        // 0), it narrows the grid to services whose door flag is 1.
        ll_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_dd.setSelected(false);
                btn_sm.setSelected(true);
                type="0";//上门
                isdoor=true;
                if(stype==0 && serviceInfos!=null){
                    // The adapter list is rebuilt from serviceInfos, so nothing is rebuilt until
                    // serviceInfos is loaded.
                    allServiceAdapter.getList().clear();
                    for (ServiceInfo s:serviceInfos) {
                        if(s.getDoor().equals("1")){
                            allServiceAdapter.getList().add(s);
                        }
                    }
                }

                ll_address.setVisibility(View.VISIBLE);//地址
                allServiceAdapter.notifyDataSetChanged();
            }
        });
        // The in-store counterpart hides the address and clears isdoor so no address is required.
        // It keeps only services whose store flag is 1.
        ll_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_dd.setSelected(true);
                btn_sm.setSelected(false);
                type="1";//到店
                isdoor=false;
                ll_address.setVisibility(View.GONE);//地址
                if(stype==0 && serviceInfos!=null) {
                    allServiceAdapter.getList().clear();
                    for (ServiceInfo s : serviceInfos) {
                        if (s.getStore().equals("1")) {
                            allServiceAdapter.getList().add(s);
                        }
                    }
                }
                allServiceAdapter.notifyDataSetChanged();
            }
        });
        allServiceAdapter = new AllServiceAdapter(this);
        allServiceGrid.setAdapter(allServiceAdapter);
        // Single selection: every item's flag is cleared before the tapped one is set, so at most
        // one service shows as chosen, and xcService keeps the tapped item for confirmation.
        allServiceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                xcService=allServiceAdapter.getList().get(i);
                for (ServiceInfo service:allServiceAdapter.getList()) {
                    service.setIsselect(false);
                }
                xcService.setIsselect(true);
                allServiceAdapter.notifyDataSetChanged();
            }
        });

        // Both loaders are asynchronous. initContent's callback builds the date tabs, and
        // selecting a tab then requests the slots.
        initdata();
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check lets a newer instance, created before this one is destroyed, keep its
        // reference.
        if (appointmentActivity == this) {
            appointmentActivity = null;
        }
    }

    /**
     * 初始化数据
     */
    void initdata()
    {
        // With stype 1 or ztype 1, the full catalogue is loaded and appended unfiltered. Otherwise
        // only this technician's services are loaded and filtered to in-store ones, matching the
        // in-store default set in onCreate.
        if(stype==1||ztype==1) {//系统传过来的--体验预约服务
            new BarberInfoBill().getallservice(this, new AcctionEx<List<ServiceInfo>, String>() {
                @Override
                public void ok(List<ServiceInfo> serviceInfo) {
                    // serviceInfos keeps the full unfiltered list so the mode buttons can filter
                    // it again later.
                    serviceInfos = serviceInfo;
                    allServiceAdapter.getList().addAll(serviceInfo);
                    allServiceAdapter.notifyDataSetChanged();
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });
        }else{
            new BarberInfoBill().getbarberservice(this, uid, new AcctionEx<List<ServiceInfo>, String>() {
                @Override
                public void ok(List<ServiceInfo> serviceInfo) {
                    serviceInfos = serviceInfo;
                    allServiceAdapter.getList().clear();
                    for (ServiceInfo s:serviceInfos) {
                        if(s.getStore().equals("1")){
                            allServiceAdapter.getList().add(s);
                        }
                    }
                    allServiceAdapter.notifyDataSetChanged();
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });
        }

        // The technician's coordinates and radius feed the distance check in onActivityResult. On
        // error nothing is stored, so latitude stays null and the picked address is refused there.
        new BarberInfoBill().getuserservicerange(this, uid, new AcctionEx<BarberAddressBean, String>() {
            @Override
            public void ok(BarberAddressBean addressBean) {
                latitude = addressBean.getLatitude();
                longitude = addressBean.getLongitude();
                // For example, a range of 3 is stored as 3000.
                distence = (addressBean.getServicerange()*1000);//服务距离(米)
            }

            @Override
            public void err(String msg) {

            }
        });
    }

    private void initContent() {

        new CommBill().getSysTimeInfo(this, new AcctionEx<SysTimeInfo, String>() {
            @Override
            public void ok(SysTimeInfo sysTimeInfo) {
                // Dates come from the server's clock, not the device's, so the tabs and the today
                // check in setday share one reference time.
                Date mDate = sysTimeInfo.getTime();//系统时间

                tabIndicators = new ArrayList<>();//tab日期

                // Each pass labels the day, records it, then advances mDate by one calendar day.
                // Entry 0 is the server's current day and entry 13 is thirteen days later.
                for (int i = 0; i < 14; i++) {//获取两周的日期
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");//星期
                    Calendar c = Calendar.getInstance();

                    String week = null;
                    // Only the first two entries get fixed labels; the rest use the locale's full
                    // weekday name from the EEEE pattern.
                    switch (i) {//获取星期
                        case 0:
                            week = "今天";
                            format = sdf.format(mDate);
                            break;
                        case 1:
                            week = "明天";
                            break;
                        default:
                            week = sdf.format(mDate);
                            break;
                    }
                    // datelist always gets the weekday name, even for the first two entries
                    // labelled today and tomorrow.
                    datelist.add(sdf.format(mDate));
                    sdf.format(mDate);

                    MyDate myDate = new MyDate();

                    SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd");
                    // The tab text puts the label and the MM/dd date on two lines. The yyyy-MM-dd
                    // form set next is what the slot query and the today check use.
                    myDate.setName(week + "\n" + sdf1.format(mDate));//获取日期

                    sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    // Every entry shares the same SysTimeInfo object, which setday reads for
                    // opening hours, slot length and current time.
                    myDate.setSysTimeInfo(sysTimeInfo);
                    myDate.setDate(sdf1.format(mDate));//获取日期
                    tabIndicators.add(myDate);

                    c.setTime(mDate);//日期增加一天
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    mDate = c.getTime();
                }
                //初始化日期tab
                initTab();
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });


    }

    //初始化日期tab
    private void initTab() {

        daily_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewCompat.setElevation(daily_tab, 10f);

        // TabLayout selects the first tab added, which calls onTabSelected, so the listener and
        // dailyAdapter must be ready before the loop below adds tabs.
        daily_tab.addOnTabSelectedListener(this);
        // The null check keeps an existing adapter if initTab runs again; its initial format is
        // the first tab's weekday.
        if (dailyAdapter == null) {
            dailyAdapter = new DailyAdapter(this, datelist.get(0));
        }


        gv_mydate.setAdapter(dailyAdapter);//初始化tab下子项

        // index moves past 1 only once, so the block below runs for the first tab alone: it marks
        // that tab's text selected and sets xcMyDate to the second entry.
        int index = 1;
        for (MyDate s : tabIndicators) {
            TabLayout.Tab tab = daily_tab.newTab();
            View view = getLayoutInflater().inflate(R.layout.adapter_pubtxt_grid, null);
            TextView txt_view = (TextView) view.findViewById(R.id.txt_view);
            txt_view.setText(s.getName());
            if (index == 1) {
                index++;
                txt_view.setSelected(true);
                xcMyDate=tabIndicators.get(1);//选择的日期
            }
            tab.setCustomView(view);
            daily_tab.addTab(tab);
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position doubles as the adapter's type string, e.g. "0" for today. It also
        // indexes tabIndicators and datelist, which share the same order.
        dailyAdapter.setType(String.valueOf(tab.getPosition()));
        xcMyDate=tabIndicators.get(tab.getPosition());//选择的日期
        dailyAdapter.setFormat(datelist.get(tab.getPosition()));
        TextView txt_view = (TextView) tab.getCustomView().findViewById(R.id.txt_view);
        txt_view.setSelected(true);

        // initDay reads xcMyDate, so it must be assigned first.
        initDay();//获取日数据
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clears the highlight set in onTabSelected so only the current tab looks selected.
        TextView txt_view = (TextView) tab.getCustomView().findViewById(R.id.txt_view);
        txt_view.setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    void initDay()
    {
        // On the ztype 1 path no server bookings are fetched; an empty SerDate builds slots from
        // the opening hours and the current time alone.
        if(ztype==1) {
            try {
                setday(new SerDate());
            }catch (Exception ex){
                showToast(ex.getMessage());
            }
        }else{
            // The query uses the technician, the current service mode and the selected day in
            // yyyy-MM-dd form. Exceptions while building slots, such as a parse failure, are shown
            // as a toast.
            new BespeakBill().getbespeak(this, uid,type, xcMyDate.getDate(), new AcctionEx<SerDate, String>() {
                @Override
                public void ok(SerDate serDate) {

                    dailyAdapter.getList().clear();
                    try {
                        setday(serDate);
                    } catch (Exception ex) {
                        showToast(ex.getMessage());
                    }
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Rebuilds the slot grid for xcMyDate from the opening hours in its SysTimeInfo and the
     * server's booking list. Begin and end must be whole hours such as 09:00, because the pattern
     * HH:00:00 treats the trailing :00:00 as literal text; anything else makes parse throw, and
     * both callers show the message.
     */
    void setday(SerDate serDate) throws Exception {

        dailyAdapter.getList().clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");

        SysTimeInfo sysTimeInfo = xcMyDate.getSysTimeInfo();
        Calendar c = Calendar.getInstance();

        // All times are put on one constant day so only the clock part counts when they are
        // compared.
        String tstr = "2017-01-01 " + sysTimeInfo.getBegin() + ":00";
        Date btime = sdf.parse(tstr);//开始时间

        tstr= "2017-01-01 " + sysTimeInfo.getEnd() + ":00";
        Date etime = sdf.parse(tstr);//结束时间

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:00");
        // The server's current time is cut down to its hour, e.g. 14:37 becomes 14:00, and placed
        // on the same constant day.
        tstr= "2017-01-01 " + sdf1.format(sysTimeInfo.getTime()) + ":00";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        Date stime = sdf2.parse(tstr);//当前时间

        Date thisdate=btime;
        // do-while builds at least one slot and includes the end hour. With begin 09:00, end 11:00
        // and a 60-minute step, it yields 09:00, 10:00 and 11:00, then stops at 12:00.
        do
        {
            MyDay myDay=new MyDay();
            SimpleDateFormat sdf3 = new SimpleDateFormat("HH:00");
            myDay.setDay(sdf3.format(thisdate));//时间
            SerDay serDay1 = getSerDay(serDate.getTimes(), myDay.getDay());

            // A whole-day block from the server overrides every per-slot status.
            if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {//根据系统设置获取
                myDay.setAllstatus(BespeakAllStatus.全天不可以预约);
                myDay.setStatus(BespeakStatus.不可预约);
                myDay.setStatusst("不可预约");
            }else{
                myDay.setAllstatus(BespeakAllStatus.全天可以预约);

                SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd");

                // For today only, slots before the current hour are closed unless already booked.
                // With the hour at 14:00, a 13:00 slot is closed, while the 14:00 slot is not
                // earlier and falls through to the normal mapping.
                if ((xcMyDate.getDate().equals(sdf4.format(xcMyDate.getSysTimeInfo().getTime()))) && (thisdate.getTime() < stime.getTime())) {
                    if (serDay1 == null) {//服务器端未查到,显示还未开放
                        myDay.setStatus(BespeakStatus.不可预约);
                        myDay.setStatusst("不可预约");
                    } else {
                        if (serDay1.getStatus() == BespeakStatus.已预约.getValue()) {//已约
                            myDay.setStatus(BespeakStatus.已预约);
                            myDay.setStatusst("已预约");
                        } else {
                            myDay.setStatus(BespeakStatus.不可预约);
                            myDay.setStatusst("不可预约");
                        }
                    }
                } else {
                    if (serDay1 == null) {//服务器端未查到,显示空闲
                        myDay.setStatus(BespeakStatus.空闲);
                        myDay.setStatusst("空闲");
                    } else {
                        // The server status is used as an index into BespeakStatus.values(), so it
                        // must be a valid ordinal. A cancelled booking shows as free again.
                        switch (BespeakStatus.values()[serDay1.getStatus()]) {
                            case 已取消:
                                myDay.setStatus(BespeakStatus.空闲);
                                myDay.setStatusst("空闲");
                                break;
                            case 已预约:
                                myDay.setStatus(BespeakStatus.已预约);
                                myDay.setStatusst("已预约");
                                break;
                            case 空闲:
                                myDay.setStatus(BespeakStatus.空闲);
                                myDay.setStatusst("空闲");
                                break;
                            case 不可预约:
                                myDay.setStatus(BespeakStatus.不可预约);
                                myDay.setStatusst("不可预约");
                                break;
                        }
                    }
                }
            }
            // Each slot carries the selected day so the confirmed slot is forwarded with its date.
            myDay.setDate(xcMyDate.getDate());//选择的日期
            dailyAdapter.getList().add(myDay);
            c.setTime(thisdate);
            // Slot length comes from the minutes in SysTimeInfo.
            c.add(Calendar.MINUTE, sysTimeInfo.getMinute());
            thisdate = c.getTime();
        }while(etime.getTime()>=thisdate.getTime());
        dailyAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the first server entry whose yltime matches the slot label, or null for a null list
     * or no match. Short times are padded in place, e.g. 9:00 becomes 09:00 to match the HH:00
     * labels; a padded value has length 5 and is not padded again.
     */
    SerDay getSerDay(List<SerDay> datas, String day) {
        if (datas != null) {
            for (SerDay s : datas) {
                if(s.getYltime().length()<=4){
                    s.setYltime("0"+s.getYltime());
                }
                if (s.getYltime().equals(day)) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Set by the mode buttons and by the ztype 1 home-visit path in onCreate; when true,
     * confirming requires an address.
     */
    private boolean isdoor=false;
    @OnClick({R.id.title_return,R.id.btn_ok,R.id.ll_address})
    public void btn_click(View view){
        switch (view.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_ok:
                MyDay select = null;
                // The chosen slot is the first one whose isselect flag is set.
                for (MyDay s : dailyAdapter.getList()) {
                    if (s.isIsselect()) {
                        select = s;
                        break;
                    }
                }


                // Checks run in this order and stop at the first failure: address for home visits,
                // technician when coming from a technician (ztype not 1, stype 0), service, then
                // slot.
                if(isdoor){//上门
                    if(address.equals("")){
                        showToast("请选择服务地址！");
                        return;
                    }
                }

                if(ztype!=1){
                    if(stype==0) {//由技师进来
                        if (uinfo.equals("")) {//未选择技师
                            showToast("请选择技师信息！");
                            return;
                        }
                    }
                }

                if(xcService==null){
                    showToast("请选择服务信息！");
                    return;
                }

                if(select==null){
                    showToast("请选择服务日期！");
                    return;
                }
                // Any ctype extra forces an in-store booking, both for routing and for the fwfs
                // extra.
                if(getIntent().getStringExtra("ctype") != null){
                    type="1";
                }
                Intent intent ;
                // Home visit goes to SelectBarberActivity on the ztype 1 path, else to
                // OrderConfirmActivity. In-store goes to SelectHairDresserActivity on the ztype 1
                // path or when stype is 0, else to SelectBarberActivity.
                if (type.equals("0")) {//上门
                    switch (ztype){
                        case 1://担当的技师
                            intent = new Intent(this, SelectBarberActivity.class);
                            intent.putExtra("ztype",1);
                            break;
                            default:
                                intent = new Intent(this, OrderConfirmActivity.class);
                                break;
                    }
                } else {//到店//
                    switch (ztype){
                        case 1: //担当的技师
                            intent = new Intent(this, SelectHairDresserActivity.class);
                            intent.putExtra("ztype",1);
                            break;
                        default:
                            if (stype == 0) {
                                intent = new Intent(this, SelectHairDresserActivity.class);
                            } else {
                                intent = new Intent(this, SelectBarberActivity.class);
                            }
                            break;
                    }
                }
                // The next screen gets the slot as its toString text, the service and address as
                // JSON strings, and the sinfo extra passed through unchanged.
                intent.putExtra("type", 1);//预约
                intent.putExtra("hid", uid);
                intent.putExtra("myday", select.toString());
                xcService.getServiceid();
                JSON.toJSONString(xcService);
                intent.putExtra("service", JSON.toJSONString(xcService));

                intent.putExtra("address", address);//上门地址

                intent.putExtra("uinfo",uinfo);//选择的技师

                getIntent().getStringExtra("sinfo");
                intent.putExtra("sinfo",  getIntent().getStringExtra("sinfo"));//从个人中心过来的取消单--这是单

                intent.putExtra("fwfs",type);//服务方式
                startActivity(intent);
                break;
            case R.id.ll_address:
                // Request code 1 is the one onActivityResult handles as an address pick.
                Intent i = new Intent(this, MyAddressActivity.class);
                i.putExtra("type", 1);
                startActivityForResult(i,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://选择地址
                if (resultCode == RESULT_OK) {
                    // address holds the raw JSON of the picked address, which btn_ok checks and
                    // forwards. Resetting it to empty below makes confirmation ask for an address
                    // again.
                    address = data.getStringExtra("address");//地址信息，类型为字符串
                    MyAddressBean.DataBean addressBean = JSON.parseObject(address,MyAddressBean.DataBean.class);
                    if (ztype==1){
                        //体验预约，不用验证距离
                        mImgCzaddress.setVisibility(View.GONE);
                        // When the province and city names match, the province is left out so the
                        // name is not shown twice.
                        if (addressBean.getProvincename().equals(addressBean.getCityname()))
                            mBtnCzaddress.setText(addressBean.getCityname()+addressBean.getAreaname()+addressBean.getAddress());
                        else
                            mBtnCzaddress.setText(addressBean.getProvincename()+addressBean.getCityname()+addressBean.getAreaname()+addressBean.getAddress());
                    } else if (latitude == null || longitude == null) {
                        // Without the technician's coordinates no distance can be checked, so the
                        // pick is rejected and the button text reset.
                        showToast("无法获取服务范围！");
                        address = "";
                        mBtnCzaddress.setText("添加（选择）地址");
                        mImgCzaddress.setVisibility(View.VISIBLE);
                    } else {//非体验预约才需要验证距离
                        LatLng latLng_address = new LatLng(Double.valueOf(addressBean.getLatitude()), Double.valueOf(addressBean.getLongitude()));
                        LatLng latLng_barber = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                        // The distance arrives in a callback. An address farther than distence,
                        // e.g. 3500 against 3000, is rejected, while one exactly at the limit is
                        // accepted.
                        LocationUtil.getIntenice(this).getDistance(latLng_address, latLng_barber,
                                new LocationUtil.Distance<Double>() {
                                    @Override
                                    public void distance(Double aDouble) {
                                        if (aDouble > distence) {
                                            AppointmentActivity.this.showToast("超出服务范围！");
                                            address = "";
                                            mBtnCzaddress.setText("添加（选择）地址");
                                            mImgCzaddress.setVisibility(View.VISIBLE);
                                        } else {
                                            mImgCzaddress.setVisibility(View.GONE);

                                            if (addressBean.getProvincename().equals(addressBean.getCityname()))
                                                mBtnCzaddress.setText(addressBean.getCityname() + addressBean.getAreaname() + addressBean.getAddress());
                                            else
                                                mBtnCzaddress.setText(addressBean.getProvincename() + addressBean.getCityname() + addressBean.getAreaname() + addressBean.getAddress());
                                        }
                                    }
                                });
                    }
                }
                break;
        }

    }
}
