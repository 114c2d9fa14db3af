package com.rendabex.rc.utils;

import android.content.Context;

import com.rendabex.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Discription:
 * <p/>
 * 获取指定时间工具类
 */
public class MyTimeUtils {
    /**
     * 返回指定日期对应的日期描述
     *
     * @param timeStamp 日期（秒）
     * @param context 上下文
     * @return 日期描述
     */
    public static String getTime(long timeStamp,Context context) {

        Date currentDate = new Date(System.currentTimeMillis());

        // The parameter is in seconds, so it is scaled to milliseconds.
        Date paramsDate = new Date(timeStamp * 1000L);
        //创建一个日历
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(paramsDate);
        // Day-of-year numbers are compared. For example, current day 100 and notice day 95
        // differ by 5, which gives three_days_ago.
        int paramsDay = calendar.get(Calendar.DAY_OF_YEAR);
        int paramsWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int paramsYear = calendar.get(Calendar.YEAR);

        calendar.setTime(currentDate);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Each year from the notice's year up to last year adds its length, so the difference
        // also counts the days across new year.
        for (int year = calendar.get(Calendar.YEAR) - 1; year >= paramsYear; year--) {
            calendar.set(Calendar.YEAR, year);
            currentDay += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // Difference ranges are 0 today, 1, 2, 3–6, 7–14, 15–29, and 30 or more. A negative
        // difference (a time still to come) matches none and leaves "".
        String time = "";
        //今天
        if ((currentDay - paramsDay) == 0) {
            time=context.getString(R.string.today);
        } else if ((currentDay - paramsDay) == 1) {
            //昨天
            time=context.getString(R.string.yesterday);
        } else if ((currentDay - paramsDay) == 2) {
            //前天
            time=context.getString(R.string.the_day_before_yesterday);
        } else if (currentDay-paramsDay <7&&currentDay-paramsDay>=3) {
            //前三天
            time=context.getString(R.string.three_days_ago);
        }else if(currentDay-paramsDay <15&&currentDay-paramsDay >=7){
            //前七天
            time=context.getString(R.string.seven_days_ago);
        }else if(currentDay-paramsDay <30&&currentDay-paramsDay >=15){
            //前十五天
            time=context.getString(R.string.fifteen_days_ago);
        }else if(currentDay-paramsDay >=30){
            time=context.getString(R.string.thirty_days_ago);
        }
        return time;
    }
    /**
     * 获取指定日期对应的周
     *
     * @param week 星期值（1~7）的int值
     * @param context 上下文
     * @return String
     */
    public static String getWeek(int week, Context context) {

        // The order matches Calendar.DAY_OF_WEEK, where Sunday is 1.
        String[] weeks = {
                context.getString(R.string.sunday),
                context.getString(R.string.monday),
                context.getString(R.string.tuesday),
                context.getString(R.string.wednesday),
                context.getString(R.string.thursday),
                context.getString(R.string.friday),
                context.getString(R.string.saturday)
        };
        // Week 2 gives weeks[1], Monday. Values outside 1–7 throw ArrayIndexOutOfBoundsException.
        return weeks[week - 1];
    }
}
