/*
 * Binds the cell_referral layout: inflate builds the tree and passes it to bind, or bind is called
 * on an existing tree. bind requires six child views under a ConstraintLayout root, fails on the
 * first one missing, and otherwise returns an object whose final fields point at those views.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class CellReferralBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CardView; bind fails with ClassCastException if R.id.imageView marks a view of another
   * type.
   */
  @NonNull
  public final CardView imageView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  private CellReferralBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageView,
      @NonNull ImageView imgIcon, @NonNull TextView textView, @NonNull TextView txtAppName,
      @NonNull TextView txtDate, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgIcon = imgIcon;
    this.textView = textView;
    this.txtAppName = txtAppName;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached by the inflater, so the returned root,
   * not parent, reaches bind; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CellReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReferralBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the ID of the first missing view, checked in
    // the order imageView, img_icon, textView, txt_app_name, txt_date, txt_status.
    missingId: {
      id = R.id.imageView;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Built only after all six views were found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CellReferralBinding((ConstraintLayout) rootView, imageView, imgIcon, textView,
          txtAppName, txtDate, txtStatus);
    }
    // Example: with txt_date absent, id holds R.id.txt_date and the message ends with its full
    // name in the form package:id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
