/*
 * Binds the dialog_edittext layout, whose root is a LinearLayoutCompat, to two buttons, two text
 * inputs and two text views. inflate builds the tree and passes it to bind; bind looks up each ID,
 * throws on the first absent one, and otherwise wraps the views in an object with final fields.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class DialogEdittextBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat; this is the view to hand to a dialog or parent.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final EditText edittext;

  /**
   * edittext and edittext2 are both required; a layout missing either one fails in bind.
   */
  @NonNull
  public final EditText edittext2;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  private DialogEdittextBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnOk,
      @NonNull Button btnOther, @NonNull EditText edittext, @NonNull EditText edittext2,
      @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnOther = btnOther;
    this.edittext = edittext;
    this.edittext2 = edittext2;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; it is attached to separately, and
   * must be non-null when attachToParent is true or addView throws NullPointerException.
   */
  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.edittext;
      // The EditText type decides the cast, so a view of another type under R.id.edittext throws
      // ClassCastException instead of counting as missing.
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext2;
      EditText edittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edittext2 == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat; any other root type throws ClassCastException
      // after all six lookups have passed.
      return new DialogEdittextBinding((LinearLayoutCompat) rootView, btnOk, btnOther, edittext,
          edittext2, txtInfo, txtTitle);
    }
    // Example: with txt_info absent, id holds R.id.txt_info and the message ends with its full
    // name in the form package:id/txt_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
