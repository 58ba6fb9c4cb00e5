/*
 * Binds the layout_no_internet layout, a LinearLayout root with a retry Button, to a typed object.
 * bind requires only btnRetry to be found. The second field, noInternetLayout, is the root itself
 * rather than a child found by lookup.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  private LayoutNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout noInternetLayout) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // Only btnRetry is looked up, so it is the only id the exception can ever name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by an id lookup, so no missing-view check applies here;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout noInternetLayout = (LinearLayout) rootView;

      return new LayoutNoInternetBinding((LinearLayout) rootView, btnRetry, noInternetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
