/*
 * Switches app text among three language codes by mapping each code to a Locale and pushing it
 * into the JVM default and the resource configurations.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用内语言：代码 "cn" 简体中文、"en" 英文、"kh" 高棉文（当地语言）。
 */
public class AppLanguageUtils {

    /**
     * 把 context 与应用的资源切换到 language 对应的语言，之后取到的字符串即为该语言。
     */
    public static void changeAppLanguage(Context context, String language) {
        Locale locale = getLocale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        // When context is an activity, the application's resources are updated too, so strings
        // read through the application context match.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            updateResources(context.getApplicationContext().getResources(), locale);
        }
    }

    /**
     * 系统语言对应的应用语言代码：中文为 "cn"，高棉文为 "kh"，其余为 "en"。
     */
    public static String getPhoneSystemLanguage(Context context) {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        // Only the primary system locale is checked; for example zh-TW still gives "cn".
        if ("zh".equals(locale.getLanguage())) return "cn";
        if ("km".equals(locale.getLanguage())) return "kh";
        return "en";
    }

    private static Locale getLocale(String language) {
        if ("cn".equals(language)) return Locale.SIMPLIFIED_CHINESE;
        if ("kh".equals(language)) return new Locale("km", "KH");
        // Any unknown or null code falls back to English.
        return Locale.ENGLISH;
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // updateConfiguration changes these Resources in place; views already inflated keep their
        // old text.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
