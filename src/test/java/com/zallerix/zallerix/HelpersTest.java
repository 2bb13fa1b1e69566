package com.zallerix.zallerix;

import static com.zallerix.zallerix.ScreensTest.dialogText;
import static com.zallerix.zallerix.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zallerix.zallerix.activity.SignupActivity;
import com.zallerix.zallerix.adapter.AppsAdapter;
import com.zallerix.zallerix.helper.ADAlert;
import com.zallerix.zallerix.helper.ADDate;
import com.zallerix.zallerix.helper.ADJson;
import com.zallerix.zallerix.helper.ADNumber;
import com.zallerix.zallerix.helper.ADRate;
import com.zallerix.zallerix.helper.ADSettings;
import com.zallerix.zallerix.helper.ADText;
import com.zallerix.zallerix.helper.ADWeb;
import com.zallerix.zallerix.model.ZalleRixApp;
import com.zallerix.zallerix.model.ZalleRixSubscription;
import com.zallerix.zallerix.request.ApiInterface;
import com.zallerix.zallerix.request.WebApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The helpers and the rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Each test instance opens its own SignupActivity, which serves as the context for adapters,
     * dialogs and started intents.
     */
    private final Activity activity = open(SignupActivity.class);

    private static void idle() {
        // Runs the work queued on the main looper, so callbacks posted there by dialog buttons
        // reach the test's listeners before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appRowShowsOnePanelPerSubscriptionWithTheEarning() {
        ArrayList<ZalleRixSubscription> subscriptions = new ArrayList<>(Arrays.asList(
                new ZalleRixSubscription("Monthly", 9.99),
                new ZalleRixSubscription("Yearly", 100.0),
                new ZalleRixSubscription("Weekly", 4.99)));
        ArrayList<ZalleRixApp> apps = new ArrayList<>();
        // The three subscriptions fill panels 1 to 3 in order, which leaves panel 4 with nothing
        // to show.
        apps.add(new ZalleRixApp("a1", "Notes", 30, "icons/a1.png", "Take notes",
                "http://apps.test/r", "Try it", subscriptions));
        AppsAdapter adapter = new AppsAdapter(activity, apps);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created and bound by hand rather than through a layout pass, so the row's
        // views are filled at once.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("30% Commission", text(row, R.id.txt_commission));
        assertEquals("Monthly", text(row, R.id.txt_sub_1_type));
        assertEquals("$9.99", text(row, R.id.txt_sub_1_price));
        // 9.99 × 30% × 0.7 = 2.0979; a whole result skips the formatting; 1.0479 rounds up.
        assertEquals("$2.1", text(row, R.id.txt_ref_1_price));
        assertEquals("$21.0", text(row, R.id.txt_ref_2_price));
        Locale locale = Locale.getDefault();
        // ar-EG formats numbers differently from the default locale, so the unchanged $2.1 shows
        // that the earning text does not follow the default locale; finally then puts the old
        // locale back for the other tests.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            adapter.onBindViewHolder(holder, 0);
            assertEquals("$2.1", text(row, R.id.txt_ref_1_price));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("$1.05", text(row, R.id.txt_ref_3_price));
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayout_sub_3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linearLayout_sub_4).getVisibility());

        subscriptions.clear();
        // Rebinding reads the same list object the app was built with, so once that list is
        // cleared even the first panel is hidden.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, row.findViewById(R.id.linearLayout_sub_1).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moneyIsTruncatedToTwoDecimals() {
        // Digits are cut rather than rounded, so 1.999 gives 1.99, unlike the row earnings, which
        // round 1.0479 up to 1.05.
        assertEquals("1.99", ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(1.999));
        assertEquals("2.0", ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(2.0));
        assertEquals("12.5", ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(12.5));
        // Values with fewer than two decimals keep their short form (2.0, 12.5) and large values
        // get no grouping, while 0.0001 comes out as 0.00.
        assertEquals("12345678.9", ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(12345678.9));
        assertEquals("0.00", ADNumber.getInstance().formatDoubleToTwoDecimalPlaces(0.0001));
    }

    @Test
    public void listenersSetThroughTheAccessorReachTheRequests() {
        // WebApi holds the same ApiInterface instance that ApiInterface.getInstance() returns, so
        // a listener set through the accessor is the one WebApi's requests see.
        assertSame(ApiInterface.getInstance(), WebApi.getInstance().apiInterfaces);
    }

    @Test
    public void datesAreDescribedRelativeToNow() {
        ADDate date = ADDate.getInstance();
        long now = System.currentTimeMillis();
        // Thirty seconds ago and ten minutes ahead both read Just Now, while 90 seconds ago gives
        // whole minutes rounded down, as in 1 Minutes Ago.
        assertEquals("Just Now", date.timeToDescription(activity, now - 30_000));
        assertEquals("Just Now", date.timeToDescription(activity, now + 600_000));
        assertEquals("1 Minutes Ago", date.timeToDescription(activity, now - 90_000));
        // Each age is a whole number of hours or days plus one extra minute, so the milliseconds
        // between reading now and making the call cannot push it across a boundary.
        assertEquals("2 Hours Ago", date.timeToDescription(activity, now - 2 * 3600_000L - 60_000));
        assertEquals("3 Days Ago", date.timeToDescription(activity, now - 3 * 86400_000L - 60_000));
        long old = now - 40 * 86400_000L;
        // Past some age, here 40 days, the text is the default locale's long date instead of a
        // relative description.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(old)),
                date.timeToDescription(activity, old));
    }

    @Test
    public void jsonReadsFallBackToTheirDefaults() {
        ADJson json = ADJson.getInstance();
        String body = "{\"name\":\"Ann\",\"count\":\"many\",\"nested\":{\"a\":1},\"list\":[1,{\"b\":2}]}";
        assertEquals("Ann", json.getString(body, "name", "-"));
        // A missing key and text that is not JSON both give back the default.
        assertEquals("-", json.getString(body, "missing", "-"));
        assertEquals("-", json.getString("not json", "name", "-"));
        // A value of the wrong type also gives the default, since "many" is not an int and "Ann"
        // is not a boolean.
        assertEquals(7, json.getInt(body, "count", 7));
        assertEquals(true, json.getBool(body, "name", true));
        assertEquals(1.5, json.getDouble(body, "missing", 1.5), 0);
        assertEquals(1, json.getJson(body, "nested").optInt("a"));
        // getJson of a value that is not an object gives an empty object, with length 0.
        assertEquals(0, json.getJson(body, "name").length());
        // A nested object comes back as its JSON text, which the app parses again.
        assertEquals(1, json.getInt(json.getString(body, "nested", ""), "a", 0));
        assertEquals(2, json.getJsonArray(json.getString(body, "list", "")).length());
        // An empty string parses to an empty array, and an index past the end (3 in a one-element
        // array) gives the empty string.
        assertEquals(0, json.getJsonArray("").length());
        assertEquals("", json.getJsonStringFromJsonArray(json.getJsonArray("[1]"), 3));
        // Element 1 of list, {"b":2}, comes back as text and is parsed again to read b as 2.
        assertEquals(2, json.getInt(json.getJsonStringFromJsonArray(
                json.getJsonArray(json.getString(body, "list", "")), 1), "b", 0));
    }

    @Test
    public void textIsBoldenedAndColored() {
        Spanned bold = ADText.getInstance().bold("Hello <World>");
        // Each angle bracket becomes a space, keeping the length at 13, and the bold span runs
        // from 6 to 12, covering the space that replaced < plus World but not the trailing space.
        assertEquals("Hello  World ", bold.toString());
        StyleSpan[] spans = bold.getSpans(0, bold.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(6, bold.getSpanStart(spans[0]));
        assertEquals(12, bold.getSpanEnd(spans[0]));
        assertEquals("", ADText.getInstance().bold("").toString());

        Spanned colored = (Spanned) ADText.getInstance().colored(activity, "Have one? ", "Login",
                R.color.colorGrayDark, R.color.colorOrange, 0, 1);
        assertEquals("Have one? Login", colored.toString());
        ForegroundColorSpan[] colors = colored.getSpans(0, colored.length(), ForegroundColorSpan.class);
        assertEquals(ContextCompat.getColor(activity, R.color.colorGrayDark), colors[0].getForegroundColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorOrange), colors[1].getForegroundColor());
        // The second part starts right after the 10 characters of "Have one? ", and it is the part
        // set in bold, over positions 10 to 15.
        assertEquals(10, colored.getSpanStart(colors[1]));
        assertEquals(Typeface.BOLD, colored.getSpans(10, 15, StyleSpan.class)[0].getStyle());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ADText.copy(activity, "http://apps.test/r/a1?r_id=x");
        android.content.ClipboardManager clipboard = activity.getSystemService(android.content.ClipboardManager.class);
        assertEquals("http://apps.test/r/a1?r_id=x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // customFormatter groups thousands with spaces, so 1234567 gives 1 234 567.
        assertEquals("1 234 567", ADText.getInstance().customFormatter(1234567));
    }

    @Test
    public void alertDialogsShowAndAnswer() {
        ADAlert alert = new ADAlert(activity);
        alert.show("Title", "Body");
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Title", shown.getTitle().toString());
        assertEquals("Body", shown.getMessage().toString());
        alert.showNoBtn("No button", "Just text");
        // showNoBtn leaves the negative button unshown.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        String[] chosen = new String[1];
        alert.setOnItemSelected(selected -> chosen[0] = selected);
        // Calling setCancelable before showSelector carries over to the dialog that showSelector
        // builds.
        alert.setCancelable(false);
        alert.showSelector("Pick", "Which one?", "Left", "Right");
        AlertDialog selector = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(selector).isCancelable());
        selector.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button picks the second option, Right, and the answer reaches the listener
        // only after idle.
        assertEquals("Right", chosen[0]);

        alert.setOnListItemSelected(selected -> chosen[0] = selected);
        alert.showList("Methods", new String[]{"Wise", "PayPal"});
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("PayPal", list.getItems()[1].toString());
        list.clickOnItem(1);
        // A list item click hands on the item's text at once, with no idle needed.
        assertEquals("PayPal", chosen[0]);
    }

    @Test
    public void textDialogIsPrefilledAndHandsOnTheEntry() {
        ADAlert alert = new ADAlert(activity);
        String[] entered = new String[1];
        alert.setOnTextEntered(text -> entered[0] = text);
        alert.showWithEditText("Reset Password", "email", "Enter your email", "Reset", "Cancel", "ann@example.com");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = ScreensTest.textDialogField(dialog);
        // The last argument of showWithEditText prefills the field, yet it is the edited text, not
        // the prefill, that reaches the listener after idle.
        assertEquals("ann@example.com", field.getText().toString());
        field.setText("bob@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("bob@example.com", entered[0]);
    }

    @Test
    public void rateShowsEveryReviewAfterthCall() {
        for (int call = 1; call <= 4; call++) {
            ShadowDialog.reset();
            // With 3 as the last argument the prompt shows on call 1 and on call 4, and resetting
            // ShadowDialog before each call leaves a latest dialog only when that call showed one.
            ADRate.init(activity, "market://details?id=app", "", 3);
            assertEquals("call " + call, call == 1 || call == 4, ShadowDialog.getLatestDialog() != null);
        }
        // The ADSettings counter counts every call, whether the prompt showed or not.
        assertEquals(4, ADSettings.getRateUsCounter(activity));
        assertEquals("How do you rate us?", dialogText(R.id.txt_title));
    }

    @Test
    public void rateFourAndFiveOpenTheStoreLink() {
        // With 0 as the last argument the prompt shows on this first call.
        ADRate.init(activity, "market://details?id=app", "", 0);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_rate_star_5).performClick();
        // Five stars close the dialog and start an ACTION_VIEW intent for the store link that was
        // passed to init.
        assertFalse(rate.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=app", store.getDataString());
    }

    @Test
    public void rateOneToThreeAskForFeedbackAndPostIt() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Binding to port 0 lets the system pick a free port, which is read back below through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feedback", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes());
            // A length of -1 answers 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            posts.add(form);
        });
        server.start();
        try {
            // The stored referrer id is sent as the tikFollower field of the feedback form.
            Prefs.getInstance().setReferrerId(activity, "r1");
            ADRate.init(activity, "market://details?id=app",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback", 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_star_2).performClick();
            assertEquals("Thanks", dialogText(R.id.txt_title));
            // Two stars start no store activity and instead show a Thanks dialog that asks for
            // feedback.
            assertNull(shadowOf(activity).getNextStartedActivity());
            Dialog feedback = ShadowDialog.getLatestDialog();
            ((EditText) feedback.findViewById(R.id.edittext)).setText("More apps");
            feedback.findViewById(R.id.btn_ok).performClick();
            // The form is URL-encoded, with the space sent as %20 and the feedback text and star
            // count following the referrer id; poll gives up after 10 seconds and then returns
            // null.
            assertEquals("tikFollower=r1&feedback=More%20apps&star=2", posts.poll(10, TimeUnit.SECONDS));
            // The toast only shows up later, so the loop idles the main looper every 50 ms for up
            // to 100 rounds, about five seconds, until it appears.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("We have received your feedback", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping with a delay of 0 frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void customTabOpensTheUrlInTheAppColours() {
        ADWeb.openURLChromeCustomTab(activity, activity, "http://pages.test/tos");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://pages.test/tos", tab.getDataString());
        // The session and toolbar-colour extras mark a custom-tabs launch, and the toolbar gets
        // the app's colorOrange.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(ContextCompat.getColor(activity, R.color.colorOrange),
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    }
}
