/*
 * Shows a referrer's paid, current and total earnings with a paged list of past withdrawals, and
 * lets the user request a payout. The Referrer arrives in the "referrer" extra. initData writes
 * the totals and restarts the list, and refresh fetches a new Referrer from the server and runs
 * initData again, both after a successful request and on a swipe. queryWithdrawals pages through
 * the results with QueryHelper and loads the next page when the list is scrolled to its last row.
 * Server replies are applied on the UI thread.
 */
package com.zallerix.zallerix.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallerix.zallerix.R;
import com.zallerix.zallerix.adapter.WithdrawAdapter;
import com.zallerix.zallerix.model.QueryHelper;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.model.Withdraw;
import com.zallerix.zallerix.request.WebApi;
import com.zallerix.zallerix.view.DialogEdittext;
import com.zallerix.zallerix.view.DialogInfo;
import com.zallerix.zallerix.view.DialogProgress;

import java.util.ArrayList;

public class WithdrawActivity extends AppCompatActivity {

    private final WebApi webApi = WebApi.getInstance();
    /**
     * Holds the paging state: the loading flag, skip and limit, and whether more pages remain.
     */
    private final QueryHelper queryHelper = new QueryHelper();
    private RecyclerView.Adapter mAdapter;
    private Context context;
    private Activity activity;
    /**
     * Replaced with a new list on each reset; the adapter sees the new list only when a reply
     * calls swapData.
     */
    private ArrayList<Withdraw> withdrawArrayList = new ArrayList<>();
    private DialogInfo dialogInfo;
    private DialogProgress dialogProgress;
    private Referrer referrer;
    private TextView txtPaid;
    private TextView txtCurrentBalance;
    private TextView txtNoActivity;
    private TextView txtEarningsTotal;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        context = this;
        activity = this;

        dialogInfo = new DialogInfo(this, "OK");
        dialogProgress = new DialogProgress(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            referrer = (Referrer) extras.get("referrer");
        }

        initViews();
    }

    /**
     * Initialize views and set listeners
     */
    private void initViews() {
        txtPaid = findViewById(R.id.txt_paid);
        txtCurrentBalance = findViewById(R.id.txt_current_balance);
        txtEarningsTotal = findViewById(R.id.txt_total_earnings);
        txtNoActivity = findViewById(R.id.txt_no_activity);

        Button btnWithdraw = findViewById(R.id.btn_withdraw);
        btnWithdraw.setOnClickListener(view -> {
            DialogEdittext edittext = new DialogEdittext(this);
            edittext.setOnCallBack(new DialogEdittext.OnCallBack() {
                @Override
                public void btnOk(String amount, String value2) {
                    // An empty amount closes the dialog without a request. Any other amount is
                    // sent as entered, and the second dialog value is ignored.
                    if (amount.equals("")) return;

                    // The request always uses the referrer's saved method and id, not anything
                    // entered in this dialog. Without a referrer there is no saved method.
                    if (referrer == null || referrer.getPaymentId().equals("")) {
                        dialogInfo.show("Info", "Please add at-least 1 Payment method to your Account");
                        return;
                    }

                    dialogProgress.show();
                    webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> {
                        runOnUiThread(() -> {
                            dialogProgress.dismiss();
                            if (!success) {
                                dialogInfo.show("Info", errorMsg);
                            } else {
                                dialogInfo.show("Success", "Payment requested");
                                // Reloads the referrer so that the balances and the list reflect
                                // the new request.
                                refresh();
                            }
                        });
                    });
                    webApi.requestPayment(context, referrer.getPaymentId(), referrer.getPaymentMethod(), amount);
                }

                @Override
                public void btnOther() {

                }
            });

            edittext.show("Request Payment", "", "Amount", "Request", "");
        });

        // The list and swipeRefreshLayout must be set up before initData, because queryWithdrawals
        // turns on the refresh spinner.
        initRecycleView();
        initData();
    }

    /**
     * Initialize view-related data
     */
    private void initData() {
        if (referrer == null) return;

        // Values are shown as the model returns them, with a "$" prefix and no number formatting.
        txtPaid.setText("$" + referrer.getPaid());
        txtCurrentBalance.setText("$" + referrer.getEarnings());
        txtEarningsTotal.setText("$" + referrer.getEarningsTotal());

        queryWithdrawals(true);
    }

    private void refresh() {
        // Replacing this.referrer and calling initData resets the list to its first page. A null
        // referrer in the reply makes initData return, leaving the totals and list as they were.
        webApi.apiInterfaces.setOnGetReferrer(referrer -> {
            runOnUiThread(() -> {
                this.referrer = referrer;
                initData();
            });
        });
        webApi.getReferrer(context);
    }

    private void queryWithdrawals(boolean reset) {
        // Only one page loads at a time; a call made while loading is dropped, including a reset
        // that comes from refresh.
        if (queryHelper.isLoading()) return;
        // A reset goes back to the first page with a fresh list; otherwise the helper advances to
        // the next page.
        if (reset) {
            queryHelper.reset();
            withdrawArrayList = new ArrayList<>();
        } else queryHelper.next();

        // Once the server has reported no more items, reaching the end of the list requests
        // nothing.
        if (!queryHelper.hasMoreItems()) return;

        queryHelper.startLoading();
        swipeRefreshLayout.setRefreshing(true);

        webApi.apiInterfaces.setOnQueryWithdraws((data, more) -> {
            runOnUiThread(() -> {
                // Paging state is updated with the list on the UI thread, so a refresh cannot
                // start between the reply and the rows it adds.
                queryHelper.doneLoading();
                queryHelper.setHasMoreItems(more);
                swipeRefreshLayout.setRefreshing(false);

                if (data != null) {
                    withdrawArrayList.addAll(data);
                }
                // New rows are appended to the current list, and the whole list is handed to the
                // adapter.
                if (mAdapter instanceof WithdrawAdapter) ((WithdrawAdapter) mAdapter).swapData(withdrawArrayList);

                // The empty-state label shows only when no rows are loaded at all.
                if (withdrawArrayList.size() == 0) txtNoActivity.setVisibility(View.VISIBLE);
                else txtNoActivity.setVisibility(View.GONE);
            });
        });
        // Skip and limit are read after reset or next, so they describe the page just selected.
        webApi.queryWithdrawals(context, queryHelper.getSkip(), queryHelper.getLimit());
    }


    /**
     * Initialize recycleview
     */
    private void initRecycleView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        swipeRefreshLayout.setColorSchemeColors(getColor(R.color.colorOrange), getColor(R.color.colorOrangeLight));

        RecyclerView recyclerView = findViewById(R.id.recycle_view_payments);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WithdrawAdapter(context, withdrawArrayList);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
                int lastVisibleItem = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;

                // Fires when the last row is visible: with 20 rows loaded, position 19 on screen
                // requests the next page. Repeated scroll events during a load are absorbed by the
                // loading guard in queryWithdrawals.
                if (lastVisibleItem == totalItemCount - 1) {
                    queryWithdrawals(false);
                }
            }
        });
    }

}
