package com.zallerix.zallerix;

import static com.zallerix.zallerix.ScreensTest.click;
import static com.zallerix.zallerix.ScreensTest.open;
import static com.zallerix.zallerix.ScreensTest.textDialogField;
import static com.zallerix.zallerix.ScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.zallerix.zallerix.activity.HomeActivity;
import com.zallerix.zallerix.activity.MainActivity;
import com.zallerix.zallerix.activity.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Launch, login, forgotten password and sign-up against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends WithBackend {

    @Test
    public void launchWithStoredTokenOpensHome() {
        login("ann@example.com", "secret1");
        // The result of this first call is dropped, and only the call made after MainActivity
        // opens is checked, so the start it returns comes from the launch itself.
        lastStarted();
        MainActivity main = open(MainActivity.class);
        // The splash view stays visible while the stored token sends the user straight on to
        // HomeActivity, where the $25.5 balance shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_splash).getVisibility());
        assertEquals(HomeActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals("$25.5", text(home(), R.id.txt_current_balance));
    }

    @Test
    public void loginStoresTheTokenAndOpensHome() {
        MainActivity main = open(MainActivity.class);
        lastStarted();
        type(main, R.id.txt_email, "ann@example.com");
        type(main, R.id.txt_password, "secret1");
        click(main, R.id.btn_login);
        awaitStarted(HomeActivity.class);
        // A successful login leaves a non-empty token in Prefs, which is the state
        // launchWithStoredTokenOpensHome starts from.
        assertFalse(Prefs.getInstance().getToken(app).isEmpty());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.txt_email, "ann@example.com");
        type(main, R.id.txt_password, "wrong");
        click(main, R.id.btn_login);
        await(() -> dialogSays("Wrong email or password"));
        // A refused login stores nothing, so the token reads back as the empty string.
        assertEquals("", Prefs.getInstance().getToken(app));
    }

    @Test
    public void forgotPasswordSendsTheTypedEmailAndShowsTheAnswer() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.txt_email, "ann@example.com");
        click(main, R.id.btn_forgot_password);
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        EditText email = textDialogField(reset);
        // The reset dialog comes prefilled with the email typed on the login screen.
        assertEquals("ann@example.com", email.getText().toString());
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> dialogSays("We have sent password reset instructions to ann@example.com"));

        Dialog answered = ShadowDialog.getLatestDialog();
        answered.dismiss();
        click(main, R.id.btn_forgot_password);
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the field and confirming brings up no new dialog, so after settle the latest
        // dialog is still this one.
        textDialogField(empty).setText("");
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertSame(empty, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signupStoresTheTokenAndOpensHome() {
        SignupActivity signup = open(SignupActivity.class);
        fill(signup, "cid@example.com");
        click(signup, R.id.btn_signup);
        awaitStarted(HomeActivity.class);
        // A freshly signed-up account starts with $0.0 total earnings.
        assertEquals("$0.0", text(home(), R.id.txt_total_earnings));
    }

    @Test
    public void signupWithATakenEmailShowsTheServersMessage() {
        SignupActivity signup = open(SignupActivity.class);
        fill(signup, "ann@example.com");
        click(signup, R.id.btn_signup);
        await(() -> dialogSays("This email is already registered"));
        // When the email is taken, no activity is started at all.
        assertNull(lastStarted());
    }

    private static void fill(SignupActivity signup, String email) {
        // The terms box is ticked, and the password is typed twice with the same value, before
        // signing up.
        click(signup, R.id.check_terms);
        type(signup, R.id.txt_full_name, "Cid Moe");
        type(signup, R.id.txt_email, email);
        type(signup, R.id.txt_password, "secret3");
        type(signup, R.id.txt_password_confirm, "secret3");
    }
}
