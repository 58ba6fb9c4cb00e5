/*
 * Gives typed access to the item_cart layout, a CardView root holding four MaterialButtons, an
 * ImageView, a ShapeableImageView and three TextViews. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by id in a fixed order, then builds the binding or
 * throws at the first gap. Every field is final and set once, so an instance always refers to the
 * one tree it was bound to.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; all nine public fields are descendants found under it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnBuyThis;

  /**
   * Unlike the other button fields this is a plain ImageView, so the view with this id only needs
   * to be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnRemoveItem;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Called only from bind once every lookup has returned a view, so no field can be null.
   */
  private ItemCartBinding(@NonNull CardView rootView, @NonNull MaterialButton btnBuyThis,
      @NonNull ImageView btnDelete, @NonNull MaterialButton btnMinus,
      @NonNull MaterialButton btnPlus, @NonNull MaterialButton btnRemoveItem,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnBuyThis = btnBuyThis;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnRemoveItem = btnRemoveItem;
    this.ivProduct = ivProduct;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card rather than the parent; the parent, if any,
    // only provides layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id in "id".
    int id;
    // Before each lookup id takes that view's id, so a break exits with the id of the first
    // missing view. If btnMinus and tvQuantity were both absent, only btnMinus would be named.
    missingId: {
      id = R.id.btnBuyThis;
      MaterialButton btnBuyThis = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyThis == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      // Declared type must match the view in the layout: a view with this id that is not an
      // ImageView causes ClassCastException here instead of a break.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnRemoveItem;
      MaterialButton btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ItemCartBinding((CardView) rootView, btnBuyThis, btnDelete, btnMinus, btnPlus,
          btnRemoveItem, ivProduct, tvPrice, tvProductName, tvQuantity);
    }
    // Converts the recorded id to its resource name, for example one ending in id/tvPrice, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
