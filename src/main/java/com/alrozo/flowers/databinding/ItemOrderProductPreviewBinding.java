/*
 * Binds the three views of the item_order_product_preview layout, one image and two text views
 * under a LinearLayout root, to final fields. inflate builds the tree and passes it to bind. bind
 * looks up each view by id in a fixed order and throws NullPointerException naming the first one
 * absent; otherwise it returns a binding whose getRoot is the LinearLayout.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderProductPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductPreview;

  @NonNull
  public final TextView tvProductNamePreview;

  @NonNull
  public final TextView tvProductQtyPreview;

  private ItemOrderProductPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivProductPreview, @NonNull TextView tvProductNamePreview,
      @NonNull TextView tvProductQtyPreview) {
    this.rootView = rootView;
    this.ivProductPreview = ivProductPreview;
    this.tvProductNamePreview = tvProductNamePreview;
    this.tvProductQtyPreview = tvProductQtyPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached, and no parent-based layout parameters
    // are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView
    // afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, then name, then quantity. The first null breaks out with id still set to
    // that view's id, and the code after the block reports it; e.g. with only tvProductQtyPreview
    // missing, the message names tvProductQtyPreview.
    missingId: {
      id = R.id.ivProductPreview;
      ShapeableImageView ivProductPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPreview == null) {
        break missingId;
      }

      id = R.id.tvProductNamePreview;
      TextView tvProductNamePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNamePreview == null) {
        break missingId;
      }

      id = R.id.tvProductQtyPreview;
      TextView tvProductQtyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQtyPreview == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemOrderProductPreviewBinding((LinearLayout) rootView, ivProductPreview,
          tvProductNamePreview, tvProductQtyPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
