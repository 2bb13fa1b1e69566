/*
 * Checks the settings screen against the in-memory backend that WithBackend starts anew for each
 * test from its data file, whose accounts include ann and bob. Most tests log in through the login
 * form, which stores a token, wait for Home to show the balance, and open Settings with the intent
 * Home starts. Steps the server answers are waited for with await or awaitStarted, while checks
 * made on the device are asserted right after the click; lastStarted is called first to drop
 * earlier intents, so the wait sees only the new one.
 */
package com.zallerix.zallerix;

import static com.zallerix.zallerix.ScreensTest.click;
import static com.zallerix.zallerix.ScreensTest.open;
import static com.zallerix.zallerix.ScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerix.zallerix.activity.HomeActivity;
import com.zallerix.zallerix.activity.MainActivity;
import com.zallerix.zallerix.activity.SettingsActivity;
import com.zallerix.zallerix.request.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends WithBackend {

    /**
     * Opens Settings the way a user reaches it, so the screen gets what Home hands on in its
     * intent.
     */
    private SettingsActivity settings(String email, String password) {
        login(email, password);
        return fromHome(R.id.btn_settings, SettingsActivity.class);
    }

    @Test
    public void fieldsArePrefilledAndTheAccountIsUpdated() {
        SettingsActivity settings = settings("ann@example.com", "secret1");
        assertEquals("Ann Lee", text(settings, R.id.txt_full_name));
        assertEquals("ann@example.com", text(settings, R.id.txt_email));
        // The password field shows a fixed mask, not the stored password.
        assertEquals("********", text(settings, R.id.txt_password));
        assertEquals("ann@paypal.example", text(settings, R.id.txt_paypal));
        // Only the field of the stored payment method is filled; the others are empty.
        assertEquals("", text(settings, R.id.txt_wise));

        type(settings, R.id.txt_email, "bob@example.com");
        click(settings, R.id.btn_update_account);
        // bob's address belongs to another account, so the server refuses it; btn_main then closes
        // the dialog.
        await(() -> dialogSays("This email is already registered"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();

        type(settings, R.id.txt_full_name, "");
        click(settings, R.id.btn_update_account);
        // An empty name is refused before any request, so no waiting is needed.
        assertTrue(dialogSays("Full Name is required"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();

        type(settings, R.id.txt_full_name, "Ann Smith");
        type(settings, R.id.txt_email, "ann.smith@example.com");
        lastStarted();
        click(settings, R.id.btn_update_account);
        awaitStarted(HomeActivity.class);
        assertEquals("Account Updated", ShadowToast.getTextOfLatestToast());
        // Reopening loads the account from the server again, so these values show that the update
        // was stored.
        SettingsActivity reopened = fromHome(R.id.btn_settings, SettingsActivity.class);
        assertEquals("Ann Smith", text(reopened, R.id.txt_full_name));
        assertEquals("ann.smith@example.com", text(reopened, R.id.txt_email));
    }

    /** Fills the Change Password dialog and sends it. */
    private static void changePassword(SettingsActivity settings, String oldPassword, String newPassword) {
        // Clicking the password field opens the dialog; edittext takes the old password and
        // edittext2 the new one. The click on btn_ok is not idled, so callers await the answer.
        click(settings, R.id.txt_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Change Password", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edittext)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.edittext2)).setText(newPassword);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void passwordChangeChecksTheOldPassword() {
        SettingsActivity settings = settings("ann@example.com", "secret1");
        changePassword(settings, "wrong", "newpass");
        await(() -> dialogSays("Old password is wrong"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();
        changePassword(settings, "secret1", "newpass");
        await(() -> dialogSays("Password Updated"));
        // Clearing the token and logging in with the new password shows that the server kept it:
        // login waits for a token, and its await fails if none comes.
        Prefs.getInstance().setToken(app, "");
        login("ann@example.com", "newpass");
    }

    @Test
    public void paymentSaveKeepsTheLastFilledMethod() {
        SettingsActivity settings = settings("bob@example.com", "secret2");
        click(settings, R.id.btn_save_payment);
        // An empty form is refused on the device, before any request.
        assertTrue(dialogSays("At-least 1 payment method is required"));
        type(settings, R.id.txt_wise, "bob-wise");
        type(settings, R.id.txt_payoneer, "bob-payoneer");
        lastStarted();
        click(settings, R.id.btn_save_payment);
        awaitStarted(HomeActivity.class);
        assertEquals("Payment Details Updated", ShadowToast.getTextOfLatestToast());
        SettingsActivity reopened = fromHome(R.id.btn_settings, SettingsActivity.class);
        // With Wise and Payoneer both filled, only the Payoneer id was stored, and Wise comes back
        // empty.
        assertEquals("bob-payoneer", text(reopened, R.id.txt_payoneer));
        assertEquals("", text(reopened, R.id.txt_wise));
    }

    /** Confirms the dialog that button opens and checks that the app is back on the login form. */
    private void confirmAndReturnToLogin(SettingsActivity settings, int button, String title) {
        lastStarted();
        click(settings, button);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());
        confirm.findViewById(R.id.btn_main).performClick();
        Intent main = awaitStarted(MainActivity.class);
        // Main is started with FLAG_ACTIVITY_CLEAR_TOP, and the token, affiliate id and referrer
        // id are all stored as empty strings.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", Prefs.getInstance().getToken(app));
        assertEquals("", Prefs.getInstance().getAffiliate(app));
        assertEquals("", Prefs.getInstance().getReferrerId(app));
    }

    @Test
    public void logoutClearsTheStoredIds() {
        SettingsActivity settings = settings("ann@example.com", "secret1");
        // The affiliate id is stored by this point, so the check after logout shows it was
        // cleared, not that it was never set.
        assertEquals("ann01", Prefs.getInstance().getAffiliate(app));
        confirmAndReturnToLogin(settings, R.id.btn_logout, "Logout");
    }

    @Test
    public void deleteAccountClearsTheStoredIdsAndTheAccount() {
        SettingsActivity settings = settings("ann@example.com", "secret1");
        confirmAndReturnToLogin(settings, R.id.btn_delete, "Delete Account");
        // Gives the delete request's reply time to arrive before the next login.
        settle();
        MainActivity main = open(MainActivity.class);
        type(main, R.id.txt_email, "ann@example.com");
        type(main, R.id.txt_password, "secret1");
        click(main, R.id.btn_login);
        // The account is gone from the server, so its old email and password are refused.
        await(() -> dialogSays("Wrong email or password"));
    }

    @Test
    public void termsPrivacyAndMyDataOpenTheirPages() {
        // Opened directly without logging in, since these three buttons only start ACTION_VIEW
        // intents for fixed Urls.
        SettingsActivity settings = open(SettingsActivity.class);
        int[] buttons = {R.id.btn_tos, R.id.btn_privacy, R.id.btn_my_data};
        String[] pages = {Url.TOS, Url.PRIVACY, Url.MY_DATA};
        for (int i = 0; i < 3; i++) {
            click(settings, buttons[i]);
            // lastStarted also drops any earlier intents, so each round reads only the page its
            // own click opened.
            Intent page = lastStarted();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }
}
