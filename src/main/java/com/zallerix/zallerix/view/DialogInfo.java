/*
 * Wraps a no-title Android Dialog with a title, a message and up to two buttons, built in one of
 * two ways. The short constructor labels only the main button, which just closes the dialog, and
 * expects its text through show(title, message). The long constructor sets all text up front and
 * hides each view whose string is empty. It routes both buttons to the OnClicked listener, and
 * dismissOnMainBtn decides whether the main button also closes the dialog.
 */
package com.zallerix.zallerix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallerix.zallerix.R;

public class DialogInfo {
    private final Dialog dialog;
    private OnClicked onClicked;
    private final TextView txtTitle, txtInfo;
    /**
     * Read only by the main-button listener of the five-argument constructor. It is true by
     * default, so that button closes the dialog unless this is turned off.
     */
    private boolean dismissOnMainBtn = true;

    public void setOnClicked(OnClicked onClicked) {
        this.onClicked = onClicked;
    }

    public DialogInfo(Context context, String mainText) {

        final float scale = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_info, null);
        // 310dp wide, converted to pixels
        dialog.addContentView(view, new RelativeLayout.LayoutParams(
                (int) (310 * scale + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.bg_dialog);

        txtTitle = view.findViewById(R.id.txt_title);
        txtInfo = view.findViewById(R.id.txt_info);

        Button btnOk = view.findViewById(R.id.btn_main);
        btnOk.setText(mainText);
        // In this form the main button never calls onClicked, even if a listener has been set.
        btnOk.setOnClickListener(v -> {
            dismiss();
        });

    }

    public DialogInfo(Context context, String title, String message, String mainText, String otherText) {

        final float scale = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_info, null);
        // The width rounds to the nearest pixel: at density 2.625, 310 × 2.625 + 0.5 = 814.25,
        // which the cast truncates to 814.
        dialog.addContentView(view, new RelativeLayout.LayoutParams(
                (int) (310 * scale + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.bg_dialog);

        txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(title);
        // Empty strings hide their views here. show(title, message) later changes only the text,
        // not the visibility, so a view hidden here stays hidden.
        if (title.equals(""))
            txtTitle.setVisibility(View.GONE);

        txtInfo = view.findViewById(R.id.txt_info);
        txtInfo.setText(message);
        if (message.equals(""))
            txtInfo.setVisibility(View.GONE);

        Button btnOk = view.findViewById(R.id.btn_main);
        btnOk.setText(mainText);
        if (mainText.equals(""))
            btnOk.setVisibility(View.GONE);
        else
            btnOk.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(v -> {
            // When enabled, dismissal happens before the callback. onClicked must be set before
            // this button can be tapped.
            if (dismissOnMainBtn)
                dismiss();
            onClicked.mainButton();
        });

        Button btnOther = view.findViewById(R.id.btn_other);
        btnOther.setText(otherText);
        if (otherText.equals(""))
            btnOther.setVisibility(View.GONE);
        else
            btnOther.setVisibility(View.VISIBLE);
        // The other button always closes the dialog before it notifies the listener.
        btnOther.setOnClickListener(v -> {
            dismiss();
            onClicked.otherButton();
        });

    }

    public void show(String title, String message) {
        if (txtTitle != null)
            txtTitle.setText(title);
        if (txtInfo != null)
            txtInfo.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Passing false stops the back key and outside taps from closing the dialog, which leaves that
     * to the buttons or dismiss().
     */
    public void setCancelable(boolean cancelable)
    {
        if (dialog != null)
        dialog.setCancelable(cancelable);
    }

    public void dismissOnMainBtn(boolean dismissOnMainBtn) {
        this.dismissOnMainBtn = dismissOnMainBtn;
    }

    /**
     * Opens the dialog with whatever text the constructor set, and does nothing if it is already
     * showing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnClicked {
        void mainButton();

        void otherButton();
    }
}
