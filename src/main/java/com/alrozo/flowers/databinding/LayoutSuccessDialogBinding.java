/*
 * Gives typed access to the four views of the layout_success_dialog layout (two MaterialButtons, a
 * ConfettiView and an ImageView) under a LinearLayout root. inflate builds the tree and hands it
 * to bind. bind checks each id in order and throws NullPointerException naming the first one not
 * found; when all are found it returns a binding with every field non-null.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.alrozo.flowers.utils.ConfettiView;
import com.google.android.material.button.MaterialButton;

public final class LayoutSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBackHome;

  @NonNull
  public final MaterialButton btnSeeOrder;

  /**
   * Typed as ConfettiView, so a view with this id of another class fails with ClassCastException
   * when bind assigns the lookup result.
   */
  @NonNull
  public final ConfettiView confettiView;

  @NonNull
  public final ImageView ivCheck;

  private LayoutSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBackHome, @NonNull MaterialButton btnSeeOrder,
      @NonNull ConfettiView confettiView, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnSeeOrder = btnSeeOrder;
    this.confettiView = confettiView;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order back-home button, see-order button, confetti, check image; if
    // btnSeeOrder and ivCheck are both missing, the message names btnSeeOrder.
    missingId: {
      id = R.id.btnBackHome;
      MaterialButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnSeeOrder;
      MaterialButton btnSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeOrder == null) {
        break missingId;
      }

      id = R.id.confettiView;
      ConfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new LayoutSuccessDialogBinding((LinearLayout) rootView, btnBackHome, btnSeeOrder,
          confettiView, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
