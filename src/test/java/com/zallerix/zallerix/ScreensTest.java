/*
 * Drives the app's screens under Robolectric with no server: each test opens an activity, types
 * into its fields and clicks its views, then checks the dialogs, drawables, password masking and
 * started intents that follow. The helpers open, click and type are also imported by the backend
 * tests, so a change to them reaches those too. click idles the main looper after each click, so
 * checks can follow it directly; type does not idle.
 */
package com.zallerix.zallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zallerix.zallerix.activity.HomeActivity;
import com.zallerix.zallerix.activity.InfoActivity;
import com.zallerix.zallerix.activity.MainActivity;
import com.zallerix.zallerix.activity.ReferralActivity;
import com.zallerix.zallerix.activity.SettingsActivity;
import com.zallerix.zallerix.activity.SignupActivity;
import com.zallerix.zallerix.activity.WithdrawActivity;
import com.zallerix.zallerix.request.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens that need no server, as a user opens and uses them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() takes the activity through create, start and resume, so its layout and listeners are
     * in place before the test touches it.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, such as showing a dialog, so the
        // caller can assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of a view in the dialog shown last. */
    static String dialogText(int id) {
        // With no dialog shown yet this is null and the next line throws NullPointerException; a
        // dismissed dialog fails the assertion instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text field of ADAlert.showWithEditText's dialog. */
    static EditText textDialogField(AlertDialog dialog) {
        // The dialog's custom view must be a FrameLayout with the field as its first child; any
        // other layout makes these casts throw.
        return (EditText) ((FrameLayout) shadowOf(dialog).getView()).getChildAt(0);
    }

    static int drawableRes(Drawable drawable) {
        // Gives the resource id the drawable was loaded from, so tests compare R.drawable ids
        // rather than pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void everyScreenOpensWithItsLayout() {
        // Each check looks for a view of the expected type in that screen's layout; findViewById
        // gives null for an id it cannot find, and null fails instanceof.
        assertTrue(open(MainActivity.class).findViewById(R.id.btn_login) instanceof Button);
        assertTrue(open(SignupActivity.class).findViewById(R.id.check_terms) instanceof CheckBox);
        assertTrue(open(InfoActivity.class).findViewById(R.id.info_pager) instanceof ViewPager);
        assertTrue(open(HomeActivity.class).findViewById(R.id.recycle_view_apps) instanceof RecyclerView);
        assertTrue(open(ReferralActivity.class).findViewById(R.id.recycle_view_referrals) instanceof RecyclerView);
        assertTrue(open(WithdrawActivity.class).findViewById(R.id.recycle_view_payments) instanceof RecyclerView);
        assertTrue(open(SettingsActivity.class).findViewById(R.id.txt_paypal) instanceof EditText);
    }

    @Test
    public void launchWithoutTokenHidesSplashAndOpensIntro() {
        MainActivity main = open(MainActivity.class);
        // A fresh test has no stored token, so the splash view is gone and the intro screen is the
        // activity started next.
        assertEquals(View.GONE, main.findViewById(R.id.view_splash).getVisibility());
        assertEquals(InfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyEmailThenEmptyPassword() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_login);
        // The email check comes before the password check, so with both empty only the email
        // message shows.
        assertEquals("Email is required", dialogText(R.id.txt_info));
        type(main, R.id.txt_email, "ann@example.com");
        click(main, R.id.btn_login);
        assertEquals("Password is required", dialogText(R.id.txt_info));
    }

    @Test
    public void loginEyeButtonShowsAndMasksThePassword() {
        MainActivity main = open(MainActivity.class);
        EditText password = main.findViewById(R.id.txt_password);
        View eye = main.findViewById(R.id.btn_show_password);
        click(main, R.id.btn_show_password);
        // A null transformation method shows the text plainly; the first click unmasks and swaps
        // the background to icon_eye_inv, the second click restores both.
        assertNull(password.getTransformationMethod());
        assertEquals(R.drawable.icon_eye_inv, drawableRes(eye.getBackground()));
        click(main, R.id.btn_show_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.icon_eye, drawableRes(eye.getBackground()));
    }

    @Test
    public void signupChecksInOrder() {
        SignupActivity signup = open(SignupActivity.class);
        type(signup, R.id.txt_full_name, "Ann");
        click(signup, R.id.btn_signup);
        // The terms check runs first: a filled full name still gets the terms message while the
        // box is unticked.
        assertEquals("Please accept Terms of Service and Privacy Policy", dialogText(R.id.txt_info));
        // Ticks the box, then clears the name so the next check in line can be seen.
        click(signup, R.id.check_terms);
        type(signup, R.id.txt_full_name, "");
        click(signup, R.id.btn_signup);
        assertEquals("Full Name is required", dialogText(R.id.txt_info));
        type(signup, R.id.txt_full_name, "Ann");
        click(signup, R.id.btn_signup);
        assertEquals("Email is required", dialogText(R.id.txt_info));
        type(signup, R.id.txt_email, "ann@example.com");
        click(signup, R.id.btn_signup);
        assertEquals("Password is required", dialogText(R.id.txt_info));
        type(signup, R.id.txt_password, "secret1");
        click(signup, R.id.btn_signup);
        // A password with an empty confirmation still gets the password message, so both fields
        // are required.
        assertEquals("Password is required", dialogText(R.id.txt_info));
        type(signup, R.id.txt_password_confirm, "Secret1");
        click(signup, R.id.btn_signup);
        // secret1 and Secret1 differ only in case, so the comparison is case-sensitive.
        assertEquals("Password don't match", dialogText(R.id.txt_info));
    }

    @Test
    public void signupEyeButtonsFlipBothFields() {
        SignupActivity signup = open(SignupActivity.class);
        EditText password = signup.findViewById(R.id.txt_password);
        EditText confirm = signup.findViewById(R.id.txt_password_confirm);
        // One toggle drives both fields and both icons: the confirm field's button unmasks both
        // and changes the other button's background, and that other button then masks both again.
        click(signup, R.id.btn_show_password_confirm);
        assertNull(password.getTransformationMethod());
        assertNull(confirm.getTransformationMethod());
        assertEquals(R.drawable.icon_eye_inv,
                drawableRes(signup.findViewById(R.id.btn_show_password).getBackground()));
        click(signup, R.id.btn_show_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void termsDialogOpensPrivacyAndTerms() {
        SignupActivity signup = open(SignupActivity.class);
        click(signup, R.id.txt_tos);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The terms dialog has no title; btn_main opens the privacy page and btn_other the terms
        // page, each as an ACTION_VIEW intent for its Url.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_title).getVisibility());
        dialog.findViewById(R.id.btn_main).performClick();
        Intent privacy = shadowOf(signup.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Url.PRIVACY, privacy.getDataString());
        click(signup, R.id.txt_tos);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_other).performClick();
        assertEquals(Url.TOS, shadowOf(signup.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndLoginReturnFromSignup() {
        SignupActivity signup = open(SignupActivity.class);
        click(signup, R.id.btn_back);
        assertTrue(signup.isFinishing());
        // A second instance is needed because the first one is already finishing.
        SignupActivity again = open(SignupActivity.class);
        click(again, R.id.btn_login);
        assertTrue(again.isFinishing());
    }

    @Test
    public void introShowsFourPagesWithIndicatorsAndCloses() throws InterruptedException {
        InfoActivity info = open(InfoActivity.class);
        ViewPager pager = info.findViewById(R.id.info_pager);
        // At start the pager's first child is the first page's view, already created during setup.
        assertEquals(4, pager.getAdapter().getCount());
        TextView title = pager.getChildAt(0).findViewById(R.id.txt_title);
        assertEquals("Discover Apps to Promote", title.getText().toString());
        int[] indicators = {R.id.img_select_1, R.id.img_select_2, R.id.img_select_3, R.id.img_select_4};
        // Moving to index 2 marks only the third indicator as selected; the other three show
        // icon_deselected.
        pager.setCurrentItem(2);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? R.drawable.icon_selected : R.drawable.icon_deselected,
                    drawableRes(((ImageView) info.findViewById(indicators[i])).getDrawable()));
        }
        pager.setCurrentItem(0);
        // The timer ticks every 5 s; the first page change comes with its first tick.
        long end = System.currentTimeMillis() + 7000;
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop stops at the first change, which must be to page 1.
        assertEquals(1, pager.getCurrentItem());
        click(info, R.id.btn_get_started);
        assertTrue(info.isFinishing());
        // finish() only marks the activity; Robolectric destroys it only when the test drives its
        // lifecycle, so it is finishing but not destroyed.
        assertFalse(info.isDestroyed());
    }
}
