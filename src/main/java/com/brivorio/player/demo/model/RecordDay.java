/*
 * Day bounds and hour coverage for the record queries; start and end work on a clone, so the
 * caller's calendar is left as it was.
 */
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
        // Next midnight minus one second gives 23:59:59 of the same day.
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar;
    }

    /* 一段录像在 dayStart 到 dayEnd 这一天内经过的小时 */
    static List<Integer> hours(Calendar dayStart, Calendar dayEnd, Calendar startTime, Calendar stopTime) {
        List<Integer> hours = new ArrayList<>();
        // Hours are clipped to the day: a recording from 23:30 the day before to 00:20 yields only
        // hour 0, and one from 22:40 to 23:05 yields 22 and 23.
        int first = startTime.before(dayStart) ? 0 : startTime.get(Calendar.HOUR_OF_DAY);
        int last = stopTime.after(dayEnd) ? 23 : stopTime.get(Calendar.HOUR_OF_DAY);
        for (int hour = first; hour <= last; hour++) {
            hours.add(hour);
        }
        return hours;
    }
}
