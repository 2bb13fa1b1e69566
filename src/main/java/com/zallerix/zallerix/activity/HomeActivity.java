/*
 * Shows the signed-in user's current balance, total earnings and a list of apps, and opens the
 * settings, referral statistics, withdraw and info screens. onCreate builds the views, and then
 * initData sets reply listeners on the shared WebApi instance and sends the referrer and apps
 * requests. Each reply is moved to the UI thread before any view changes. The referrer from the
 * latest reply is kept in a field and passed as an extra to the three screens it opens, so screens
 * opened before the first reply receive null. Pulling to refresh runs initData again.
 */
package com.zallerix.zallerix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.adapter.AppsAdapter;
import com.zallerix.zallerix.model.ZalleRixApp;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.request.WebApi;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    Context context;
    Activity activity;
    Button btnSettings,btnStatistics,btnWithdraw;
    TextView txtCurrentBalance,txtTotalEarnings,txtTitle,txtBtnInfo;
    ImageView imgSplash;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final ArrayList<ZalleRixApp> appsArray = new ArrayList<>();
    /**
     * Set only by the referrer reply. A null reply also clears it, so screens opened after that
     * receive null.
     */
    private Referrer referrer;
    WebApi api = WebApi.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        activity = this;
        initViews();
        // The callback takes every back press, so the back key never closes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button
            }
        });
    }

    private void initViews() {
        txtTitle = findViewById(R.id.txt_title);
        btnSettings = findViewById(R.id.btn_settings);
        btnSettings.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(),SettingsActivity.class);
            intent.putExtra("referrer", referrer);
            startActivity(intent);
        });
        btnStatistics = findViewById(R.id.btn_statistics);
        btnStatistics.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(),ReferralActivity.class);
            intent.putExtra("referrer", referrer);
            startActivity(intent);
        });
        txtCurrentBalance = findViewById(R.id.txt_current_balance);
        txtTotalEarnings = findViewById(R.id.txt_total_earnings);
        btnWithdraw = findViewById(R.id.btn_withdraw);
        btnWithdraw.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(),WithdrawActivity.class);
            intent.putExtra("referrer", referrer);
            startActivity(intent);
        });
        txtBtnInfo = findViewById(R.id.txt_btn_info);
        txtBtnInfo.setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(),InfoActivity.class)));
        imgSplash = findViewById(R.id.img_splash);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this::initData);
        swipeRefreshLayout.setColorSchemeColors(getColor(R.color.colorOrange), getColor(R.color.colorOrangeLight));
        mRecyclerView = findViewById(R.id.recycle_view_apps);
        // The adapter must exist before initData runs, because the apps reply reaches the list
        // only through mAdapter.
        initRecycleView();
        initData();
    }

    private void initData() {
        // The splash stays up until the referrer reply arrives. The apps reply neither hides it
        // nor stops the refresh spinner.
        imgSplash.setVisibility(View.VISIBLE);
        api.apiInterfaces.setOnGetReferrer(referrer ->
            this.runOnUiThread(() -> {
                imgSplash.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                this.referrer = referrer;
                // On a null reply the splash and spinner are still cleared, but the balance texts
                // keep their previous values and nothing is saved to Prefs.
                if(referrer == null) return;
                txtCurrentBalance.setText("$"+referrer.getEarnings());
                txtTotalEarnings.setText("$"+referrer.getEarningsTotal());
                // The ids are stored for later use. ReferralActivity reads an affiliate value from
                // Prefs for its query.
                Prefs.getInstance().setReferrerId(context,referrer.get_id());
                Prefs.getInstance().setAffiliateId(context,referrer.getAffiliateId());
            })
        );
        // Each listener is set before its request is sent, so the reply has a handler waiting for
        // it.
        api.getReferrer(context);
        api.apiInterfaces.setOnGetApps(apps ->
                this.runOnUiThread(() -> {
                    // A null apps reply is ignored and the current rows stay.
                    if(apps == null) return;
                    if (mAdapter instanceof AppsAdapter) {
                        ((AppsAdapter) mAdapter).swapData(apps);
                    }
                })
        );
        api.getApps();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // appsArray is only the initial empty data. Later rows come in through swapData.
        mAdapter = new AppsAdapter(context,appsArray);
        mRecyclerView.setAdapter(mAdapter);

    }

}
