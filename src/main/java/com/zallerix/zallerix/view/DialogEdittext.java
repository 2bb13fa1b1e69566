/*
 * Wraps an Android Dialog that shows a title, a message, one or two text fields and two buttons.
 * The views are inflated once in the constructor and reused by every show call. Each show overload
 * fills those views and opens the dialog. A button tap hands the field text to the OnCallBack and
 * then closes the dialog. Because the views persist, text, hints and visibility set by one show
 * call stay in effect for the next unless that call changes them.
 */
package com.zallerix.zallerix.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallerix.zallerix.R;

public class DialogEdittext {
    private final Dialog dialog;
    private final EditText editText, editText2;
    private final Button btnOk, btnOther;
    private final TextView txtTitle, txtInfo;
    /**
     * Set through setOnCallBack. Both button listeners call it directly, so it must be assigned
     * before the user can tap a button.
     */
    OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public DialogEdittext(Activity activity)
    {
        final float scale = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

        // A window feature must be requested before content is added, so this call comes before
        // addContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_edittext, null);
        // 310dp wide, converted to pixels
        dialog.addContentView(view, new RelativeLayout.LayoutParams(
                (int) (310 * scale + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.bg_dialog);

        txtTitle = view.findViewById(R.id.txt_title);
        txtInfo = view.findViewById(R.id.txt_info);
        txtInfo.setGravity(Gravity.CENTER_HORIZONTAL);

        editText = view.findViewById(R.id.edittext);

        editText2 = view.findViewById(R.id.edittext2);

        btnOk = view.findViewById(R.id.btn_ok);
        // Passes the text of both fields, even when the second field is hidden, and closes the
        // dialog only after the callback returns.
        btnOk.setOnClickListener(v -> {
            onCallBack.btnOk(editText.getText().toString(), editText2.getText().toString());
            dismiss();
        });

        btnOther = view.findViewById(R.id.btn_other);
        btnOther.setOnClickListener(v -> {
            onCallBack.btnOther();
            dismiss();
        });
    }

    /**
     * Single-field form that hides the second field. An empty title, message or other-button label
     * leaves that view as it already is rather than hiding it.
     */
    public void show(String title, String message, String hint, String okButtonTitle, String otherButtonTitle) {
        editText2.setVisibility(View.GONE);

        if (!title.equals("")) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (!message.equals("")) {
            txtInfo.setText(message);
            txtInfo.setVisibility(View.VISIBLE);
        }
        // Clearing the hint when the argument is empty stops a hint from an earlier call from
        // showing.
        if (!hint.equals("")) {
            editText.setHint(hint);
        } else {
            editText.setHint("");
        }

        // payment requests take a numeric amount
        if (title.equals("Request Payment")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        btnOk.setText(okButtonTitle);
        if (!otherButtonTitle.equals("")) {
            btnOther.setText(otherButtonTitle);
            btnOther.setVisibility(View.VISIBLE);
        }
        // Because of this check, a call while the dialog is already open only refreshes its
        // content.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Two-field form with the same rules as the single-field show, except that it leaves the
     * second field's visibility as it is.
     */
    public void show(String title, String message, String hint1, String hint2, String okButtonTitle, String otherButtonTitle) {
        if (!title.equals("")) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (!message.equals("")) {
            txtInfo.setText(message);
            txtInfo.setVisibility(View.VISIBLE);
        }
        if (!hint1.equals("")) {
            editText.setHint(hint1);
        } else {
            editText.setHint("");
        }
        if (!hint2.equals("")) {
            editText2.setHint(hint2);
        } else {
            editText2.setHint("");
        }

        btnOk.setText(okButtonTitle);
        if (!otherButtonTitle.equals("")) {
            btnOther.setText(otherButtonTitle);
            btnOther.setVisibility(View.VISIBLE);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is not showing, so calling it after the dialog has already
     * closed has no effect.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnCallBack {
        void btnOk(String editStringText1, String editStringText2);

        void btnOther();
    }
}
