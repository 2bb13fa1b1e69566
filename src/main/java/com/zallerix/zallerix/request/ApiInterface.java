/*
 * Acts as one shared registry of callbacks, one slot for each kind of API result: signup, login,
 * the app list, the referrer profile, a generic success-and-message reply, and paged referral and
 * withdrawal lists. Each setter replaces whatever listener that slot held before, so only the
 * latest one registered is kept. Slots stay null until something is set.
 */
package com.zallerix.zallerix.request;

import com.zallerix.zallerix.model.ZalleRixApp;
import com.zallerix.zallerix.model.Referral;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.model.Withdraw;

import java.util.ArrayList;

public class ApiInterface {

    private static ApiInterface instance;

    /**
     * Builds the single instance on the first call, and every later call returns that same object.
     */
    public static ApiInterface getInstance(){
        if(instance==null){
            instance = new ApiInterface();
        }
        return instance;
    }
    
    /**
     * The listener fields are package-private, so classes in this package can read and call them
     * directly.
     */
    OnSignup onSignup;
    public interface OnSignup {
        void done(Boolean success, String message, String accessToken);
    }
    public void setOnSignup(OnSignup onSignup){
        this.onSignup = onSignup;
    }

    OnLogin onLogin;
    public interface OnLogin {
        void done(Boolean success, String message, String accessToken);
    }
    public void setOnLogin(OnLogin onLogin){
        this.onLogin = onLogin;
    }
    
    OnGetApps onGetApps;
    public interface OnGetApps {
        void done(ArrayList<ZalleRixApp> apps);
    }
    public void setOnGetApps(OnGetApps onGetApps){
        this.onGetApps = onGetApps;
    }

    OnGetReferrer onGetReferrer;
    public interface OnGetReferrer {
        void done(Referrer referrer);
    }
    public void setOnGetReferrer(OnGetReferrer onGetReferrer){
        this.onGetReferrer = onGetReferrer;
    }

    OnDefaultResponse onDefaultResponse;
    public interface OnDefaultResponse {
        void done(boolean success, String message);
    }
    public void setOnDefaultResponse(OnDefaultResponse onDefaultResponse){
        this.onDefaultResponse = onDefaultResponse;
    }

    /**
     * hasMoreItems travels with each page, which a caller can pass to QueryHelper.setHasMoreItems.
     */
    OnQueryReferrals onQueryReferrals;
    public interface OnQueryReferrals {
        void done(ArrayList<Referral> referrals, boolean hasMoreItems);
    }
    public void setOnQueryReferrals(OnQueryReferrals onQueryReferrals){
        this.onQueryReferrals = onQueryReferrals;
    }

    OnQueryWithdraws onQueryWithdraws;
    public interface OnQueryWithdraws {
        void done(ArrayList<Withdraw> withdraws, boolean hasMoreItems);
    }
    public void setOnQueryWithdraws(OnQueryWithdraws onQueryWithdraws){
        this.onQueryWithdraws = onQueryWithdraws;
    }

}
