/*
 * Binds the dialog_rate layout, whose root is a RelativeLayout holding five star ImageViews and a
 * title TextView, to typed fields. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each child by id and either returns a binding or throws naming the first id it
 * could not find. The constructor is private, so bind is the only way an instance is made, and
 * getRoot hands back the same root view bind was given.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRateStar1;

  @NonNull
  public final ImageView btnRateStar2;

  @NonNull
  public final ImageView btnRateStar3;

  @NonNull
  public final ImageView btnRateStar4;

  @NonNull
  public final ImageView btnRateStar5;

  @NonNull
  public final TextView txtTitle;

  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRateStar1,
      @NonNull ImageView btnRateStar2, @NonNull ImageView btnRateStar3,
      @NonNull ImageView btnRateStar4, @NonNull ImageView btnRateStar5,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRateStar1 = btnRateStar1;
    this.btnRateStar2 = btnRateStar2;
    this.btnRateStar3 = btnRateStar3;
    this.btnRateStar4 = btnRateStar4;
    this.btnRateStar5 = btnRateStar5;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_* attributes get no parent to build layout params
    // from, so the caller must size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is still passed so the root gets layout params
    // generated by that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing id.
    int id;
    missingId: {
      id = R.id.btn_rate_star_1;
      ImageView btnRateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStar1 == null) {
        break missingId;
      }

      id = R.id.btn_rate_star_2;
      ImageView btnRateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStar2 == null) {
        break missingId;
      }

      id = R.id.btn_rate_star_3;
      ImageView btnRateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStar3 == null) {
        break missingId;
      }

      id = R.id.btn_rate_star_4;
      ImageView btnRateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStar4 == null) {
        break missingId;
      }

      id = R.id.btn_rate_star_5;
      ImageView btnRateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStar5 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout,
      // even if all six ids are found.
      return new DialogRateBinding((RelativeLayout) rootView, btnRateStar1, btnRateStar2,
          btnRateStar3, btnRateStar4, btnRateStar5, txtTitle);
    }
    // id still holds the value set just before the failing lookup; for example, if btn_rate_star_3
    // is absent the block is left after id = R.id.btn_rate_star_3, so that id's full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
