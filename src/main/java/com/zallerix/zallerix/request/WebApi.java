/*
 * Wraps the referral backend's HTTP endpoints in one shared object. Each public method builds an
 * OkHttp request (a form body for writes, a query string for list reads), queues it, and reports
 * the result by calling a listener field on the shared ApiInterface instead of returning a value.
 * Response bodies are read as text and picked apart through ADJson with a default for every field,
 * then turned into app, referrer, referral and withdrawal models. Calls made for a signed-in user
 * send the token stored in Prefs as the Authorization header, so signup or login must have stored
 * one first.
 */
package com.zallerix.zallerix.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.helper.ADJson;
import com.zallerix.zallerix.model.ZalleRixApp;
import com.zallerix.zallerix.model.ZalleRixSubscription;
import com.zallerix.zallerix.model.Referral;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.model.Withdraw;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * One OkHttpClient is held by the singleton, so every request below shares its connection pool and
 * dispatcher threads instead of each call creating its own.
 */
public class WebApi {
    //==============================================================================================
    // singleton
    //==============================================================================================
    private static final WebApi instance = new WebApi();
    /**
     * The instance is created during class initialisation, so no locking is needed and every
     * caller gets the same client and the same listener set.
     */
    public static WebApi getInstance() {
       return instance;
    }
    //==============================================================================================

    //==============================================================================================
    // attributes
    //==============================================================================================
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Listener fields on this object are read when a response arrives, not when the request is
     * sent. Replacing a listener while a call is in flight therefore sends that call's reply to
     * the new listener. Most account, payment, delete and logout methods share onDefaultResponse,
     * so overlapping calls report to whichever listener is set at the time.
     */
    public final ApiInterface apiInterfaces = ApiInterface.getInstance();
    //==============================================================================================

    //==============================================================================================
    // methods
    //==============================================================================================

