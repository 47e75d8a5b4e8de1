package com.ralbetec.jalnoren.baseservice.rest

import com.ralbetec.jalnoren.base.sp.BaseSpUtil

/**
 * The child's play and rest times set in the parent center: use and rest time per session (every
 * day, or apart for weekdays and weekends) and the night rest window.
 */
object RestTimeHelper {
    /** Minutes of one play session; index = slider position. */
    val USETIME = arrayOf("15", "30", "45", "60")
    val USETIMES = arrayOf("15分钟", "30分钟", "45分钟", "60分钟")

    /** Minutes of the rest after a session; index = slider position. */
    val RESTTIME = arrayOf("5", "10", "15", "20")
    val RESTTIMES = arrayOf("5分钟", "10分钟", "15分钟", "20分钟")

    val SLEEP_TIME = listOf("20:00", "20:30", "21:00", "21:30", "22:00", "22:30", "23:00", "23:30", "00:00")
    val WEAKUP_TIME = listOf("05:00", "05:30", "06:00", "06:30", "07:00", "07:30", "08:00", "08:30", "09:00")

    private const val DEFAULT_USE_TIME = "30"
    private const val DEFAULT_REST_TIME = "10"

    private object Store : BaseSpUtil() {
        override fun getSpName(): String = "RestTimeSetting"
    }

    /** True when one setting holds for every day ("0"), false for weekday/weekend ("1"). */
    val isTSDaily: Boolean
        get() = Store.getString("timeSetting", "0") == "0"

    fun setTimeSetting(setting: String) = Store.putString("timeSetting", setting)

    fun getNightRestSwitch(): Boolean = Store.getString("nightRest", "0") == "1"

    fun setNightRestSwitch(isOpen: Boolean) = Store.putString("nightRest", if (isOpen) "1" else "0")

    fun getSleepTime(): String = Store.getString("sleepTime", "21:00")

    fun setSleepTime(time: String) = Store.putString("sleepTime", time)

    fun getWakeUpTime(): String = Store.getString("wakeUpTime", "07:00")

    fun setWakeUpTime(time: String) = Store.putString("wakeUpTime", time)

    fun getDailyUseTime(): String = Store.getString("dailyUseTime", DEFAULT_USE_TIME)

    fun setDailyUseTime(time: String) = Store.putString("dailyUseTime", time)

    fun getDailyRestTime(): String = Store.getString("dailyRestTime", DEFAULT_REST_TIME)

    fun setDailyRestTime(time: String) = Store.putString("dailyRestTime", time)

    fun getWeekdayUseTime(): String = Store.getString("weekdayUseTime", DEFAULT_USE_TIME)

    fun setWeekdayUseTime(time: String) = Store.putString("weekdayUseTime", time)

    fun getWeekdayRestTime(): String = Store.getString("weekdayRestTime", DEFAULT_REST_TIME)

    fun setWeekdayRestTime(time: String) = Store.putString("weekdayRestTime", time)

    fun getWeekendUseTime(): String = Store.getString("weekendUseTime", DEFAULT_USE_TIME)

    fun setWeekendUseTime(time: String) = Store.putString("weekendUseTime", time)

    fun getWeekendRestTime(): String = Store.getString("weekendRestTime", DEFAULT_REST_TIME)

    fun setWeekendRestTime(time: String) = Store.putString("weekendRestTime", time)
}
