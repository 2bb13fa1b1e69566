/*
 * Wraps AlertDialog.Builder to show plain message dialogs, a two-button choice, a one-line text
 * prompt and a tappable list on the given context. Callers register a listener through the
 * matching setter before showing a dialog; the click handlers read the listener field only when
 * the user taps, so a dialog shown without its listener throws a NullPointerException at that tap.
 * The cancelable flag is shared state read by showSelector and showList.
 */
package com.zallerix.zallerix.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zallerix.zallerix.R;

public class ADAlert {
    private final Context context;
    private OnItemSelected onItemSelected;
    /**
     * Starts as true, so the selector and list dialogs can be closed by back or an outside tap
     * until setCancelable(false) is called; the other dialogs ignore this flag.
     */
    private boolean cancelable = true;
    private OnTextEntered onTextEntered;
    private OnListItemSelected onListItemSelected;

    public ADAlert(Context context) {
        this.context = context;
    }

    public void show(String title , String body)
    {

        // The button handler is empty because tapping a dialog button already dismisses the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setNegativeButton("Ok", (dialogInterface, i) ->
                {})
                .show();
    }

    public void show(String body)
    {
        new AlertDialog.Builder(context)
                .setMessage(body)
                .setNegativeButton("Ok", (dialogInterface, i) ->
                {})
                .show();
    }
    /**
     * With no buttons, this dialog closes only through back or an outside tap, since the builder's
     * own cancelable default is left unchanged.
     */
    public void showNoBtn(String title , String body)
    {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .show();
    }
    public interface OnItemSelected
    {
        void done(String selected);
    }
    public void setOnItemSelected(OnItemSelected onDone) {
        this.onItemSelected = onDone;
    }
    public void showSelector(String title , String body , String btn1Text , String btn2Text)
    {

        // Each button passes its own label to done, so the listener tells choices apart by text;
        // two equal labels cannot be told apart.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setNegativeButton(btn1Text, (dialogInterface, i) ->    onItemSelected.done(btn1Text)
                )
                .setPositiveButton(btn2Text , (dialogInterface, i) ->
                        onItemSelected.done(btn2Text)
                )
            .setCancelable(cancelable)
            .show();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public interface OnTextEntered {
        void onTextEntered(String text);
    }

    public void setOnTextEntered(OnTextEntered onTextEntered) {
        this.onTextEntered = onTextEntered;
    }


    public void showWithEditText(
            String title,
            String hint,
            String message,
            String okBtn,
            String cancelBtn,
            String editTextStartString) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        final EditText edittext = new EditText(context);
        edittext.setSingleLine();

        // The EditText sits inside a FrameLayout so that the left margin from the layout params is
        // honored inside the dialog's custom view area.
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        // dialog_margin is read in pixels from resources, so the indent follows the screen
        // density.
        params.leftMargin =
            context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);

        edittext.setLayoutParams(params);
        edittext.setHint(hint);
        edittext.setText(editTextStartString);
        container.addView(edittext);

        alert.setMessage(message);
        alert.setTitle(title);
        alert.setView(container);

        // The text is read when OK is pressed, so it reflects the user's edits over
        // editTextStartString; cancel reports nothing.
        alert.setPositiveButton(okBtn, (dialog, which) -> {
            onTextEntered.onTextEntered(edittext.getText().toString());
        });

        alert.setNegativeButton(cancelBtn, (dialog, which) -> {
        });

        alert.show();
    }
    public void showWithEditText(
            String title,
            String hint,
            String message,
            String okBtn,
            String cancelBtn) {
        // An empty starting string leaves the field blank with only the hint showing.
        showWithEditText(
                title,
                hint,
                message,
                okBtn,
                cancelBtn,
                ""
        );
    }

    public interface OnListItemSelected
    {
        void onDone(String selected);
    }
    public void setOnListItemSelected(OnListItemSelected onListItemSelected) {
        this.onListItemSelected = onListItemSelected;
    }
    public void showList(
        String title ,
        String[] items
    ) {
        // which is the tapped row's index into items, so the listener receives the exact string
        // shown; the dialog uses the MyAlertDialogTheme style.
        new AlertDialog.Builder(context , R.style.MyAlertDialogTheme)
            .setTitle(title)
            .setCancelable(cancelable)
            .setItems(items, (dialog, which) ->
                onListItemSelected.onDone(items[which]))
            .show();
    }
}
