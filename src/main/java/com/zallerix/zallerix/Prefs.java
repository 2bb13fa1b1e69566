/*
 * Stores and reads three strings (an auth token, a referrer id and an affiliate id) in one private
 * SharedPreferences file, through a lazily created shared object. Each setter commits with
 * apply(), and each getter returns an empty string for a key that was never set. Every call takes
 * a Context because the object keeps none.
 */
package com.zallerix.zallerix;

import android.content.Context;

public class Prefs {

    /**
     * All three keys share this one private file.
     */
    private static final String USER_PREFERENCES = "user_prefs";
    private static final String TOKEN = "auth_token";
    private static final String REFERRER_ID = "referrer_id";
    private static final String AFFILIATE_ID = "affiliate_id";
    private static Prefs instance;

    /**
     * Creates the object on the first call and hands back that same object afterwards.
     */
    public static Prefs getInstance(){
        if(instance == null)
            instance = new Prefs();
        return instance;
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * following getReferrerId already sees the new id.
     */
    public void setReferrerId(Context context, String id){
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(REFERRER_ID, id).apply();
    }

    public String getReferrerId(Context context){
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(REFERRER_ID,"");
    }

    public void setToken(Context context, String token){
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply();
    }

    public String getToken(Context context){
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(TOKEN,"");
    }

    public void setAffiliateId(Context context, String affiliateId){
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(AFFILIATE_ID, affiliateId).apply();
    }

    /**
     * Reads the key that setAffiliateId writes.
     */
    public String getAffiliate(Context context){
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(AFFILIATE_ID,"");
    }

}
