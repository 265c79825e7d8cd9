/*
 * Maps the app's language codes to Locales and applies the chosen one. The code is stored through
 * SPUtils and read back by getLanguage. setApplicationLanguage must run first to keep the
 * Application context, which changeLanguage needs in order to update resources right away.
 * setLocal gives a separate configured Context for each Activity. Both paths also change the
 * process-wide default Locale.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * App 语言设置工具
 * 语言代码：1 = 简体中文，2 = English，4 = 繁体中文
 */
public class LanguageUtils {

    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 2;
    public static final int LANGUAGE_CHINESE_TW = 4;

    private static final String SP_APP_LANGUAGE = "sp_app_language";

    /**
     * Null until setApplicationLanguage runs. Until then, changeLanguage only stores the code.
     */
    private static Context sAppContext;

    /**
     * 应用启动时调用：记住 Application 并按已保存的语言设置其资源
     */
    public static void setApplicationLanguage(Context context) {
        sAppContext = context.getApplicationContext();
        updateResources(sAppContext, getLocale(getLanguage()));
    }

    /**
     * 保存语言代码并立即应用到 Application 资源，已打开的界面重建后生效
     */
    public static void changeLanguage(int language) {
        // The code is saved before it is applied, so later setLocal calls from recreated screens
        // read the new value.
        SPUtils.getInstance().saveInterger(SP_APP_LANGUAGE, language);
        if (sAppContext != null) {
            updateResources(sAppContext, getLocale(language));
        }
    }

    /**
     * @return 当前语言代码，未设置时为简体中文
     */
    public static int getLanguage() {
        int language;
        try {
            // If SPUtils has not been initialised, getInterger throws IllegalStateException. That
            // case, like an unset key, yields 0, which maps to simplified Chinese.
            language = SPUtils.getInstance().getInterger(SP_APP_LANGUAGE);
        } catch (IllegalStateException e) {
            language = 0;
        }
        return language == 0 ? LANGUAGE_CHINESE : language;
    }

    /**
     * Activity.attachBaseContext 使用：返回按当前语言配置的 Context（API 24+）
     */
    public static Context setLocal(Context context) {
        Locale locale = getLocale(getLanguage());
        Locale.setDefault(locale);
        // The configuration is copied so the passed Context's own resources are left alone, and
        // only the returned Context carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
        return context.createConfigurationContext(configuration);
    }

    /**
     * Any unlisted code, for example 0 or 3, falls back to simplified Chinese.
     */
    public static Locale getLocale(int language) {
        switch (language) {
            case LANGUAGE_ENGLISH:
                return Locale.ENGLISH;
            case LANGUAGE_CHINESE_TW:
                return Locale.TRADITIONAL_CHINESE;
            case LANGUAGE_CHINESE:
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * Unlike setLocal, this updates the given Context's Resources in place through the deprecated
     * updateConfiguration, so resources already loaded from it switch language.
     */
    @SuppressWarnings("deprecation")
    private static void updateResources(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
        resources.updateConfiguration(configuration, metrics);
    }
}
