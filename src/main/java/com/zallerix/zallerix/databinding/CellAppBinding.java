/*
 * Wraps one inflated cell_app layout and hands out its child views as typed, non-null fields, so
 * callers can fill and wire the row without their own findViewById calls. Callers either use an
 * inflate method, which builds the view tree and then calls bind, or call bind directly on a tree
 * they already hold. bind looks up all 29 child IDs in a fixed order, stops at the first one not
 * found and throws, so any binding it returns has every field filled. Apart from these final view
 * references, set once in the private constructor, an instance keeps no state.
 */
package com.zallerix.zallerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallerix.zallerix.R;

public final class CellAppBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot, which returns it as a
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLink;

  /**
   * Typed as CardView, not ImageView: bind assigns the view under R.id.imageView to this type, so
   * a view of any other type there makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView imageView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutSub1;

  @NonNull
  public final LinearLayout linearLayoutSub2;

  @NonNull
  public final LinearLayout linearLayoutSub3;

  @NonNull
  public final LinearLayout linearLayoutSub4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtDescription;

  /**
   * The Ref and Sub fields come in numbered pairs from 1 to 4, each bound from its own pair of
   * IDs; for example txtRef2 comes from R.id.txt_ref_2 and txtRef2Price from R.id.txt_ref_2_price.
   */
  @NonNull
  public final TextView txtRef1;

  @NonNull
  public final TextView txtRef1Price;

  @NonNull
  public final TextView txtRef2;

  @NonNull
  public final TextView txtRef2Price;

  @NonNull
  public final TextView txtRef3;

  @NonNull
  public final TextView txtRef3Price;

  @NonNull
  public final TextView txtRef4;

  @NonNull
  public final TextView txtRef4Price;

  @NonNull
  public final TextView txtSub1Price;

  @NonNull
  public final TextView txtSub1Type;

  @NonNull
  public final TextView txtSub2Price;

  @NonNull
  public final TextView txtSub2Type;

  @NonNull
  public final TextView txtSub3Price;

  @NonNull
  public final TextView txtSub3Type;

  @NonNull
  public final TextView txtSub4Price;

  @NonNull
  public final TextView txtSub4Type;

  private CellAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetLink,
      @NonNull CardView imageView, @NonNull ImageView imgIcon, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutSub1, @NonNull LinearLayout linearLayoutSub2,
      @NonNull LinearLayout linearLayoutSub3, @NonNull LinearLayout linearLayoutSub4,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView txtAppName,
      @NonNull TextView txtCommission, @NonNull TextView txtDescription, @NonNull TextView txtRef1,
      @NonNull TextView txtRef1Price, @NonNull TextView txtRef2, @NonNull TextView txtRef2Price,
      @NonNull TextView txtRef3, @NonNull TextView txtRef3Price, @NonNull TextView txtRef4,
      @NonNull TextView txtRef4Price, @NonNull TextView txtSub1Price, @NonNull TextView txtSub1Type,
      @NonNull TextView txtSub2Price, @NonNull TextView txtSub2Type, @NonNull TextView txtSub3Price,
      @NonNull TextView txtSub3Type, @NonNull TextView txtSub4Price, @NonNull TextView txtSub4Type) {
    this.rootView = rootView;
    this.btnGetLink = btnGetLink;
    this.imageView = imageView;
    this.imgIcon = imgIcon;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutSub1 = linearLayoutSub1;
    this.linearLayoutSub2 = linearLayoutSub2;
    this.linearLayoutSub3 = linearLayoutSub3;
    this.linearLayoutSub4 = linearLayoutSub4;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.txtAppName = txtAppName;
    this.txtCommission = txtCommission;
    this.txtDescription = txtDescription;
    this.txtRef1 = txtRef1;
    this.txtRef1Price = txtRef1Price;
    this.txtRef2 = txtRef2;
    this.txtRef2Price = txtRef2Price;
    this.txtRef3 = txtRef3;
    this.txtRef3Price = txtRef3Price;
    this.txtRef4 = txtRef4;
    this.txtRef4Price = txtRef4Price;
    this.txtSub1Price = txtSub1Price;
    this.txtSub1Type = txtSub1Type;
    this.txtSub2Price = txtSub2Price;
    this.txtSub2Type = txtSub2Type;
    this.txtSub3Price = txtSub3Price;
    this.txtSub3Type = txtSub3Type;
    this.txtSub4Price = txtSub4Price;
    this.txtSub4Type = txtSub4Type;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type; the object is the
   * same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a view group itself.
   */
  @NonNull
  public static CellAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static CellAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent's type while still returning the layout's own root, which is what bind needs;
    // attaching here instead would make inflate return parent itself.
    View root = inflater.inflate(R.layout.cell_app, parent, false);
    if (attachToParent) {
      // Added after inflation, so the view joins parent carrying the layout parameters made in the
      // previous step.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all 29 IDs; each lookup
   * searches the views below rootView and never matches rootView itself.
   */
  @NonNull
  public static CellAppBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; each step writes it before its lookup, so after a break it names
    // the first view not found.
    int id;
    // Labeled block used as an early exit: any break skips the constructor call and falls through
    // to the exception below, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.btn_get_link;
      // findChildViewById is generic, so the variable's type decides the cast; a view of another
      // type under this ID throws ClassCastException instead of yielding null.
      Button btnGetLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLink == null) {
        break missingId;
      }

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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_sub_1;
      LinearLayout linearLayoutSub1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_sub_2;
      LinearLayout linearLayoutSub2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_sub_3;
      LinearLayout linearLayoutSub3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub3 == null) {
        break missingId;
      }

      id = R.id.linearLayout_sub_4;
      LinearLayout linearLayoutSub4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_ref_1;
      TextView txtRef1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef1 == null) {
        break missingId;
      }

      id = R.id.txt_ref_1_price;
      TextView txtRef1Price = ViewBindings.findChildViewById(rootView, id);
      if (txtRef1Price == null) {
        break missingId;
      }

      id = R.id.txt_ref_2;
      TextView txtRef2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef2 == null) {
        break missingId;
      }

      id = R.id.txt_ref_2_price;
      TextView txtRef2Price = ViewBindings.findChildViewById(rootView, id);
      if (txtRef2Price == null) {
        break missingId;
      }

      id = R.id.txt_ref_3;
      TextView txtRef3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef3 == null) {
        break missingId;
      }

      id = R.id.txt_ref_3_price;
      TextView txtRef3Price = ViewBindings.findChildViewById(rootView, id);
      if (txtRef3Price == null) {
        break missingId;
      }

      id = R.id.txt_ref_4;
      TextView txtRef4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef4 == null) {
        break missingId;
      }

      id = R.id.txt_ref_4_price;
      TextView txtRef4Price = ViewBindings.findChildViewById(rootView, id);
      if (txtRef4Price == null) {
        break missingId;
      }

      // For each number the Sub lookups check price before type, while the Ref lookups above check
      // the name before the price; this order only decides which ID is reported when several are
      // missing.
      id = R.id.txt_sub_1_price;
      TextView txtSub1Price = ViewBindings.findChildViewById(rootView, id);
      if (txtSub1Price == null) {
        break missingId;
      }

      id = R.id.txt_sub_1_type;
      TextView txtSub1Type = ViewBindings.findChildViewById(rootView, id);
      if (txtSub1Type == null) {
        break missingId;
      }

      id = R.id.txt_sub_2_price;
      TextView txtSub2Price = ViewBindings.findChildViewById(rootView, id);
      if (txtSub2Price == null) {
        break missingId;
      }

      id = R.id.txt_sub_2_type;
      TextView txtSub2Type = ViewBindings.findChildViewById(rootView, id);
      if (txtSub2Type == null) {
        break missingId;
      }

      id = R.id.txt_sub_3_price;
      TextView txtSub3Price = ViewBindings.findChildViewById(rootView, id);
      if (txtSub3Price == null) {
        break missingId;
      }

      id = R.id.txt_sub_3_type;
      TextView txtSub3Type = ViewBindings.findChildViewById(rootView, id);
      if (txtSub3Type == null) {
        break missingId;
      }

      id = R.id.txt_sub_4_price;
      TextView txtSub4Price = ViewBindings.findChildViewById(rootView, id);
      if (txtSub4Price == null) {
        break missingId;
      }

      id = R.id.txt_sub_4_type;
      TextView txtSub4Type = ViewBindings.findChildViewById(rootView, id);
      if (txtSub4Type == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout, and because it runs after the lookups, a missing
      // child is reported before a wrong root type.
      return new CellAppBinding((ConstraintLayout) rootView, btnGetLink, imageView, imgIcon,
          linearLayout2, linearLayoutSub1, linearLayoutSub2, linearLayoutSub3, linearLayoutSub4,
          textView7, textView9, txtAppName, txtCommission, txtDescription, txtRef1, txtRef1Price,
          txtRef2, txtRef2Price, txtRef3, txtRef3Price, txtRef4, txtRef4Price, txtSub1Price,
          txtSub1Type, txtSub2Price, txtSub2Type, txtSub3Price, txtSub3Type, txtSub4Price,
          txtSub4Type);
    }
    // Turns the saved ID into its full resource name for the message. Example: if btn_get_link is
    // found but imageView is not, id still holds R.id.imageView, getResourceName gives a name of
    // the form package:id/imageView, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; when several views are missing, only
    // the first in the check order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
