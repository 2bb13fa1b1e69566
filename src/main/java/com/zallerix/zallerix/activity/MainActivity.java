/*
 * Login screen: at start it checks for a stored token, and it also signs the user in with email
 * and password, sends password-reset requests and opens sign-up. Requests go through the shared
 * WebApi instance. Each action first sets its reply listener on apiInterfaces and then sends the
 * request, and the reply is handed to the UI thread before any dialog or screen change. A
 * successful login stores the returned token in Prefs and opens HomeActivity, and on later starts
 * that stored token sends onCreate straight to HomeActivity.
 */
package com.zallerix.zallerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zallerix.zallerix.Prefs;
import com.zallerix.zallerix.R;
import com.zallerix.zallerix.helper.ADAlert;
import com.zallerix.zallerix.helper.ADText;
import com.zallerix.zallerix.request.WebApi;
import com.zallerix.zallerix.view.DialogInfo;
import com.zallerix.zallerix.view.DialogProgress;

public class MainActivity extends AppCompatActivity {

    EditText txtEmail,txtPassword;
    Button btnShowPassword,btnLogin,btnForgotPassword,btnSignup;
    /**
     * Tracks whether the password is shown as plain text. Each tap of the eye button flips it and
     * swaps the icon to match.
     */
    private boolean showPassword = false;

    DialogInfo dialogInfo;
    DialogProgress dialogProgress;
    ADAlert alert;
    WebApi webApi = WebApi.getInstance();
    View viewSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dialogInfo = new DialogInfo(MainActivity.this,"OK");
        dialogProgress = new DialogProgress(MainActivity.this);
        alert = new ADAlert(MainActivity.this);
        // initViews must run before the token check, because the else branch uses viewSplash,
        // which is looked up there.
        initViews();
        String token = Prefs.getInstance().getToken(getApplicationContext());
        // With a stored token the form is skipped and the home screen opens while the splash stays
        // up. Without one the splash is hidden so the form shows, and the info slides open on top
        // of it.
        if (!token.equals("")){
            startActivity(new Intent(getApplicationContext(),HomeActivity.class));
        }
        else {
            viewSplash.setVisibility(View.GONE);
            startActivity(new Intent(getApplicationContext(),InfoActivity.class));
        }
    }

    private void initViews() {
        txtEmail = findViewById(R.id.txt_email);
        txtPassword = findViewById(R.id.txt_password);
        btnShowPassword = findViewById(R.id.btn_show_password);
        btnShowPassword.setOnClickListener(v -> {
            if(showPassword){
                showPassword = false;
                btnShowPassword.setBackground(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_eye));
                // PasswordTransformationMethod masks the characters. Setting null below shows them
                // as typed.
                txtPassword.setTransformationMethod(new PasswordTransformationMethod());
            }
            else {
                showPassword = true;
                btnShowPassword.setBackground(ContextCompat
                        .getDrawable(getApplicationContext(),R.drawable.icon_eye_inv));
                txtPassword.setTransformationMethod(null);
            }
        });
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(view -> login());
        btnForgotPassword = findViewById(R.id.btn_forgot_password);
        btnForgotPassword.setOnClickListener(view -> {
            alert.setOnTextEntered((text -> {
                // An empty entry sends no request.
                if(text.equals("")) return;
                webApi.apiInterfaces.setOnDefaultResponse(((success, message) ->
                        this.runOnUiThread(() -> dialogInfo.show("Info",message))
                ));
                webApi.requestNewPassword(text);
            }));
            // The dialog's field starts out holding the email typed in the login form, with
            // surrounding spaces trimmed.
            alert.showWithEditText(
                    "Reset Password",
                    "email",
                    "Enter your email below to reset your password.",
                    "Reset",
                    "Cancel",
                    txtEmail.getText().toString().trim());
        });
        btnSignup = findViewById(R.id.btn_signup);
        btnSignup.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(),SignupActivity.class));
        });
        btnSignup.setText(ADText.getInstance().colored(
                getApplicationContext(),
                "Don't have an account? ",
                "Sign up",
                R.color.colorGrayDark,
                R.color.colorOrange,
                0,1)
        );
        viewSplash = findViewById(R.id.view_splash);
    }

    private void login() {
        // Only emptiness is checked. Both values are sent exactly as typed, without trimming.
        if (txtEmail.getText().toString().isEmpty()){
            dialogInfo.show("Info","Email is required");
            return;
        }
        if (txtPassword.getText().toString().isEmpty()){
            dialogInfo.show("Info","Password is required");
            return;
        }
        // The progress dialog stays up until the login reply comes back, whether it succeeds or
        // fails.
        dialogProgress.show();
        webApi.apiInterfaces.setOnLogin((success, message, token) ->
                this.runOnUiThread(() -> {
                    dialogProgress.dismiss();
                    if(success){
                        // The token is saved before HomeActivity opens, so it is found on the next
                        // start. This screen is not finished and stays behind the home screen.
                        Prefs.getInstance().setToken(getApplicationContext(),token);
                        startActivity(new Intent(getApplicationContext(),HomeActivity.class));
                    }
                    else {
                        dialogInfo.show("Info",message);
                    }
                })
        );
        webApi.login(txtEmail.getText().toString(),txtPassword.getText().toString());
    }


}
