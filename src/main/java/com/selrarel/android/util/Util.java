package com.selrarel.android.util;

import java.util.Locale;

public class Util {

    /**
     * The device's language code, such as "ar" or "en".
     */
    public static String getLocal() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isEnglish() {
        return getLocal().equalsIgnoreCase("en");
    }
}
