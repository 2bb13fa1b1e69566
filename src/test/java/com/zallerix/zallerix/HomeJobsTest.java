package com.zallerix.zallerix;

import static com.zallerix.zallerix.ScreensTest.click;
import static com.zallerix.zallerix.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerix.zallerix.activity.HomeActivity;
import com.zallerix.zallerix.activity.ReferralActivity;
import com.zallerix.zallerix.activity.WithdrawActivity;
import com.zallerix.zallerix.helper.ADDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home, Get link, Statistics and Withdraw against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeJobsTest extends WithBackend {

    /** The view with id in the list's row at position, once the row is laid out. */
    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so this waits
        // for the row, and the tall screen from the Config qualifiers leaves room for several rows
        // at once.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void homeShowsTheBalanceAndTheAppsWithTheirEarnings() {
        login("ann@example.com", "secret1");
        HomeActivity home = home();
        // After login the splash image is gone and the balances show.
        assertEquals(View.GONE, home.findViewById(R.id.img_splash).getVisibility());
        assertEquals("$25.5", text(home, R.id.txt_current_balance));
        assertEquals("$75.5", text(home, R.id.txt_total_earnings));
        RecyclerView apps = home.findViewById(R.id.recycle_view_apps);
        // The rows arrive later than the balances, so the item count is awaited before any row is
        // read.
        await(() -> apps.getAdapter().getItemCount() == 3);
        assertEquals("Notes Plus", rowText(apps, 0, R.id.txt_app_name));
        assertEquals("30% Commission", rowText(apps, 0, R.id.txt_commission));
        assertEquals("Lifetime", rowText(apps, 0, R.id.txt_sub_4_type));
        assertEquals("$1.99", rowText(apps, 0, R.id.txt_sub_1_price));
        // The earning is price × 30% × 0.7, so 1.99 gives 0.4179, which is shown rounded as $0.42.
        assertEquals("$0.42", rowText(apps, 0, R.id.txt_ref_1_price));
        // Row 1 fills fewer panels, so its third panel is hidden, and row 2 has none at all, so
        // even its first panel is hidden.
        assertEquals(View.GONE, row(apps, 1, R.id.linearLayout_sub_3).getVisibility());
        assertEquals("$16.8", rowText(apps, 1, R.id.txt_ref_2_price));
        assertEquals(View.GONE, row(apps, 2, R.id.linearLayout_sub_1).getVisibility());
        ImageView icon = (ImageView) row(apps, 0, R.id.img_icon);
        // The icon is set asynchronously, so the test waits for its drawable.
        await(() -> icon.getDrawable() != null);
    }

    @Test
    public void getLinkCopiesThePromoLinkAndSharesIt() {
        login("ann@example.com", "secret1");
        home();
        HomeActivity home = home();
        RecyclerView apps = home.findViewById(R.id.recycle_view_apps);
        await(() -> apps.getAdapter().getItemCount() == 3);
        // The result is dropped so that the next lastStarted call returns the chooser and not an
        // earlier start.
        lastStarted();
        row(apps, 0, R.id.btn_get_link).performClick();
        String link = "https://apps.example/get/notes?r_id=ann01";
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Clicking Get link puts the promo link, ending in r_id=ann01, on the clipboard and opens
        // the Link Copied dialog.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog copied = ShadowDialog.getLatestDialog();
        assertEquals("Link Copied", ((TextView) copied.findViewById(R.id.txt_title)).getText().toString());
        // The dialog's main button opens a share chooser whose wrapped intent carries the app's
        // share text followed by the link on a new line.
        copied.findViewById(R.id.btn_main).performClick();
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I keep all my notes in Notes Plus. Try it:\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeIgnoresBack() {
        login("ann@example.com", "secret1");
        HomeActivity home = home();
        home.getOnBackPressedDispatcher().onBackPressed();
        // Pressing back on home does not finish the activity.
        assertFalse(home.isFinishing());
        click(home, R.id.txt_btn_info);
        assertEquals("com.zallerix.zallerix.activity.InfoActivity", lastStarted().getComponent().getClassName());
    }

    @Test
    public void statisticsShowTheFiguresAndTheReferrals() {
        login("ann@example.com", "secret1");
        ReferralActivity statistics = fromHome(R.id.btn_statistics, ReferralActivity.class);
        assertEquals("42", text(statistics, R.id.txt_clicks));
        assertEquals("3", text(statistics, R.id.txt_referrals));
        assertEquals("2", text(statistics, R.id.txt_conversions));
        assertEquals("$75.5", text(statistics, R.id.txt_total_earnings));
        RecyclerView referrals = statistics.findViewById(R.id.recycle_view_referrals);
        await(() -> referrals.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, statistics.findViewById(R.id.txt_no_activity).getVisibility());
        TextView status = (TextView) row(referrals, 0, R.id.txt_status);
        assertEquals("Converted", status.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.colorOrange), status.getCurrentTextColor());
        assertEquals("Notes Plus", rowText(referrals, 0, R.id.txt_app_name));
        // The expected date text is built from the same timestamp with ADDate, so the check does
        // not depend on the current time.
        assertEquals(ADDate.getInstance().timeToDescription(app, 1797328800000.0),
                rowText(referrals, 0, R.id.txt_date));
        // Status colours differ by row, with orange for Converted and then colorOrangeLight and
        // colorGrayDark for the other two statuses.
        assertEquals(ContextCompat.getColor(app, R.color.colorOrangeLight),
                ((TextView) row(referrals, 1, R.id.txt_status)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.colorGrayDark),
                ((TextView) row(referrals, 2, R.id.txt_status)).getCurrentTextColor());
    }

    @Test
    public void statisticsWithoutReferralsShowNoActivity() {
        login("bob@example.com", "secret2");
        ReferralActivity statistics = fromHome(R.id.btn_statistics, ReferralActivity.class);
        // With no referrals the no-activity text becomes visible, and the figures read 0.
        await(() -> statistics.findViewById(R.id.txt_no_activity).getVisibility() == View.VISIBLE);
        assertEquals("0", text(statistics, R.id.txt_clicks));
    }

    /** Types amount into the Request Payment dialog and sends it. */
    private static void request(WithdrawActivity withdraw, String amount) {
        click(withdraw, R.id.btn_withdraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(amount);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void withdrawShowsTheHistoryAndRequestsPayment() {
        login("ann@example.com", "secret1");
        WithdrawActivity withdraw = fromHome(R.id.btn_withdraw, WithdrawActivity.class);
        assertEquals("$50.0", text(withdraw, R.id.txt_paid));
        RecyclerView payments = withdraw.findViewById(R.id.recycle_view_payments);
        await(() -> payments.getAdapter().getItemCount() == 1);
        assertEquals("Paid", rowText(payments, 0, R.id.txt_status));
        assertTrue(rowText(payments, 0, R.id.txt_date_updated).startsWith("Paid on: "));

        int shown = ShadowDialog.getShownDialogs().size();
        // An empty amount shows only the request dialog itself, so the count grows by exactly one
        // and no answer dialog follows after settle.
        request(withdraw, "");
        settle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        request(withdraw, "1000");
        // An amount of 1000 is above the $25.5 balance, so it is refused with this message, and
        // btn_main then closes the message.
        await(() -> dialogSays("The amount is above your balance"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();

        request(withdraw, "5.5");
        await(() -> dialogSays("Payment requested"));
        await(() -> payments.getAdapter().getItemCount() == 2);
        // 25.5 less 5.5 leaves $20.0, and the new unpaid request becomes row 0, with no update
        // date yet.
        assertEquals("$20.0", text(withdraw, R.id.txt_current_balance));
        assertEquals("Not Paid", rowText(payments, 0, R.id.txt_status));
        // The method and id come from the account's PayPal method, with the amount written in
        // front of the id.
        assertEquals("PayPal", rowText(payments, 0, R.id.txt_payment_method));
        assertEquals("$5.5 ann@paypal.example", rowText(payments, 0, R.id.txt_payment_id));
        assertEquals("", rowText(payments, 0, R.id.txt_date_updated));
    }

    @Test
    public void withdrawWithoutPaymentMethodShowsItsMessage() {
        login("bob@example.com", "secret2");
        WithdrawActivity withdraw = fromHome(R.id.btn_withdraw, WithdrawActivity.class);
        await(() -> withdraw.findViewById(R.id.txt_no_activity).getVisibility() == View.VISIBLE);
        request(withdraw, "5");
        // The message is already up when request returns, so no await is needed.
        assertTrue(dialogSays("Please add at-least 1 Payment method to your Account"));
        // Opening Withdraw directly, rather than from home, gives the same message.
        WithdrawActivity withoutReferrer = open(WithdrawActivity.class);
        request(withoutReferrer, "5");
        assertTrue(dialogSays("Please add at-least 1 Payment method to your Account"));
    }
}
