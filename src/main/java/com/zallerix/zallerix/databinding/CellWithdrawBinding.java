/*
 * Binds the cell_withdraw layout to seven typed child-view fields plus its ConstraintLayout root.
 * The inflate methods create the tree and hand it to bind, and bind can also be used on a tree
 * built elsewhere. bind checks each required ID in turn and throws on the first absent one, so a
 * returned binding never holds a null field.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class CellWithdrawBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageView;

  @NonNull
  public final TextView textView;

  /**
   * txtDate and txtDateUpdated come from two different IDs, txt_date and txt_date_updated, and
   * both must be present.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateUpdated;

  @NonNull
  public final TextView txtPaymentId;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtStatus;

  private CellWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageView,
      @NonNull TextView textView, @NonNull TextView txtDate, @NonNull TextView txtDateUpdated,
      @NonNull TextView txtPaymentId, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.txtDate = txtDate;
    this.txtDateUpdated = txtDateUpdated;
    this.txtPaymentId = txtPaymentId;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CellWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; adding it to parent is done
    // by hand below, and that step throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cell_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block for early exit: a break jumps past the return straight to the exception, with
    // id holding the ID that failed.
    missingId: {
      id = R.id.imageView;
      // The assigned type fixes the cast, so a non-CardView under R.id.imageView throws
      // ClassCastException instead of being reported as missing.
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_updated;
      TextView txtDateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateUpdated == null) {
        break missingId;
      }

      id = R.id.txt_payment_id;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      id = R.id.txt_payment_method;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; casting the root fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new CellWithdrawBinding((ConstraintLayout) rootView, imageView, textView, txtDate,
          txtDateUpdated, txtPaymentId, txtPaymentMethod, txtStatus);
    }
    // Example: with txt_payment_id missing but the four views checked before it present, id holds
    // R.id.txt_payment_id and its full name, in the form package:id/txt_payment_id, ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
