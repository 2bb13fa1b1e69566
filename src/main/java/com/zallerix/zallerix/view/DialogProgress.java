/*
 * Shows a 200dp-wide, title-less progress dialog that the user cannot cancel. show and dismiss
 * check isShowing first, so repeated calls do nothing extra.
 */
package com.zallerix.zallerix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.zallerix.zallerix.R;

public class DialogProgress
{
    private final Dialog dialog;

    public DialogProgress(Context context) {

        final float scale = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // At density 2.625 the width works out to 200 × 2.625 + 0.5 = 525.5, which is truncated to
        // 525 pixels.
        View view = inflater.inflate(R.layout.dialog_progress_s, null);
        // 200dp wide, converted to pixels
        dialog.addContentView(view, new RelativeLayout.LayoutParams(
                (int) (200 * scale + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // With cancelling off, back presses and outside taps leave the dialog open, so only
        // dismiss() closes it.
        dialog.setCancelable(false);

        view.setBackgroundResource(R.drawable.bg_dialog);
    }

    public void show()
    {
        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    public void dismiss()
    {
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
