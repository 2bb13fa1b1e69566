/*
 * Binds the dialog_info layout, whose root is a LinearLayoutCompat, to two buttons and two text
 * views. Callers inflate through either inflate method or pass an existing tree to bind, which
 * fails on the first ID not found and otherwise returns final references to all four views.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class DialogInfoBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  private DialogInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnMain,
      @NonNull Button btnOther, @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnOther = btnOther;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach it, so bind gets the layout root;
   * with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_main, btn_other, txt_info, txt_title; id is set before each
    // lookup so a break reports the first missing one.
    missingId: {
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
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

      // Built only after all four lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new DialogInfoBinding((LinearLayoutCompat) rootView, btnMain, btnOther, txtInfo,
          txtTitle);
    }
    // Example: with btn_other absent, id holds R.id.btn_other and its full name, in the form
    // package:id/btn_other, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
