package com.zallerix.zallerix.request;

public class Url {

    /**
     * Base address for every endpoint below. The static constants call it once, when the class
     * initializes, so they keep the value from that moment. The system property zallerix.mainUrl
     * points a run elsewhere, such as at the backend stand-in on this machine.
     */
    public static String MAIN_URL(){
        return System.getProperty("zallerix.mainUrl", "https://referral-api.example");
    }

    /**
     * These endpoints are package-private, so only code in the request package can reach them.
     */
    static final String API_REFERRER_SIGNUP =           MAIN_URL() + "/api/referrer/signup";
    static final String API_REFERRER_LOGIN =            MAIN_URL() + "/api/referrer/login";
    static final String API_REFERRER_PASSWORD_FORGOT =  MAIN_URL() + "/api/referrer/password/forgot";

    static final String API_SETTINGS_ZALLERIX =                     MAIN_URL() + "/api/settings/zallerix";
    static final String API_REFERRER =                              MAIN_URL() + "/api/referrer";
    static final String API_REFERRER_SETTINGS =                     MAIN_URL() + "/api/referrer/settings";
    static final String API_REFERRER_SETTINGS_PASSWORD =            MAIN_URL() + "/api/referrer/settings/password";
    static final String API_REFERRER_SETTINGS_PAYMENT =             MAIN_URL() + "/api/referrer/settings/payment";
    static final String API_REFERRAL =                              MAIN_URL() + "/api/referral";
    static final String API_WITHDRAW =                              MAIN_URL() + "/api/withdraw";
    static final String API_WITHDRAW_REQUEST =                      MAIN_URL() + "/api/withdraw/request";
    static final String API_REFERRER_DELETE =                       MAIN_URL() + "/api/referrer/delete";
    static final String API_REFERRER_LOGOUT =                       MAIN_URL() + "/api/referrer/logout";

    /**
     * Public pages, not API endpoints. Each one is the base address plus a path, usable from
     * outside this package.
     */
    public static final String TOS =                      MAIN_URL() + "/zallerix/tos";
    public static final String PRIVACY =                  MAIN_URL() + "/zallerix/privacy";
    public static final String MY_DATA =                  MAIN_URL() + "/zallerix/mydata";
}
