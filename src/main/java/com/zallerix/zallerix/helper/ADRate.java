/*
 * Shows a five-star rating dialog on every reviewAfter-th call of init, counted across launches
 * through ADSettings. Stars one to three open a text prompt and post the typed feedback with the
 * star count; stars four and five post the star with empty feedback and open the store link.
 * Posting is an asynchronous OkHttp form request, and a successful reply shows a thank-you toast
 * on the UI thread for stars one to three only.
 */
package com.zallerix.zallerix.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.view.DialogEdittext;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ADRate {
    private static final String title= "How do you rate us?";
    private static final String feedbackReceivedBody= "We have received your feedback";
    private static final String feedbackTitle= "Thanks";
    private static final String feedbackDescription = "Please let us know how we can improve.";
    private static final String feedbackHint= "Your feedback";
    private static final String feedbackSendBtnTitle= "Send Feedback";
    private static final String feedbackCancelBtnTitle= "Cancel";

    public static void init(
            Activity activity,
            String googlePlay,
            String serverFeedbackSend,
            int reviewAfter
    ) {
        // Zero means show on every call; it also keeps the modulo below from dividing by zero, and
        // in this case the counter is not advanced.
        if (reviewAfter == 0) {
            show(activity, googlePlay, serverFeedbackSend);
            return;
        }

        // The counter starts at 0, so the first call shows the dialog; with reviewAfter 3 it shows
        // at counts 0, 3 and 6, which are the first, fourth and seventh calls.
        if (ADSettings.getRateUsCounter(activity) % reviewAfter == 0) {
            show(activity, googlePlay, serverFeedbackSend);
        }

        // Incremented whether or not the dialog was shown, so the count is of calls, not of
        // prompts.
        ADSettings.setRateUsCounter(activity, ADSettings.getRateUsCounter(activity) + 1);
    }

    private static void show(Activity activity, String googlePlay, String serverFeedbackSend) {
        // Screen density converts the 310 dp width below into pixels.
        final float scale = activity.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(activity);
        // Without a window the dialog cannot be styled or shown, so nothing appears, though init
        // has still counted the call.
        if (dialog.getWindow() == null) return;

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        // The no-title feature has to be requested before content is added, which is why it comes
        // ahead of addContentView.
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        final LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_rate, null);
        // The +0.5f rounds dp to pixels: density 2.0 gives 620.5, cast to 620; height wraps the
        // content.
        dialog.addContentView(contentView, new RelativeLayout.LayoutParams((int) (310*scale + 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Clearing the dim flag leaves the activity behind the dialog undarkened.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCancelable(true);

        TextView txt_title =  contentView.findViewById(R.id.txt_title);

        txt_title.setText(title);

        ImageView btn_rate_star_1 =  contentView.findViewById(R.id.btn_rate_star_1);
        ImageView btn_rate_star_2 =  contentView.findViewById(R.id.btn_rate_star_2);
        ImageView btn_rate_star_3 =  contentView.findViewById(R.id.btn_rate_star_3);
        ImageView btn_rate_star_4 =  contentView.findViewById(R.id.btn_rate_star_4);
        ImageView btn_rate_star_5 =  contentView.findViewById(R.id.btn_rate_star_5);
        // Stars one to three close the rating dialog and open the feedback prompt; nothing is sent
        // until the user submits text there.
        btn_rate_star_1.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
            sendUsFeedback(activity, 1, serverFeedbackSend);
        });
        btn_rate_star_2.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
            sendUsFeedback(activity, 2, serverFeedbackSend);
        });
        btn_rate_star_3.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
            sendUsFeedback(activity, 3, serverFeedbackSend);
        });
        btn_rate_star_4.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
            // Star ratings four and five post at once with empty feedback, then send the user to
            // the store link.
            sendFeedback(activity, "", 4, serverFeedbackSend);
            gotoGooglePlay(activity, googlePlay);
        });
        btn_rate_star_5.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
            sendFeedback(activity, "", 5, serverFeedbackSend);
            gotoGooglePlay(activity, googlePlay);
        });

        if (!dialog.isShowing()) dialog.show();
    }

    private static void sendUsFeedback(Activity activity, int star, String serverFeedbackSend) {
        DialogEdittext dialogEdittext = new DialogEdittext(activity);
        dialogEdittext.setOnCallBack(new DialogEdittext.OnCallBack() {
            @Override
            public void btnOk(String text , String tag) {
                // The typed text is posted with the star chosen earlier; the tag argument is not
                // used.
                sendFeedback(activity, text, star, serverFeedbackSend);
            }

            @Override
            public void btnOther() {

            }
        });

        dialogEdittext.show(feedbackTitle ,feedbackDescription,feedbackHint,feedbackSendBtnTitle,feedbackCancelBtnTitle);
    }

    private static void gotoGooglePlay(Activity activity, String googlePlay) {
        ADWeb.openURL(activity, googlePlay);
    }

    private static void sendFeedback(Activity activity, String feedback, int star, String serverFeedbackSend) {

        // An empty endpoint turns off all sending, while the star taps still close the dialog and
        // open the store.
        if (serverFeedbackSend.equals("")) return;

        final OkHttpClient client = new OkHttpClient();
        // The form holds the referrer id from Prefs under "tikFollower", the feedback text, and
        // the star as a decimal string such as "4".
        RequestBody body = new FormBody.Builder()
                .add("tikFollower", Prefs.getInstance().getReferrerId(activity))
                .add("feedback", feedback)
                .add("star", Integer.toString(star))
                .build();

        Request request = new Request.Builder()
                .url(serverFeedbackSend)
                .post(body)
                .build();
        // enqueue runs the request off the main thread, and its callbacks also arrive off it,
        // which is why the toast goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null) e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    // The response is closed on both branches to free the connection; its body is
                    // never read.
                    response.close();
                    activity.runOnUiThread(() -> {
                        // A finishing activity can no longer host a toast, so the callback stops
                        // there.
                        if (activity.isFinishing()) return;
                        // Stars four and five get no toast because the user was already sent to
                        // the store.
                        if (star != 4 && star != 5) {
                            Toast.makeText(activity, feedbackReceivedBody, Toast.LENGTH_SHORT)
                                .show();
                        }
                    });
                }else response.close();
            }
});
    }

}