    public void signup(String fullName, String email, String password) {
        // The three values go out as form-encoded POST fields under these exact keys, which the
        // signup endpoint reads by name.
        FormBody.Builder body = new FormBody.Builder()
                .add("fullName", fullName)
                .add("email", email)
                .add("password", password);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_SIGNUP)
                .post(body.build())
                .build();
        // enqueue returns at once and runs the request on an OkHttp worker thread. Both callbacks
        // run on that thread too, so a listener that updates views must switch to the main thread
        // itself.
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // A connection or I/O failure reports success false and puts the exception's
                // localized message in the message slot, with a fixed text as the third argument.
                apiInterfaces.onSignup.done(false, exception.getLocalizedMessage(), "Oh! something went wrong");
            }
            // onResponse runs for any HTTP reply, including error statuses, so success is taken
            // only from the JSON "success" flag, not from the status code.
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once; all parsing below works from this copy.
                String body = response.body().string();
                // Each key has its own fallback: a reply without "success" counts as false, a
                // missing "message" becomes the generic retry text, and a missing "token" becomes
                // an empty string rather than null.
                apiInterfaces.onSignup.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "Something went wrong, please try again later."),
                        ADJson.getInstance().getString(body, "token", "")
                );
            }
        });
    }

    /**
     * Same flow as signup with only email and password sent, and the result goes to onLogin
     * instead of onSignup.
     */
    public void login(String email, String password) {
        FormBody.Builder body = new FormBody.Builder()
                .add("email", email)
                .add("password", password);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_LOGIN)
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onLogin.done(false, exception.getLocalizedMessage(), "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onLogin.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "Something went wrong, please try again later."),
                        ADJson.getInstance().getString(body, "token", "")
                );
            }
        });
    }

    /**
     * Only the email is sent. The result goes through the shared onDefaultResponse listener, and a
     * reply without a message yields an empty string.
     */
    public void requestNewPassword(String email) {
        FormBody.Builder body = new FormBody.Builder()
                .add("email", email);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_PASSWORD_FORGOT)
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // The network failure path passes only a fixed text; the exception's own message
                // is dropped here.
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * No Authorization header is added, so this request does not depend on a stored token and can
     * run before login. No method is set, so the builder sends a GET.
     */
    public void getApps() {
        Request request = new Request.Builder()
                .url(Url.API_SETTINGS_ZALLERIX)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // null marks a network failure. A reply that arrives always yields a list, even
                // when it is empty.
                apiInterfaces.onGetApps.done(null);
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                ArrayList<ZalleRixApp> zalleRixApps = new ArrayList<>();
                // The whole reply body is treated as a JSON array of app objects. Each element is
                // turned back into a JSON string so the same key-based ADJson getters can read it.
                JSONArray appsJsonArray = ADJson.getInstance().getJsonArray(body);
                for (int i = 0; i < appsJsonArray.length(); i++) {
                    String appJson = ADJson.getInstance().getJsonStringFromJsonArray(appsJsonArray, i);
                    ArrayList<ZalleRixSubscription> zalleRixSubscriptions = new ArrayList<>();
                    // The "subscriptions" value is first read as a string and then parsed again as
                    // an array, so each app carries its own nested list, built before the app
                    // itself.
                    JSONArray subscriptionsJsonArray = ADJson.getInstance()
                            .getJsonArray(ADJson.getInstance().getString(appJson, "subscriptions", ""));
                    for (int j = 0; j < subscriptionsJsonArray.length(); j++){
                        String subscriptionJson = ADJson.getInstance().getJsonStringFromJsonArray(subscriptionsJsonArray, j);
                        // For example, an entry {"name":"Pro","price":4.99} becomes a subscription
                        // named "Pro" at 4.99. A missing price becomes 0.0 and a missing name
                        // becomes "".
                        zalleRixSubscriptions.add(
                                new ZalleRixSubscription(
                                        ADJson.getInstance().getString(subscriptionJson, "name", ""),
                                        ADJson.getInstance().getDouble(subscriptionJson, "price", 0.0)
                                ));
                    }
                    // The arguments are positional, so they must stay in the order of the
                    // ZalleRixApp constructor.
                    zalleRixApps.add(new ZalleRixApp(
                            ADJson.getInstance().getString(appJson, "id", ""),
                            ADJson.getInstance().getString(appJson, "name", ""),
                            ADJson.getInstance().getInt(appJson, "commission", 0),
                            ADJson.getInstance().getString(appJson, "icon", ""),
                            ADJson.getInstance().getString(appJson, "description", ""),
                            ADJson.getInstance().getString(appJson, "referralUrl", ""),
                            ADJson.getInstance().getString(appJson, "shareText", ""),
                            zalleRixSubscriptions
                    ));
                }
                // The listener gets the list only after every app and its subscriptions are
                // parsed. Nothing is passed for a partly read array.
                apiInterfaces.onGetApps.done(zalleRixApps);
            }
        });
    }

    /**
     * Fetches the signed-in referrer's profile. The Context is needed only so Prefs can read the
     * stored token for the header.
     */
    public void getReferrer(Context context) {
        Request request = new Request.Builder()
                .url(Url.API_REFERRER)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // Both a network failure here and a reply whose success flag is false pass null,
                // so the listener cannot tell the two apart.
                apiInterfaces.onGetReferrer.done(null);
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                // The reply's own success flag decides whether the "referrer" object is parsed at
                // all. Without it the fields below are never read.
                if (ADJson.getInstance().getBool(body, "success", false)) {
                    // The nested "referrer" object is taken out as a string and read key by key.
                    // Counts such as clicks and conversions are read as int, money values as
                    // double, and createdAt also as a double.
                    String referrerJson = ADJson.getInstance().getString(body, "referrer", "");
                    // The arguments are positional and must stay in the order of the Referrer
                    // constructor. Swapping two values of the same type, such as earnings and
                    // paid, would still compile but store wrong data.
                    Referrer referrer = new Referrer(
                            ADJson.getInstance().getString(referrerJson, "_id", ""),
                            ADJson.getInstance().getString(referrerJson, "email", ""),
                            ADJson.getInstance().getString(referrerJson, "affiliateId", ""),
                            ADJson.getInstance().getBool(referrerJson, "isVerified", false),
                            ADJson.getInstance().getBool(referrerJson, "isBlocked", false),
                            ADJson.getInstance().getString(referrerJson, "fullName", ""),
                            ADJson.getInstance().getInt(referrerJson, "clicks", 0),
                            ADJson.getInstance().getInt(referrerJson, "referrals", 0),
                            ADJson.getInstance().getInt(referrerJson, "conversions", 0),
                            ADJson.getInstance().getDouble(referrerJson, "earnings", 0.0),
                            ADJson.getInstance().getDouble(referrerJson, "earningsTotal", 0.0),
                            ADJson.getInstance().getDouble(referrerJson, "paid", 0.0),
                            ADJson.getInstance().getString(referrerJson, "paymentMethod", ""),
                            ADJson.getInstance().getString(referrerJson, "paymentId", ""),
                            ADJson.getInstance().getDouble(referrerJson, "createdAt", 0.0)
                    );
                    apiInterfaces.onGetReferrer.done(referrer);
                } else {
                    apiInterfaces.onGetReferrer.done(null);
                }
            }
        });
    }

    /**
     * Sends the new name and email as a form body with PUT, authorised by the stored token. The
     * result goes to the shared onDefaultResponse listener.
     */
    public void updateAccount(Context context, String fullName, String email) {
        FormBody.Builder body = new FormBody.Builder()
                .add("fullName", fullName)
                .add("email", email);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_SETTINGS)
                .put(body.build())
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * Both the old and the new password are sent so the server can check the old one. Any message
     * it returns is passed through unchanged.
     */
    public void changePassword(Context context, String oldPassword, String newPassword) {
        FormBody.Builder body = new FormBody.Builder()
                .add("oldPassword", oldPassword)
                .add("newPassword", newPassword);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_SETTINGS_PASSWORD)
                .put(body.build())
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * Calling addHeader before put makes no difference, because the builder applies both to the
     * same request. Only the verb and the URL set this apart from updateAccount.
     */
    public void updatePaymentDetails(Context context, String paymentId, String paymentMethod) {
        FormBody.Builder body = new FormBody.Builder()
                .add("paymentId", paymentId)
                .add("paymentMethod", paymentMethod);
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_SETTINGS_PAYMENT)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .put(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * The amount is passed as a string and sent exactly as the caller formatted it. This method
     * does no parsing or range check on it.
     */
    public void requestPayment(Context context, String paymentId, String paymentMethod, String amount) {
        FormBody.Builder body = new FormBody.Builder()
                .add("paymentId", paymentId)
                .add("paymentMethod", paymentMethod)
                .add("amount", amount);
        Request request = new Request.Builder()
                .url(Url.API_WITHDRAW_REQUEST)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * Builds the query by concatenating strings. For example, skip 20, limit 10 and affiliateId
     * "abc" produce Url.API_REFERRAL + "?skip=20&limit=10&affiliateId=abc".
     */
    public void queryReferrals(Context context, int skip, int limit, String affiliateId) {
        Request request = new Request.Builder()
                .url(Url.API_REFERRAL + "?skip=" + skip + "&limit=" + limit + "&affiliateId=" + affiliateId)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // null together with hasNext false marks a network failure. A reply that arrives
                // always passes a list, even when it is empty.
                apiInterfaces.onQueryReferrals.done(null, false);
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                ArrayList<Referral> referrals = new ArrayList<>();
                // The page of results is read from the "referralArray" key, first as text and then
                // parsed as an array, the same two-step pattern used for subscriptions.
                JSONArray referralsJsonArray = ADJson.getInstance()
                        .getJsonArray(ADJson.getInstance().getString(body, "referralArray", ""));
                for (int i = 0; i < referralsJsonArray.length(); i++) {
                    String referralJson = ADJson.getInstance().getJsonStringFromJsonArray(referralsJsonArray, i);
                    // createdAt is read as a double, like the other timestamps in this class.
                    // Missing string fields become "" so the model never receives null from these
                    // getters.
                    referrals.add(new Referral(
                            ADJson.getInstance().getString(referralJson, "affiliateId", ""),
                            ADJson.getInstance().getString(referralJson, "status", ""),
                            ADJson.getInstance().getString(referralJson, "appName", ""),
                            ADJson.getInstance().getString(referralJson, "appIcon", ""),
                            ADJson.getInstance().getDouble(referralJson, "createdAt", 0.0)
                    ));
                }
                // hasNext comes from the reply and defaults to false, so a reply without the flag
                // tells the caller there is no further page.
                apiInterfaces.onQueryReferrals.done(
                        referrals,
                        ADJson.getInstance().getBool(body, "hasNext", false)
                );
            }
        });
    }

    /**
     * Same paging pattern as queryReferrals but with no affiliateId filter. Only skip and limit go
     * in the query, and the server picks the user from the token.
     */
    public void queryWithdrawals(Context context, int skip, int limit) {
        Request request = new Request.Builder()
                .url(Url.API_WITHDRAW + "?skip=" + skip + "&limit=" + limit)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onQueryWithdraws.done(null, false);
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                ArrayList<Withdraw> withdraws = new ArrayList<>();
                JSONArray withdrawsJsonArray = ADJson.getInstance()
                        .getJsonArray(ADJson.getInstance().getString(body, "withdrawArray", ""));
                for (int i = 0; i < withdrawsJsonArray.length(); i++) {
                    String withdrawJson = ADJson.getInstance().getJsonStringFromJsonArray(withdrawsJsonArray, i);
                    // Arguments are positional in the order of the Withdraw constructor. A missing
                    // "complete" counts as not complete, and missing createdAt and updatedAt both
                    // become 0.0.
                    withdraws.add(new Withdraw(
                            ADJson.getInstance().getString(withdrawJson, "paymentMethod", ""),
                            ADJson.getInstance().getString(withdrawJson, "paymentId", ""),
                            ADJson.getInstance().getDouble(withdrawJson, "amount", 0.0),
                            ADJson.getInstance().getBool(withdrawJson, "complete", false),
                            ADJson.getInstance().getDouble(withdrawJson, "createdAt", 0.0),
                            ADJson.getInstance().getDouble(withdrawJson, "updatedAt", 0.0)
                    ));
                }
                // The list and the hasNext flag arrive together in one call, so the caller can add
                // the page and decide whether to request the next one in the same step.
                apiInterfaces.onQueryWithdraws.done(
                        withdraws,
                        ADJson.getInstance().getBool(body, "hasNext", false)
                );
            }
        });
    }

    /**
     * Sends DELETE with no body. Only the token in the header tells the server which account to
     * remove.
     */
    public void deleteAccount(Context context) {
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_DELETE)
                .delete()
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    /**
     * No method is set, so the builder sends a GET with the token header. This method does not
     * clear the token stored in Prefs; it only reports the server's answer through
     * onDefaultResponse.
     */
    public void logout(Context context) {
        Request request = new Request.Builder()
                .url(Url.API_REFERRER_LOGOUT)
                .addHeader("Authorization", Prefs.getInstance().getToken(context))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                apiInterfaces.onDefaultResponse.done(false, "Oh! something went wrong");
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                apiInterfaces.onDefaultResponse.done(
                        ADJson.getInstance().getBool(body, "success", false),
                        ADJson.getInstance().getString(body, "message", "")
                );
            }
        });
    }

    //==============================================================================================
}
