/*
 * Wraps the item_product_image layout, a FrameLayout root holding one ShapeableImageView, so
 * callers can reach the image as ivProductDetail. inflate feeds the new tree to bind, which
 * requires that single child and throws NullPointerException with its resource name if it is
 * absent.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductDetail;

  private ItemProductImageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivProductDetail) {
    this.rootView = rootView;
    this.ivProductDetail = ivProductDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, never by the inflater, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, R.id.ivProductDetail is the only id that can reach the throw.
    missingId: {
      id = R.id.ivProductDetail;
      ShapeableImageView ivProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemProductImageBinding((FrameLayout) rootView, ivProductDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
