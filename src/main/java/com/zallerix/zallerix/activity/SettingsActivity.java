/*
 * Settings screen for a signed-in referrer. It shows the account name, email and saved payout
 * method from the Referrer passed in the intent, and lets the user change those details, change
 * the password, log out or delete the account. Each server action shows a progress dialog, then
 * installs its own response handler on the shared WebApi instance just before sending its request,
 * and handles the reply on the UI thread. Views are bound in initViews before initData fills them,
 * which is why initData is called at its end. Logout and deletion first ask for confirmation, then
 * clear the stored token, affiliate id and referrer id and return to MainActivity.
 */
package com.zallerix.zallerix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADWeb;
import com.zallerix.zallerix.model.Referrer;
import com.zallerix.zallerix.request.Url;
import com.zallerix.zallerix.request.WebApi;
import com.zallerix.zallerix.view.DialogEdittext;
import com.zallerix.zallerix.view.DialogInfo;
import com.zallerix.zallerix.view.DialogProgress;

public class SettingsActivity extends AppCompatActivity {

    EditText txtFullName;
    EditText txtEmail;
    EditText txtPayoneer;
    EditText txtPayPal;
    EditText txtWise;

    Button btnSavePayment;
    Button btnUpdateAccount;
    Button btnLogout;
    Button btnDeleteAccount;

    TextView txtPassword;

