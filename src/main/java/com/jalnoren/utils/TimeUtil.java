package com.jalnoren.utils;

import java.util.Calendar;

/** Time values. */
public class TimeUtil {
    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
