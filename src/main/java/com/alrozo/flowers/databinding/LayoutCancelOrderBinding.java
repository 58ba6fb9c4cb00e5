/*
 * Collects the twelve named views of the layout_cancel_order layout under a NestedScrollView root:
 * two buttons, a LinearLayout, six RadioButtons, their RadioGroup and two TextViews. inflate
 * creates the tree and calls bind. bind resolves each id in turn and throws a NullPointerException
 * naming the first one absent; otherwise it returns an instance whose final fields all point into
 * that tree. Each lookup searches from the root, so the binding does not itself check that the
 * radio buttons sit inside rgReasons.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one reference per view, and none of them is reassigned after construction, so the binding
 * stays tied to the tree that was given to bind.
 */
public final class LayoutCancelOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnConfirmCancel;

  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final LinearLayout llCancelItems;

  @NonNull
  public final RadioButton rbReason1;

  @NonNull
  public final RadioButton rbReason2;

  @NonNull
  public final RadioButton rbReason3;

  @NonNull
  public final RadioButton rbReason4;

  @NonNull
  public final RadioButton rbReason5;

  @NonNull
  public final RadioButton rbReason6;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextView tvCancelOrderId;

  @NonNull
  public final TextView tvCancelTitle;

  /**
   * The parameter order matches the field order and the argument list in bind. Swapping two
   * parameters of the same type, such as two RadioButtons, would still compile but would bind the
   * wrong view to a field.
   */
  private LayoutCancelOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConfirmCancel, @NonNull MaterialButton btnGoBack,
      @NonNull LinearLayout llCancelItems, @NonNull RadioButton rbReason1,
      @NonNull RadioButton rbReason2, @NonNull RadioButton rbReason3,
      @NonNull RadioButton rbReason4, @NonNull RadioButton rbReason5,
      @NonNull RadioButton rbReason6, @NonNull RadioGroup rgReasons,
      @NonNull TextView tvCancelOrderId, @NonNull TextView tvCancelTitle) {
    this.rootView = rootView;
    this.btnConfirmCancel = btnConfirmCancel;
    this.btnGoBack = btnGoBack;
    this.llCancelItems = llCancelItems;
    this.rbReason1 = rbReason1;
    this.rbReason2 = rbReason2;
    this.rbReason3 = rbReason3;
    this.rbReason4 = rbReason4;
    this.rbReason5 = rbReason5;
    this.rbReason6 = rbReason6;
    this.rgReasons = rgReasons;
    this.tvCancelOrderId = tvCancelOrderId;
    this.tvCancelTitle = tvCancelTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters and never attaches. addView does the
    // attaching below, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in declaration order: the two buttons, the list, the six radio
    // buttons, the group and the two texts. E.g. with rbReason4 missing, id holds R.id.rbReason4
    // at the break and the message names it, even if later views are missing too.
    missingId: {
      id = R.id.btnConfirmCancel;
      MaterialButton btnConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.llCancelItems;
      LinearLayout llCancelItems = ViewBindings.findChildViewById(rootView, id);
      if (llCancelItems == null) {
        break missingId;
      }

      id = R.id.rbReason1;
      RadioButton rbReason1 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason1 == null) {
        break missingId;
      }

      id = R.id.rbReason2;
      RadioButton rbReason2 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason2 == null) {
        break missingId;
      }

      id = R.id.rbReason3;
      RadioButton rbReason3 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason3 == null) {
        break missingId;
      }

      id = R.id.rbReason4;
      RadioButton rbReason4 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason4 == null) {
        break missingId;
      }

      id = R.id.rbReason5;
      RadioButton rbReason5 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason5 == null) {
        break missingId;
      }

      id = R.id.rbReason6;
      RadioButton rbReason6 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason6 == null) {
        break missingId;
      }

      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      id = R.id.tvCancelOrderId;
      TextView tvCancelOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderId == null) {
        break missingId;
      }

      id = R.id.tvCancelTitle;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; all twelve fields are known
      // to be non-null by this point.
      return new LayoutCancelOrderBinding((NestedScrollView) rootView, btnConfirmCancel, btnGoBack,
          llCancelItems, rbReason1, rbReason2, rbReason3, rbReason4, rbReason5, rbReason6, rgReasons,
          tvCancelOrderId, tvCancelTitle);
    }
    // Runs only after a break; id still holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
