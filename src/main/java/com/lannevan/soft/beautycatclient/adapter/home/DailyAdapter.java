/*
 * Shows a grid of time slots for one day and lets the user pick one. Each MyDay's status decides
 * how its cell is drawn. Booked and unavailable slots are disabled and have no click handler.
 * Free, expired and cancelled slots go through setKx, which may still disable slots too close to
 * now. Selection lives in the MyDay objects themselves, and a tap clears every other selection and
 * redraws the grid. The current hour and minute are read once, when the adapter is built, and are
 * not refreshed later.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.MyShowToast;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailyAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyDay> list;
    private String format;
    /**
     * Defaults to "0", the mode in which setKx blocks near-term slots.
     */
    private String type = "0";
    private Calendar mCalendar;
    private int system_minute, system_hour;

    public DailyAdapter(Context mContext, String format) {
        this.mContext = mContext;
        this.format = format;
        list = new ArrayList<MyDay>();
        mCalendar = Calendar.getInstance();
        system_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        system_minute = mCalendar.get(Calendar.MINUTE);
    }

    public List<MyDay> getList() {
        return list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any failure while binding, including an unparsable hour in setKx, is shown as a toast
        // with the exception message, and the row is returned as it stands.
        final MyDay myDay = list.get(position);
        try {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_pubtxt_grid, null);
                holder.daily_time = (TextView) convertView.findViewById(R.id.txt_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.daily_time.setText(myDay.getDay());
            switch (myDay.getStatus()) {
                case 空闲:
                    setKx(myDay, holder.daily_time, convertView);
                    break;
                case 已预约:
                    // Clearing the listener matters because a recycled cell may still carry one
                    // from a free slot.
                    convertView.setOnClickListener(null);
                    setYyy(myDay, holder.daily_time, 1);
                    break;
                case 不可预约:
                    convertView.setOnClickListener(null);
                    setYyy(myDay, holder.daily_time, 2);
                    break;
                case 过期:
                    setKx(myDay, holder.daily_time, convertView);
                    break;
                case 已取消:
                    setKx(myDay, holder.daily_time, convertView);
                    break;
            }
            // Selection is applied after the status handling, so a recycled cell never keeps
            // another slot's highlight.
            holder.daily_time.setSelected(myDay.isIsselect());
            Log.e("状态", myDay.getStatusst() + "ad==" + myDay.getStatus().getValue() + "状态==" + myDay.getAllstatus());
        } catch (Exception ex) {
            MyShowToast.showToast(mContext, ex.getMessage());
        }
        return convertView;
    }

    private void setKx(final MyDay myDay, TextView daily_time, View convertView) {
        // With type "0", the first two characters of the slot text are read as the hour. For an
        // adapter built at 14:45, "14:00" is blocked as the current hour, "15:00" is blocked
        // because 45 > 40, and "16:00" stays open. Other types leave every slot enabled.
        if ((("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0, 2)) == system_hour)) || (("0".equals(type) && (Integer.parseInt(myDay.getDay().substring(0, 2)) == (system_hour + 1)) && system_minute > 40))) {
            daily_time.setEnabled(false);
            convertView.setOnClickListener(null);
        } else {
            daily_time.setEnabled(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all flags first makes the toggle below always set this slot, so
                    // exactly one slot is selected.
                    for (MyDay myDay : list) {
                        myDay.setIsselect(false);
                    }
                    myDay.setIsselect(!myDay.isIsselect());
                    DailyAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 1 replaces the time with "已预约" and disables the cell; 2 only disables it and keeps the time
     * text.
     */
    private void setYyy(MyDay myDay, TextView daily_time, int parseInt) {
        switch (parseInt) {
            case 1:
                daily_time.setText("已预约");
                daily_time.setEnabled(false);
                break;
            case 2: {
                daily_time.setEnabled(false);
            }
            break;
        }
    }

    class ViewHolder {
        TextView daily_time;
    }
}
