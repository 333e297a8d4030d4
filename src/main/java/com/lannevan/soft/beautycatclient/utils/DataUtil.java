/*
 * Formats millisecond timestamps as date strings and computes spans between times. Each format
 * helper builds a fresh SimpleDateFormat per call, using the device's default time zone and
 * locale. getdataChuoCha splits a span into day, hour, minute and second parts, and isGuoqi orders
 * two timestamps.
 */
package com.lannevan.soft.beautycatclient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataUtil {
    public static String getYear(long time) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
        String date = sDateFormat.format(new Date(time));
        return date;
    }
    public static String getMonth(long time) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
        String date = sDateFormat.format(new Date(time));
        return date;
    }
    public static String getData(long time) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date(time));
        return date;
    }

    public static String getAllData(long time) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sDateFormat.format(new Date(time));
        return date;
    }
    public static String getAllData1(long time) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String date = sDateFormat.format(new Date(time));
        return date;
    }
    public static List<Long> getdataChuoCha(long endTime,long startTime){
        //List start
        List<Long> longList = new ArrayList<>();
        // daytime holds one minute (60000 ms); subtracting it from startTime adds 60000 ms to the
        // span.
        long daytime = 60 * 1000;
        long diff = endTime - (startTime - daytime);
        // Each unit subtracts the larger units, so the four values are remainders: a raw span of
        // 90061000 ms becomes diff 90121000, giving day 1, hour 25-24=1, min 1502-1440-60=2 and s
        // 1, so the list is [1, 1, 2, 1].
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        longList.add(day);
        longList.add(hour);
        longList.add(min);
        longList.add(s);
        return longList;
    }
    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss; on a parse failure the stack trace is printed
     * and nothing is thrown.
     */
    public void getdataCha(String endTime,String startTime){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date end = simpleDateFormat.parse(endTime);
            Date start = simpleDateFormat.parse(startTime);
            long between = (end.getTime() - start.getTime());
            // Unlike getdataChuoCha, hour, min and s here are totals for the whole span rather
            // than remainders.
            long day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000));
            long min = ((between / (60 * 1000)));
            long s = (between / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     *  比较时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public static boolean isGuoqi(long startTime,long endTime) {
        // Returns false only when endTime is before startTime; an equal or later end returns true,
        // so start 1000 and end 1000 gives true.
        long luomi = endTime - startTime;
        if (luomi < 0) {
            return false;
        } else if (luomi > 0) {
            return true;
        } else if (luomi == 0) {
            return true;
        } else {
            return true;
        }
    }
}
