/*
 * Formats millisecond timestamps as date strings with SimpleDateFormat in Locale.CHINA and the
 * default time zone. The path overload formats the file's last-modified time.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 时间工具类
 */
public class TimeUtils {
    /**
     * 获取固定格式时间。例：2015-05-21
     *
     * @return yyyy-MM-dd
     */
    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    /**
     * 获取固定格式时间。例：2015-05-21
     *
     * @return yyyy-MM-dd
     */
    public static String formatPhotoDate(String path) {
        File file = new File(path);
        // A missing file returns a fixed string, while an existing file's time is formatted in the
        // default time zone.
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        return "1970-01-01";
    }

    /**
     * 获取固定格式时间
     *
     * @return yyyyMMddHHmmss
     */
    public static String formatSystemDate(long timeMillis) {
        return timeFormat(timeMillis, "yyyyMMddHHmmss");
    }

    /**
     * 格式化固定时间格式
     *
     * @param timeMillis 时间 毫秒
     * @param format     时间格式
     * @return 按 format 格式化后的时间
     */
    public static String timeFormat(long timeMillis, String format) {
        // A new formatter per call avoids sharing SimpleDateFormat's mutable state between calls.
        // In a UTC+8 default zone, formatSystemDate(0) gives "19700101080000".
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        Date curDate = new Date(timeMillis);
        return formatter.format(curDate);
    }
}
