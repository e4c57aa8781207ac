package com.cylavik.eq.student.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * SharePreference操作工具类
 * <p/>
 * 注意，参数 filePath 为文件的路径，创建该文件后，文件就是以 xml 为扩展名的，
 * 所以不需要再传入xml的扩展名，不然生成的会以 xmlxml 为扩展名
 *
 */
public final class SharedPreferenceUtil {

    /**
     * 读取SharedPreference String值
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      要读取的key
     */
    public static String getPreferenceString(Context context, String filePath,
                                             String key) {
        // Missing keys read back as an empty string, so a stored "" cannot be told apart from no
        // value.
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * 保存String值到SharedPreference
     *
     * @param context    上下文
     * @param filePath   配置文件路径
     * @param key        键
     * @param preference 值
     */
    public static void savePreferenceString(Context context, String filePath,
                                            String key, String preference) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString(key, preference);
        // commit writes synchronously and returns only after the write is done. savePreferenceBool
        // uses apply, which writes in the background.
        editor.commit();
    }

    /**
     * 保存Boolean值到SharedPreference
     *
     * @param context    上下文
     * @param filePath   配置文件路径
     * @param key        键
     * @param value      boolean值
     */
    public static void savePreferenceBool(Context context, String filePath,
                                          String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 读取SharedPreference Boolean值
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      要读取的key
     */
    public static boolean getPreferenceBool(Context context, String filePath, String key) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        // A missing key reads back as false.
        return pref.getBoolean(key, false);
    }

    /**
     * 读取SharedPreference Integer值
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      要读取的key
     */
    public static int getPreferenceInt(Context context, String filePath,
                                       String key) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        // A missing key reads back as -1, which is indistinguishable from a stored -1. Reading a
        // key that was stored as a String throws ClassCastException.
        return pref.getInt(key, -1);
    }

    /**
     * 保存Int值到SharedPreference
     *
     * @param context    上下文
     * @param filePath   配置文件路径
     * @param key        键
     * @param preference 值
     */
    public static void savePreferenceInt(Context context, String filePath,
                                         String key, int preference) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt(key, preference);
        editor.commit();
    }

    /**
     * 读取SharedPreference所有值
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public static Map<String, String> getPreferenceMap(Context context,
                                                       String filePath) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);

		/*
         * Map中的value不一定是String，不能按String取出，
		 * 否则会报ClassCastException
		 */
        Map<String, ?> preferenceMapString = pref.getAll();
        Map<String, String> preferenceMap = new HashMap<>();
        // String sets, ints and booleans are all flattened through toString, so the original types
        // are lost in this view.
        for (Entry<String, ?> entry : preferenceMapString.entrySet()) {
            preferenceMap.put(entry.getKey().toString(), entry.getValue()
                    .toString());
        }
        return preferenceMap;
    }

    /**
     * 保存Map值到SharedPreference
     *
     * @param context    上下文
     * @param filePath   配置文件路径
     */
    public static void savePreferenceMap(Context context, String filePath,
                                         Map<String, String> preference) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // A null key or value throws NullPointerException here, before anything is committed.
        for (Entry<String, String> entry : preference.entrySet()) {
            editor.putString(entry.getKey().toString(), entry.getValue().toString());
        }
        editor.commit();
    }

    /**
     * 保存Map值到SharedPreference
     *
     * @param context    上下文
     * @param filePath   配置文件路径
     */
    public static void savePreferenceMapObj(Context context, String filePath,
                                            Map<String, Object> preference) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // Every value is stored as its toString text. An Integer saved this way must be read with
        // getPreferenceString; getPreferenceInt on it throws ClassCastException.
        for (Entry<String, Object> entry : preference.entrySet()) {
            editor.putString(entry.getKey().toString(), entry.getValue().toString());
        }
        editor.commit();
    }

    /**
     * 移除SharePreference的某个属性值
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      要删除值的键
     */
    public static void removePreference(Context context, String filePath,
                                        String key) {
        // If the key is absent, the method returns early and no editor or disk write is made.
        if (isPreferenceNotExist(context, filePath, key))
            return;

        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);

        Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 判断SharedPreference对应的key是否存在
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      键
     */
    public static boolean isPreferenceExist(Context context, String filePath,
                                            String key) {
        SharedPreferences pref = context.getSharedPreferences(filePath, Context.MODE_PRIVATE);

        return pref.contains(key);
    }

    /**
     * 判断SharedPreference对应的key是否不存在
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param key      键
     */
    public static boolean isPreferenceNotExist(Context context, String filePath,
                                               String key) {
        return !isPreferenceExist(context, filePath, key);
    }

    /**
     * 检查SharedPreference是否为空
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public static boolean checkPreferenceIsNull(Context context, String filePath) {
        SharedPreferences pref = context.getSharedPreferences(filePath,
                Context.MODE_PRIVATE);

        Map<String, ?> map = pref.getAll();
        // True when the file holds no keys, including when it has never been written.
        return map.isEmpty();
    }

    /**
     * 清空SharePreference中的值
     *
     * @param context    上下文
     * @param filePath 配置文件路径
     */
    public static void clearPreferenceMap(Context context, String filePath) {
        SharedPreferences pref = context.getSharedPreferences(filePath, Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // Removes every key in this one file only. Other preference files are untouched.
        editor.clear();
        editor.commit();
    }
}
