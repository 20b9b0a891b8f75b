/*
 * Thin static wrappers over blankj TimeUtils that take the caller's SimpleDateFormat; getNowDate
 * returns the same as getNowString. Each method passes time and format straight through, so the
 * string must match the format's pattern for parsing.
 */
package util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date helpers handing on to blankj TimeUtils. */
public class DateUtils {
    public static String getNowString(SimpleDateFormat format) {
        return TimeUtils.getNowString(format);
    }

    public static String getNowDate(SimpleDateFormat format) {
        return getNowString(format);
    }

    public static boolean isLeapYear(String time, SimpleDateFormat format) {
        return TimeUtils.isLeapYear(time, format);
    }

    public static Date parseDate(String time, SimpleDateFormat format) {
        return TimeUtils.string2Date(time, format);
    }

    /** The sign of the date, "水瓶座" ... "摩羯座". */
    public static String getConstellation(String time, SimpleDateFormat format) {
        return TimeUtils.getZodiac(time, format);
    }
}
