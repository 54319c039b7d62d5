package com.brivorio.player.demo.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 录像查询用的日期计算
 */
class RecordDay {

    /* 当天 00:00:00 */
    static Calendar start(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /* 当天 23:59:59 */
    static Calendar end(Calendar day) {
        Calendar calendar = start(day);
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar;
    }

    /* 一段录像经过的小时(同一天内) */
    static List<Integer> hours(Calendar startTime, Calendar stopTime) {
        List<Integer> hours = new ArrayList<>();
        int last = stopTime.get(Calendar.DATE) == startTime.get(Calendar.DATE) ? stopTime.get(Calendar.HOUR_OF_DAY) : 23;
        for (int hour = startTime.get(Calendar.HOUR_OF_DAY); hour <= last; hour++) {
            hours.add(hour);
        }
        return hours;
    }
}
