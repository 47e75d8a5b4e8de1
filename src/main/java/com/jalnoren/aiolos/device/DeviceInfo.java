/*
 * Static helpers that read device and environment signals: the newest modification time of three
 * fixed app data directories across all storage volumes, root and emulator flags from the
 * DeviceState singleton, and charging, SIM, battery, brightness and serving-cell values. Each call
 * queries the system afresh, and no state is kept between calls. Most readers catch failures and
 * return a sentinel (0, -1 or an empty Cell) instead of throwing. Cache cleaning and the
 * single-instance lock are passed straight to the CacheCleaner and InstanceLock singletons.
 */
package com.jalnoren.aiolos.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.RequiresApi;

import com.jalnoren.aiolos.pojo.DeviceExtraBean;

import java.io.File;

public class DeviceInfo {

    /**
     * 获取QQ缓存最新时间戳
     *
     * @param mContext 上下文
     * @return timestamp
     */
    public static long getQqCacheTime(Context mContext) {
        // The suffix is appended to each volume root, so it must begin with a slash.
        return getLatestModifiedTime(mContext, "/Android/data/com.tencent.mobileqq/files");
    }

    /**
     * 获取微信缓存最新时间戳
     *
     * @param mContext 上下文
     * @return timestamp
     */
    public static long getWeChatCacheTime(Context mContext) {
        return getLatestModifiedTime(mContext, "/Android/data/com.tencent.mm/MicroMsg");
    }

    /**
     * 获取支付宝缓存最新时间戳
     *
     * @param mContext 上下文
     * @return timestamp
     */
    public static long getAlipayCacheTime(Context mContext) {
        return getLatestModifiedTime(mContext, "/Android/data/com.eg.android.AlipayGphone/cache");
    }

    /**
     * 获取最新修改时间
     *
     * @param mContext       上下文对象
     * @param appCachePrefix appCachePrefix
     * @return timestamp
     */
    private static long getLatestModifiedTime(Context mContext, String appCachePrefix) {
        // Stays 0 when the directory exists on no volume, so 0 means "not found" to callers.
        long result = 0;

        // Every mounted volume is checked, for example internal storage and a removable card; the
        // newest time wins.
        for (StorageHelper.StoragePath storagePath
                : StorageHelper.toStoragePaths(StorageHelper.getVolumeList(mContext))) {
            File file = new File(storagePath.path + appCachePrefix);
            // Example: volume A holds the directory modified at 1000 and volume B lacks it; A sets
            // result to 1000 and B is skipped.
            if (file.exists() && result < file.lastModified()) {
                result = file.lastModified();
            }
        }
        return result;
    }

    /**
     * 是否Root过
     *
     * @return Root状态
     */
    public static boolean isRooted() {
        return DeviceState.getInstance().isRooted();
    }

    /**
     * 是否为虚拟机
     *
     * @return emulator or not
     */
    public static boolean isEmulator() {
        return DeviceState.getInstance().isEmulator();
    }

    /**
     * 是否在充电
     *
     * @param mContext 上下文对象
     * @return charging
     */
    public static boolean isCharging(Context mContext) {
        // Passing a null receiver registers nothing and only returns the last sticky battery
        // broadcast.
        Intent batteryStatus = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only 0 means unplugged, so any nonzero value reads as charging, including the -1 default
        // when the extra is absent.
        return plugged != 0;
    }

    /**
     * 判断是否有SIM卡
     * @param mContext 上下文对象
     * @return SIM卡状态
     */
    public static boolean hasSimCard(Context mContext) {

        // Defaults to present; only ABSENT and UNKNOWN clear it, so states such as PIN-required or
        // locked still count as having a card.
        boolean result = true;

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();

        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false; break;
        }
        return result;

    }

    /**
     * 获取电量，取不到时返回-1
     * @return 电池电量
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getBatteryLevel(Context context) {
        // Stays -1 if the service lookup or the property read throws.
        int level = -1;
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // The capacity property is the remaining charge as a percentage.
            level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * 获取亮度值
     *
     * @param mContext 上下文对象
     * @return 亮度值
     */
    public static int getScreenBrightness(Context mContext) {
        // Returned unchanged when the setting is not found.
        int nowBrightnessValue = -1;
        try {
            ContentResolver resolver = mContext.getContentResolver();
            // Reads the system brightness setting, usually in the 0 to 255 range.
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 获取基站信息
     * @param context 上下文对象
     * @return cell info
     */
    public static DeviceExtraBean.Cell getCellInfo(Context context) {
        // Any exception, such as a missing location permission, falls through to the empty Cell
        // below.
        try {
            String mcc = "";
            String mnc = "";
            int cid = -1;
            int lac = -1;

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // A null location means no serving cell, which also yields the empty Cell.
            CellLocation location = telephonyManager.getCellLocation();
            if (location != null) {
                String operator = telephonyManager.getNetworkOperator();
                // 返回值MCC + MNC
                if (operator.length() >= 3) {
                    // Example: an operator string "12345" gives mcc "123" and, below, mnc "45".
                    mcc = operator.substring(0, 3);
                }
                // A string of exactly three characters leaves mnc empty.
                if (operator.length() > 3) {
                    mnc = operator.substring(3);
                }

                // The cast follows the phone type; for CDMA the base station id serves as cid and
                // the network id as lac.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                    cid = cdmaCellLocation.getBaseStationId();
                    lac = cdmaCellLocation.getNetworkId();
                } else {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                    cid = gsmCellLocation.getCid();
                    lac = gsmCellLocation.getLac();
                }

                // The constructor takes lac before cid, the reverse of the local declaration
                // order.
                return new DeviceExtraBean.Cell(mcc, mnc, lac, cid);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DeviceExtraBean.Cell();
    }

    /**
     * 清理缓存
     *
     * @param context  上下文
     * @param callback 结果回调
     */
    public static boolean cleanCache(Context context, ResultCallback callback) {
        return CacheCleaner.getInstance().clean(context, callback);
    }

    /**
     * 尝试申请锁
     *
     * @param lock     锁的名称
     * @param callback 失败回调
     * @return 锁已被占用时为 true
     */
    public static boolean tryAcquireLock(String lock, FailureCallback callback) {
        // Note the inverted meaning: true means another process already holds the name.
        return InstanceLock.getInstance().tryLock(lock, callback);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