    private final WebApi webApi = WebApi.getInstance();
    private Context context;
    /**
     * Account snapshot passed in under the "referrer" extra. It stays null when the activity
     * starts without extras, and then the form is left as the layout defines it.
     */
    private Referrer referrer;
    private DialogProgress dialogProgress;
    private DialogInfo dialogInfo;
    /**
     * One dialog instance is reused for every password change; its callback is set again on each
     * tap.
     */
    private DialogEdittext dialogEdittext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        dialogProgress = new DialogProgress(this);
        dialogEdittext = new DialogEdittext(this);
        dialogInfo = new DialogInfo(this, "OK");
        context = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            referrer = (Referrer) extras.get("referrer");
        }

        initViews();
    }

    private void initViews() {
        txtFullName = findViewById(R.id.txt_full_name);
        txtEmail = findViewById(R.id.txt_email);
        txtPassword = findViewById(R.id.txt_password);
        // The password field is not edited in place. A tap opens a two-field dialog, and its first
        // value (old password) and second value (new password) go to updatePassword in that order.
        txtPassword.setOnClickListener(view -> {
            dialogEdittext.setOnCallBack(new DialogEdittext.OnCallBack() {
                @Override
                public void btnOk(String value, String otherValue) {
                    updatePassword(value, otherValue);
                }

                @Override
                public void btnOther() {

                }
            });
            dialogEdittext.show("Change Password", "", "Old Password", "New Password", "Update", "Cancel");
        });

        btnUpdateAccount = findViewById(R.id.btn_update_account);
        btnUpdateAccount.setOnClickListener(view -> {
            // Neither check trims, so a value of only spaces is accepted and sent; only a truly
            // empty field is rejected.
            if (txtFullName.getText().toString().isEmpty()) {
                dialogInfo.show("Info", "Full Name is required");
                return;
            }

            if (txtEmail.getText().toString().isEmpty()) {
                dialogInfo.show("Info", "Email is required");
                return;
            }

            updateAccount(txtFullName.getText().toString(), txtEmail.getText().toString());
        });

        txtWise = findViewById(R.id.txt_wise);
        txtPayoneer = findViewById(R.id.txt_payoneer);
        txtPayPal = findViewById(R.id.txt_paypal);

        btnSavePayment = findViewById(R.id.btn_save_payment);
        btnSavePayment.setOnClickListener(view -> {
            // A payout field counts as filled only after trimming whitespace, so spaces alone do
            // not satisfy this check.
            if (txtWise.getText().toString().trim().isEmpty() && txtPayoneer.getText().toString().trim().isEmpty() && txtPayPal.getText().toString().trim().isEmpty()) {
                dialogInfo.show("Info", "At-least 1 payment method is required");
                return;
            }

            // Only one method is sent. The checks run in the order Wise, Payoneer, PayPal, and
            // each filled field overwrites the previous one, so the last filled field wins. With
            // Wise and PayPal both filled, PayPal and its id are saved and the Wise value is
            // dropped.
            String paymentMethod = "", paymentId = "";

            if (!txtWise.getText().toString().trim().isEmpty()) {
                paymentMethod = "Wise";
                paymentId = txtWise.getText().toString().trim();
            }

            if (!txtPayoneer.getText().toString().trim().isEmpty()) {
                paymentMethod = "Payoneer";
                paymentId = txtPayoneer.getText().toString().trim();
            }

            if (!txtPayPal.getText().toString().trim().isEmpty()) {
                paymentMethod = "PayPal";
                paymentId = txtPayPal.getText().toString().trim();
            }

            updatePaymentDetails(paymentMethod, paymentId);
        });

        btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(view -> {
            logout();
        });

        btnDeleteAccount = findViewById(R.id.btn_delete);
        btnDeleteAccount.setOnClickListener(view -> {
            deleteAccount();
        });

        Button btnTOS = findViewById(R.id.btn_tos);
        // context is the activity itself, set in onCreate before initViews runs, so it is non-null
        // in these click handlers.
        btnTOS.setOnClickListener(view -> ADWeb.openURL(context, Url.TOS));

        Button btnPrivacy = findViewById(R.id.btn_privacy);
        btnPrivacy.setOnClickListener(view -> ADWeb.openURL(context, Url.PRIVACY));

        Button btnData = findViewById(R.id.btn_my_data);
        btnData.setOnClickListener(view -> ADWeb.openURL(context, Url.MY_DATA));

        initData();
    }

    private void updatePaymentDetails(String paymentMethod, String paymentId) {
        dialogProgress.show();
        // The handler is installed before the request is sent so it is in place for the reply. The
        // reply is posted to the UI thread because it dismisses dialogs and starts an activity.
        webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> {
            runOnUiThread(() -> {
                dialogProgress.dismiss();
                if (success) {
                    Toast.makeText(context, "Payment Details Updated", Toast.LENGTH_LONG).show();
                    // On success the user is sent to HomeActivity instead of staying here; the
                    // local referrer object is not updated with the new values.
                    startActivity(new Intent(context, HomeActivity.class));
                } else {
                    dialogInfo.show("Info", errorMsg);
                }
            });
        });
        webApi.updatePaymentDetails(context, paymentId, paymentMethod);
    }

    private void updateAccount(String fullName, String email) {
        dialogProgress.show();
        webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> {
            runOnUiThread(() -> {
                dialogProgress.dismiss();
                if (success) {
                    Toast.makeText(context, "Account Updated", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(context, HomeActivity.class));
                } else {
                    dialogInfo.show("Info", errorMsg);
                }
            });
        });
        webApi.updateAccount(context, fullName, email);
    }

    private void updatePassword(String oldPassword, String newPassword) {
        dialogProgress.show();
        webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> {
            runOnUiThread(() -> {
                dialogProgress.dismiss();
                if (success) {
                    // Unlike the other updates, a successful password change keeps the user on
                    // this screen.
                    dialogInfo.show("Info", "Password Updated");
                } else {
                    dialogInfo.show("Info", errorMsg);
                }
            });
        });
        webApi.changePassword(context, oldPassword, newPassword);
    }

    private void initData() {
        // Without a referrer every field keeps its layout default.
        if (referrer == null) return;

        txtFullName.setText(referrer.getFullName());
        txtEmail.setText(referrer.getEmail());
        // This is a fixed mask, not the real password, which this screen never receives.
        txtPassword.setText("********");

        // All three payout fields are cleared first, so only the saved method's field ends up with
        // a value.
        txtWise.setText("");
        txtPayoneer.setText("");
        txtPayPal.setText("");

        // getPaymentMethod() must not return null here, because a switch on a null String throws.
        // A value matching none of the three cases leaves all payout fields empty.
        switch (referrer.getPaymentMethod()) {
            case "Wise": {
                txtWise.setText(referrer.getPaymentId());
            }
            break;
            case "Payoneer": {
                txtPayoneer.setText(referrer.getPaymentId());
            }
            break;
            case "PayPal": {
                txtPayPal.setText(referrer.getPaymentId());
            }
            break;
        }
    }

    /**
     * logout user
     */
    private void logout() {
        DialogInfo dialog = new DialogInfo(this, "Logout", "Are you sure?", "Yes, Logout", "Cancel");
        dialog.setOnClicked(new DialogInfo.OnClicked() {
            @Override
            public void mainButton() {
                runOnUiThread(() -> {
                    // The response handler is empty, so logout does not wait for the server. Local
                    // credentials are cleared and MainActivity is started right after the request
                    // is sent, whatever its outcome.
                    webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> {
                    });
                    webApi.logout(SettingsActivity.this.context);
                    Prefs.getInstance().setToken(getApplicationContext(), "");
                    Prefs.getInstance().setAffiliateId(getApplicationContext(), "");
                    Prefs.getInstance().setReferrerId(getApplicationContext(), "");

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                    // MainActivity in the task, so back does not lead to the signed-in screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            }

            @Override
            public void otherButton() {

            }
        });
        dialog.show();
    }

    private void deleteAccount() {
        // Same flow as logout, but local credentials are wiped only once the server reports the
        // account deleted. A failure shows its message and keeps the user signed in.
        DialogInfo dialog = new DialogInfo(this, "Delete Account", "Are you sure?", "Yes, Delete", "Cancel");
        dialog.setOnClicked(new DialogInfo.OnClicked() {
            @Override
            public void mainButton() {
                runOnUiThread(() -> {
                    // The reply is posted to the UI thread again before it shows a dialog, writes
                    // prefs or starts MainActivity.
                    webApi.apiInterfaces.setOnDefaultResponse((success, errorMsg) -> runOnUiThread(() -> {
                        if (!success) {
                            dialogInfo.show("Info", errorMsg);
                            return;
                        }
                        Prefs.getInstance().setToken(getApplicationContext(), "");
                        Prefs.getInstance().setAffiliateId(getApplicationContext(), "");
                        Prefs.getInstance().setReferrerId(getApplicationContext(), "");

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }));
                    webApi.deleteAccount(SettingsActivity.this.context);
                });
            }

            @Override
            public void otherButton() {

            }
        });
        dialog.show();
    }
}
