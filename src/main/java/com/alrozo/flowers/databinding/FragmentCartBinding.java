/*
 * Binds the cart screen layout, with direct fields for its buttons, empty-cart block, scrolling
 * content, item list, toolbar and amount labels. inflate creates the view tree and hands it to
 * bind. bind walks the nine required ids in a fixed order and either builds the binding with all
 * of them or throws. Every field is final and non-null once constructed, and getRoot returns the
 * outer LinearLayout.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCheckoutAll;

  @NonNull
  public final MaterialButton btnShopNow;

  @NonNull
  public final LinearLayout llEmptyCart;

  @NonNull
  public final NestedScrollView nsvCartContent;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton
      btnCheckoutAll, @NonNull MaterialButton btnShopNow, @NonNull LinearLayout llEmptyCart,
      @NonNull NestedScrollView nsvCartContent, @NonNull RecyclerView rvCartItems, @NonNull Toolbar
      toolbar, @NonNull TextView tvDeliveryFee, @NonNull TextView tvSubtotal, @NonNull TextView
      tvTotal) {
    this.rootView = rootView;
    this.btnCheckoutAll = btnCheckoutAll;
    this.btnShopNow = btnShopNow;
    this.llEmptyCart = llEmptyCart;
    this.nsvCartContent = nsvCartContent;
    this.rvCartItems = rvCartItems;
    this.toolbar = toolbar;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for creating the layout with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search below rootView one id at a time; id is reassigned before each, so after a
    // break it names the first view not found.
    missingId: {
      id = R.id.btnCheckoutAll;
      MaterialButton btnCheckoutAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutAll == null) {
        break missingId;
      }

      id = R.id.btnShopNow;
      MaterialButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.llEmptyCart;
      LinearLayout llEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCart == null) {
        break missingId;
      }

      id = R.id.nsvCartContent;
      NestedScrollView nsvCartContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvCartContent == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast expects a LinearLayout.
      return new FragmentCartBinding((LinearLayout) rootView, btnCheckoutAll, btnShopNow,
          llEmptyCart, nsvCartContent, rvCartItems, toolbar, tvDeliveryFee, tvSubtotal, tvTotal);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.alrozo.flowers:id/tvTotal when the total label is missing, so the exception message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
