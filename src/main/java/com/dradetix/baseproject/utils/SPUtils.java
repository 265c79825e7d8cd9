/*
 * Keeps one SharedPreferences file behind a lazily created singleton. init must run before any
 * read or write, and every accessor goes through getSp, which throws until then. Objects and lists
 * are stored as Gson JSON strings. Missing keys read as "", 0, null or an empty list depending on
 * the type.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * SharedPreferences 工具类
 * 使用前需先调用 {@link #init(Context)}（BaseApplication 中完成）
 * 对象和列表以 Gson 转成的 JSON 字符串保存
 */
public class SPUtils {

    private static final String SP_NAME = "dradetix_sp";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile SPUtils sInstance;

    /**
     * Stays null until init. Calling init again replaces it, although the file name stays the
     * same.
     */
    private SharedPreferences mSharedPreferences;
    private final Gson mGson = new Gson();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化，使用 ApplicationContext
     */
    public void init(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences getSp() {
        if (mSharedPreferences == null) {
            // LanguageUtils.getLanguage catches this exception to fall back to its default
            // language.
            throw new IllegalStateException("SPUtils must be init(Context) before use");
        }
        return mSharedPreferences;
    }

    public void saveString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so reads
        // right after a save already see the new value.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * @return 保存的字符串，不存在时返回空字符串
     */
    public String getString(String key) {
        return getSp().getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void saveInterger(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public int getInterger(String key) {
        // A missing key and a stored 0 both return 0, and the two cannot be told apart here.
        return getSp().getInt(key, 0);
    }

    public void saveLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    /**
     * @return 保存的值，不存在时返回0
     */
    public long getLong(String key) {
        return getSp().getLong(key, 0L);
    }

    /**
     * 保存对象（JSON），传 null 则删除
     */
    public void saveObject(String key, Object object) {
        if (object == null) {
            remove(key);
            return;
        }
        saveString(key, mGson.toJson(object));
    }

    /**
     * @return 读取的对象，不存在或解析失败返回 null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A null default, unlike getString's "", lets an absent key and a stored empty string both
        // end as null.
        String json = getSp().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * 保存列表（JSON 数组），传 null 则删除
     */
    public <T> void saveList(String key, List<T> list) {
        if (list == null) {
            remove(key);
            return;
        }
        saveString(key, mGson.toJson(list));
    }

    /**
     * @return 读取的列表，不存在或解析失败返回空列表（不会返回 null）
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        // Elements are parsed one by one with clazz because a List<T> loses its element type at
        // runtime. If parsing fails partway, the elements already parsed are still returned. A
        // stored value that is not a JSON array makes getAsJsonArray throw, which leaves the list
        // empty.
        List<T> list = new ArrayList<>();
        String json = getSp().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(mGson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return list;
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 是否存在该 key
     */
    public boolean isDataExist(String key) {
        return getSp().contains(key);
    }
}
