package com.zallerix.zallerix;

import static com.zallerix.zallerix.ScreensTest.click;
import static com.zallerix.zallerix.ScreensTest.open;
import static com.zallerix.zallerix.ScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zallerix.zallerix.activity.HomeActivity;
import com.zallerix.zallerix.activity.MainActivity;
import com.zallerix.zallerix.request.Url;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.ReferralBackend;

/**
 * Starts the backend stand-in with stubs/backend/data.json before each test, on the port of
 * Url.MAIN_URL(), which the build points at a free port of this machine.
 */
public abstract class WithBackend {

    private HttpServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = ReferralBackend.start(URI.create(Url.MAIN_URL()).getPort(), "stubs/backend/data.json");
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /** Runs the main looper until done holds, while the replies come in. */
    static void await(BooleanSupplier done) {
        boolean holds = done.getAsBoolean();
        for (int i = 0; i < 500 && !holds; i++) {
            pump();
            holds = done.getAsBoolean();
        }
        assertTrue(holds);
    }

    /** Gives any reply half a second to come in. */
    static void settle() {
        for (int i = 0; i < 25; i++) pump();
    }

    private static void pump() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the dialog shown last says message. */
    static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View info = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_info);
        return info instanceof TextView && ((TextView) info).getText().toString().equals(message);
    }

    /** The activity started last, or null; the ones before it are dropped. */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** Waits for the next activity to start and checks its class. */
    static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = lastStarted()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in on the login form, which stores the token. */
    void login(String email, String password) {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.txt_email, email);
        type(main, R.id.txt_password, password);
        click(main, R.id.btn_login);
        await(() -> !Prefs.getInstance().getToken(app).isEmpty());
    }

    /** Home, once it shows the referrer's balance. */
    static HomeActivity home() {
        HomeActivity home = open(HomeActivity.class);
        await(() -> !text(home, R.id.txt_current_balance).isEmpty());
        return home;
    }

    /** The screen that a button on Home opens, with the referrer it hands on. */
    static <T extends Activity> T fromHome(int button, Class<T> type) {
        HomeActivity home = home();
        lastStarted();
        click(home, button);
        return Robolectric.buildActivity(type, lastStarted()).setup().get();
    }
}
