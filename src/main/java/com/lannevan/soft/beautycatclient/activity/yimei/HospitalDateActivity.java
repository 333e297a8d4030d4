/*
 * Lets the user pick a visit day for a hospital on a month calendar, greying out past days of the
 * current month and days returned by the server for the shown month. initView sets up the calendar
 * and its listeners. initData asks Presenter for the date list; Presenter reads year(), month()
 * and hospitalId() and answers through success or falied. Paging to another month updates year and
 * month and requests again, and a tap stores the choice in mTime, which the next button adds to
 * the incoming extras before opening the order screen. A "pay_ok" event bus message closes the
 * screen.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.HospitalDateBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalDateView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

public class HospitalDateActivity extends BaseActivity implements HospitalDateView {


    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Stays null until a day is tapped, and the next button refuses to continue while it is null.
     */
    private String mTime=null;
    /**
     * Collects every disabled day across requests, so days from months already visited stay
     * disabled.
     */
    private HashSet<CalendarDay> mDates;

    private int year;
    /**
     * One-based month as sent to the server, while CalendarDay months here are zero-based like
     * Calendar.MONTH; for the third month this holds 3 and the days are built with 2.
     */
    private int month;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_date);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    private void initData(){
        (new Presenter()).hospitalDate(this);
        showLoading();
    }


    private void initView() {
        setLeftClick();
        setMiddleText("选择时间");


        Calendar instance=Calendar.getInstance();
        year=instance.get(Calendar.YEAR);
        month=instance.get(Calendar.MONTH)+1;
        // The minimum date is the first of the current month, so earlier months cannot be browsed.
        calendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY)
                .setMinimumDate(CalendarDay.from(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), 1))
                .setCalendarDisplayMode(CalendarMode.MONTHS).commit();

        // Days before today in the current month are disabled
        mDates = new HashSet<>();
        // Adds days 1 up to yesterday: on the 15th this covers days 1 to 14, and on the 1st the
        // loop adds nothing.
        for (int i = 1; i < instance.get(Calendar.DAY_OF_MONTH); i++) {
            CalendarDay calendarDay = new CalendarDay(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) , i);
            mDates.add(calendarDay);
        }
        EventDecorator eventDecorator = new EventDecorator(this, Color.parseColor("#b5b5b5"), mDates);
        calendarView.addDecorator(eventDecorator);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                LogUtils.e("info","数a："+date.getYear()+"    "+(date.getMonth()+1)+"   "+date.getDay()+"   "+selected);
                tvDate.setText((date.getMonth() + 1) +"月" + date.getDay()+"日");
                // Stored as year-month-day with a one-based month and no zero padding, so the
                // fifth day of the third month ends in "-3-5".
                mTime=date.getYear()+"-"+(date.getMonth()+1)+"-"+date.getDay();
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener(){

            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                year=date.getYear();
                month=date.getMonth()+1;
                // Reloads the unavailable days for the month now shown.
                initData();
                LogUtils.e("info","数b："+date.getYear()+"    "+(date.getMonth()+1)+"   "+date.getDay());
            }
        });


        // The addition runs before the string concatenation, so the label shows the one-based
        // month number.
        tvDate.setText(instance.get(Calendar.MONTH)+1 +"月");

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if(mTime!=null){
            // Reuses the extras this screen was opened with, so the hospital id travels on to the
            // order screen together with the time.
            Bundle bundle=getIntent().getExtras();
            bundle.putString("time",mTime);
            startActivity(HospitalMakeOrderActivity.class,bundle);
        }else {
            ToastUtil.showToast("请选择时间");
        }

    }

    @Subscribe
    public void onEventMainThread(String message) {
        if ("pay_ok".equals(message)) {
            finish();
        }
    }

    @Override
    public int hospitalId() {
        // Falls back to 0 when the extras hold no id.
        return getIntent().getExtras().getInt("id",0);
    }

    @Override
    public int year() {
        return year;
    }

    @Override
    public int month() {
        return month;
    }

    @Override
    public void success(HospitalDateBean bean) {
        dismissLoading();
        if(bean!=null&&bean.getData()!=null){
           for(int i=0;i<bean.getData().size();i++){
               // Each returned number is a day of the month held in year and month when success
               // runs; month-1 converts back to the zero-based month that CalendarDay uses here.
               CalendarDay calendarDay = new CalendarDay(year, month-1, bean.getData().get(i));
               mDates.add(calendarDay);
           }
           // A new decorator is needed because EventDecorator copies the set when it is built.
           EventDecorator eventDecorator = new EventDecorator(this, Color.parseColor("#b5b5b5"), mDates);
           calendarView.addDecorator(eventDecorator);
        }else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
       dismissLoading();
    }
}
