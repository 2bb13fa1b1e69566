/*
 * Persists the rating-prompt call counter as an int in the private lib_setting preferences file;
 * setRateUsCounter writes with apply, which commits to disk in the background.
 */
package com.zallerix.zallerix.helper;

import android.content.Context;

public class ADSettings {

    private static final String USER_PREFERENCES = "lib_setting";
    private static final String RATE_US_COUNTER = "rate_counter";

    public static void setRateUsCounter(Context context, int count) {
        context
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putInt(RATE_US_COUNTER, count)
                .apply();
    }

    public static int getRateUsCounter(Context context) {
        return context
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(RATE_US_COUNTER, 0);
    }
}
