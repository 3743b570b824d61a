/*
 * Checks whether two instants fall on the same calendar day in the default time zone.
 */
package com.fenretia.android.mmshow.forceupdate.utils;

import java.util.Calendar;
import java.util.Date;

public class Utils {

    /**
     * 两个时间是否是同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Null gives false.
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Era, year and day-of-year must all match, so 23:50 and 00:10 the next day give false.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
