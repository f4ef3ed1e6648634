/*
 * Wraps two private SharedPreferences files. The "iwater" file holds typed int, long, String and
 * boolean values through matching put and get pairs, and each call opens the file by name. The
 * CID_CONFIG file holds String values read by rSOFT_Config and written by wSOFT_Config. Keys in
 * one file are invisible to the other, so a value must be read through the same family of methods
 * that wrote it. Typed puts use apply, while wSOFT_Config uses commit.
 */
package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.system.SystemConfigkey;

/**
 * SharedPreferences工具类，方便存取数据
 */
public class SharedPreferencesUtil {

    /**
     * 配置文件名
     */
    private static final String FILE_NAME = "iwater";

    /**
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putIntExtra(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk later, so reads in the
        // same process see the new value immediately.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * @param context      上下文
     * @param key          键
     * @param defaultValue 获取key对应的value值，如果key对应的value值不存在，则返回默认值
     * @return value值
     */
    public static int getIntExtra(Context context, String key, int defaultValue) {
        SharedPreferences files = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // If the key holds a value of a different type, getInt throws ClassCastException rather
        // than returning the default.
        return files.getInt(key, defaultValue);
    }

    /**
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putLongExtra(Context context, String key, long value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * @param context      上下文
     * @param key          key
     * @param defaultValue 获取key对应的value值，如果key对应的value值不存在，则返回默认值
     * @return value值
     */
    public static long getLongExtra(Context context, String key, long defaultValue) {
        SharedPreferences files = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return files.getLong(key, defaultValue);
    }

    /**
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void putStringExtra(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * @param context      上下文
     * @param key          key
     * @param defaultValue 获取key对应的value值，如果key对应的value值不存在，则返回默认值
     * @return value值
     */
    public static String getStringExtra(Context context, String key, String defaultValue) {
        SharedPreferences files = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue only when the key is absent, so a stored empty string is returned
        // as is.
        return files.getString(key, defaultValue);
    }

    /**
     * @param context      上下文
     * @param key          key
     * @param defaultValue 获取key对应的value值，如果key对应的value值不存在，则返回默认值
     * @return value值
     */
    public static boolean getBooleanExtra(Context context, String key, boolean defaultValue) {
        SharedPreferences files = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return files.getBoolean(key, defaultValue);
    }

    /**
     * @param context 上下文
     * @param key     key
     * @param value   value
     */
    public static void putBooleanExtra(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 读取SOFT_Config文件数据
     *
     * @param context      上下文
     * @param str_key      读取配置键
     * @return String      配置值
     */
    public static String rSOFT_Config(Context context, String str_key) {
        // Reads from the CID_CONFIG file, not from "iwater", so values stored with putStringExtra
        // are not found here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SystemConfigkey.CID_CONFIG, Context.MODE_PRIVATE);
        // Returns null when the key has never been written.
        return sharedPreferences.getString(str_key, null);
    }

    // 写入配置信息到SOFT_Config文件中
    public static void wSOFT_Config(Context context, String str_key, String str_value) {
        SharedPreferences.Editor SOFT_Config_editor = context.getSharedPreferences(SystemConfigkey.CID_CONFIG, Context.MODE_PRIVATE).edit();
        SOFT_Config_editor.putString(str_key, str_value);
        // commit writes to disk synchronously before returning, so callers can rely on the value
        // being saved. Its boolean success result is ignored.
        SOFT_Config_editor.commit();
    }


}
