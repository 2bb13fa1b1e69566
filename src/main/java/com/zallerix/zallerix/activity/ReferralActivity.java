/*
 * Shows a referrer's click, referral, conversion and total earnings figures, and a paged list of
 * referrals that grows as the user scrolls. The Referrer arrives as an intent extra and is never
 * fetched here, so pull-to-refresh redraws the same figures and restarts the list from the first
 * page. queryReferral uses QueryHelper as shared paging state: it blocks overlapping loads, moves
 * the page window and records whether the server reported more items. Replies come back through a
 * listener on the shared WebApi instance and are applied on the UI thread.
 */
package com.zallerix.zallerix.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.adapter.ReferralAdapter;
import com.zallerix.zallerix.model.QueryHelper;
import com.zallerix.zallerix.model.Referral;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.request.WebApi;

import java.util.ArrayList;

public class ReferralActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private TextView txtClicks,txtReferrals,txtEarningsTotal,txtConversions,txtNoActivity;
    private RecyclerView recyclerViewReferrals;
    private RecyclerView.Adapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Referrer referrer;
    /**
     * Replaced with a new list on each reset rather than cleared. The adapter picks up the new
     * list through swapData when the next reply arrives.
     */
    private ArrayList<Referral> referralArrayList = new ArrayList<>();

    private WebApi webApi = WebApi.getInstance();
    private final QueryHelper queryHelper = new QueryHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        context = this;
        activity = this;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Without this extra, referrer stays null, and initData then fills in no figures and
            // loads no referrals.
            referrer = (Referrer) extras.get("referrer");
        }
        initViews();
    }

    private void initViews() {
        txtClicks = findViewById(R.id.txt_clicks);
        txtReferrals = findViewById(R.id.txt_referrals);
        txtEarningsTotal = findViewById(R.id.txt_total_earnings);
        txtConversions = findViewById(R.id.txt_conversions);
        txtNoActivity = findViewById(R.id.txt_no_activity);
        // initRecycleView must come before initData, because the query uses swipeRefreshLayout,
        // which is looked up there.
        initRecycleView();
        initData();
    }

    private void initData() {
        if(referrer == null) return;
        txtClicks.setText(referrer.getClicks()+"");
        txtReferrals.setText(referrer.getReferrals()+"");
        txtEarningsTotal.setText("$"+referrer.getEarningsTotal());
        txtConversions.setText(referrer.getConversions()+"");
        queryReferral(true);
    }

    private void queryReferral(boolean reset){
        // While a load is running, both refresh and scroll calls return here at once, so two page
        // requests never overlap.
        if(queryHelper.isLoading()) return;
        // A reset starts again from the first page with an empty list. Otherwise next moves the
        // window on to the following page.
        if(reset){
            queryHelper.reset();
            referralArrayList = new ArrayList<>();
        } else {
            queryHelper.next();
        }
        // When the last reply reported no more items, no request is sent and loading is not
        // marked.
        if(!queryHelper.hasMoreItems()) return;
        queryHelper.startLoading();
        swipeRefreshLayout.setRefreshing(true);
        webApi.apiInterfaces.setOnQueryReferrals((referrals,hasMoreItems) -> {
            this.runOnUiThread(() -> {
                // The flags are updated with the list on the UI thread, so a refresh cannot start
                // between the reply and the rows it adds.
                queryHelper.doneLoading();
                queryHelper.setHasMoreItems(hasMoreItems);
                swipeRefreshLayout.setRefreshing(false);
                if(referrals != null){
                    // Each page is appended, so rows from earlier pages stay in place above it.
                    referralArrayList.addAll(referrals);
                }
                if(mAdapter instanceof ReferralAdapter){
                    ((ReferralAdapter) mAdapter).swapData(referralArrayList);
                }
                // The empty label depends on the whole accumulated list, not only on this page.
                if(referralArrayList.size() == 0){
                    txtNoActivity.setVisibility(View.VISIBLE);
                }
                else {
                    txtNoActivity.setVisibility(View.GONE);
                }
            });
        });
        // The request carries the page window from QueryHelper and the affiliate value saved in
        // Prefs.
        webApi.queryReferrals(
                context,
                queryHelper.getSkip(),
                queryHelper.getLimit(),
                Prefs.getInstance().getAffiliate(context)
        );
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> initData());
        swipeRefreshLayout.setColorSchemeColors(getColor(R.color.colorOrange), getColor(R.color.colorOrangeLight));
        recyclerViewReferrals = findViewById(R.id.recycle_view_referrals);
        recyclerViewReferrals.setHasFixedSize(true);
        recyclerViewReferrals.setLayoutManager(layoutManager);

        mAdapter = new ReferralAdapter(context,referralArrayList);
        recyclerViewReferrals.setAdapter(mAdapter);
        recyclerViewReferrals.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
                int lastVisiblePosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                // With 20 rows, reaching position 19 asks for the next page. On an empty list
                // findLastVisibleItemPosition returns -1, which equals 0 - 1, so any onScrolled
                // call then also runs queryReferral(false).
                if (lastVisiblePosition == totalItemCount - 1) {
                    queryReferral(false);
                }
            }
        });
    }
}
