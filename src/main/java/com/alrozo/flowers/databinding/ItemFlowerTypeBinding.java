/*
 * Gives typed access to the item_flower_type layout: a LinearLayout root holding a
 * ShapeableImageView and a TextView. Both inflate overloads build the tree and pass it to bind.
 * bind checks for each child by id and throws, naming the first one that is missing.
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

public final class ItemFlowerTypeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; ivFlowerType and tvFlowerTypeName are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivFlowerType;

  @NonNull
  public final TextView tvFlowerTypeName;

  private ItemFlowerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivFlowerType, @NonNull TextView tvFlowerTypeName) {
    this.rootView = rootView;
    this.ivFlowerType = ivFlowerType;
    this.tvFlowerTypeName = tvFlowerTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout itself comes back; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_flower_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id in "id".
    int id;
    // ivFlowerType is checked first, so if both views are absent the message names ivFlowerType.
    missingId: {
      id = R.id.ivFlowerType;
      ShapeableImageView ivFlowerType = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerType == null) {
        break missingId;
      }

      id = R.id.tvFlowerTypeName;
      TextView tvFlowerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemFlowerTypeBinding((LinearLayout) rootView, ivFlowerType, tvFlowerTypeName);
    }
    // Converts the missing view's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
