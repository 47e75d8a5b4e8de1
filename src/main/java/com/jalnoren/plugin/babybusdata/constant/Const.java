package com.jalnoren.plugin.babybusdata.constant;

/** The data collection's values of this run: app info, the collect switch and the session times (seconds). */
public class Const {
    public static String VER;
    public static String DEV;
    public static String AID;
    public static String CHANNEL;
    /** The server's collect switch: "1" = base data is collected. */
    public static String BASE_STATUS;

    public static long APP_REG;
    public static long LAST;
    public static long LOGIN;
    public static long LOGOUT;
    public static long PLAYT;
}
