package com.jalnoren.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date strings. */
public class DateUtil {
    /** Today as yyyy-MM-dd. */
    public static String getCurDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
