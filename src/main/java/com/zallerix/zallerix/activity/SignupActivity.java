/*
 * Sign-up screen that collects a full name, an email and a password entered twice, requires the
 * terms checkbox, and sends the registration through the shared WebApi instance. signUp validates
 * in a fixed order and stops at the first failing check, showing a single message. Only when every
 * check passes does it show progress, register the signup handler and send the request. On success
 * the returned token is stored in Prefs and HomeActivity is opened. The two show-password buttons
 * share one flag and toggle both password fields together.
 */
package com.zallerix.zallerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADText;
import com.zallerix.zallerix.helper.ADWeb;
import com.zallerix.zallerix.request.Url;
import com.zallerix.zallerix.request.WebApi;
import com.zallerix.zallerix.view.DialogInfo;
import com.zallerix.zallerix.view.DialogProgress;

public class SignupActivity extends AppCompatActivity {

    private final WebApi webApi = WebApi.getInstance();
    /**
     * Shared by both eye buttons, so the two password fields are always shown or hidden together.
     */
    private boolean showPassword = false;
    /**
     * Mirrors the checkbox through its listener; signUp reads this flag, not the checkbox.
     */
    private boolean termsAccepted = false;
    Button btnBack;
    EditText txtFullName;
    EditText txtEmail;
    EditText txtPassword;
    EditText txtPasswordConfirm;
    Button btnShowPassword;
    Button btnShowPasswordConfirm;
    Button btnSignup;
    Button btnLogin;
    DialogInfo dialogInfo;
    DialogProgress dialogProgress;
    CheckBox checkBoxTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        dialogInfo = new DialogInfo(this, "OK");
        dialogProgress = new DialogProgress(this);

        initViews();
    }

    /**
     * Initialize view and set listeners
     */
    private void initViews() {
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });

        txtFullName = findViewById(R.id.txt_full_name);
        txtEmail = findViewById(R.id.txt_email);
        txtPassword = findViewById(R.id.txt_password);
        txtPasswordConfirm = findViewById(R.id.txt_password_confirm);
        btnShowPassword = findViewById(R.id.btn_show_password);
        btnShowPasswordConfirm = findViewById(R.id.btn_show_password_confirm);
        btnShowPassword.setOnClickListener(view -> {
            togglePasswordView();
        });
        btnShowPasswordConfirm.setOnClickListener(view -> {
            togglePasswordView();
        });

        btnSignup = findViewById(R.id.btn_signup);
        btnSignup.setOnClickListener(view -> {
            signUp();
        });

        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(view -> {
            // Login does not open a new screen; it pops this one, the same as btnBack.
            getOnBackPressedDispatcher().onBackPressed();
        });

        btnLogin.setText(ADText.getInstance().colored(getApplicationContext(),
                "Already have account? ", "Login",
                R.color.colorGrayDark, R.color.colorOrange, 0, 1));

        checkBoxTerms = findViewById(R.id.check_terms);
        checkBoxTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            termsAccepted = isChecked;
        });

        TextView txtTerms = findViewById(R.id.txt_tos);
        txtTerms.setOnClickListener(v -> {
            showTermsAndPrivacy();
        });
    }

    private void showTermsAndPrivacy() {
        // The dialog has no title or message and only offers two buttons: the main one opens the
        // privacy policy and the other opens the terms of service.
        DialogInfo dialog = new DialogInfo(this, "",
                "", "Privacy Policy", "Terms of Service");
        dialog.setOnClicked(new DialogInfo.OnClicked() {
            @Override
            public void mainButton() {
                ADWeb.openURL(getApplicationContext(), Url.PRIVACY);
            }

            @Override
            public void otherButton() {
                ADWeb.openURL(getApplicationContext(), Url.TOS);
            }
        });
        dialog.show();
    }

    private void signUp() {
        // Checks run in this order and only the first failure is reported. For example, unchecked
        // terms together with an empty name shows only the terms message.
        if (!termsAccepted) {
            dialogInfo.show("Info", "Please accept Terms of Service and Privacy Policy");
            return;
        }

        if (txtFullName.getText().toString().isEmpty()) {
            dialogInfo.show("Info", "Full Name is required");
            return;
        }

        if (txtEmail.getText().toString().isEmpty()) {
            dialogInfo.show("Info", "Email is required");
            return;
        }

        if (txtPassword.getText().toString().isEmpty()) {
            dialogInfo.show("Info", "Password is required");
            return;
        }

        // An empty confirmation gets the same message as an empty password.
        if (txtPasswordConfirm.getText().toString().isEmpty()) {
            dialogInfo.show("Info", "Password is required");
            return;
        }

        // Exact comparison without trimming, so a trailing space in only one field makes the two
        // passwords differ.
        if (!txtPassword.getText().toString().equals(txtPasswordConfirm.getText().toString())) {
            dialogInfo.show("Info", "Password don't match");
            return;
        }

        dialogProgress.show();
        // The handler is registered before signup is sent. On success the token from the reply is
        // stored as the session token before HomeActivity starts; on failure the server's message
        // is shown and the user stays here.
        webApi.apiInterfaces.setOnSignup((success, errorMsg, token) -> {
            runOnUiThread(() -> {
                dialogProgress.dismiss();
                if (!success) {
                    dialogInfo.show("Info", errorMsg);
                } else {
                    Prefs.getInstance().setToken(getApplicationContext(), token);
                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                }
            });
        });
        // The values are read again here, after validation, and are sent untrimmed.
        webApi.signup(txtFullName.getText().toString(), txtEmail.getText().toString(), txtPassword.getText().toString());
    }

    private void togglePasswordView() {
        // Both buttons get the same icon and both fields the same transformation. A null
        // transformation method displays the text as typed, and a PasswordTransformationMethod
        // masks it again.
        if (showPassword) {
            showPassword = false;
            btnShowPassword.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye));
            btnShowPasswordConfirm.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye));
            txtPassword.setTransformationMethod(new PasswordTransformationMethod());
            txtPasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            showPassword = true;
            btnShowPassword.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye_inv));
            btnShowPasswordConfirm.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye_inv));
            txtPassword.setTransformationMethod(null);
            txtPasswordConfirm.setTransformationMethod(null);
        }
    }
}
