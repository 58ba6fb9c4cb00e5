/*
 * Gives typed access to the views of the checkout screen. inflate builds the view tree from the
 * fragment_checkout layout and passes its root to bind. bind looks up each of the nineteen
 * required child views by id and calls the private constructor only once all of them are found. So
 * a binding either holds every view or is never created: the first missing id ends with a
 * NullPointerException naming that id. Callers keep the returned object and reach views through
 * its public final fields and getRoot; none of them change after construction.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Only bind creates instances, and it checks every lookup for null first, so each field is
 * non-null whenever an object exists.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * This is the same view object bind received. bind's cast to CoordinatorLayout throws
   * ClassCastException if the layout root is some other class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinueToPayment;

  @NonNull
  public final MaterialButton btnContinueToSummary;

  @NonNull
  public final MaterialButton btnPlaceOrderFinal;

  @NonNull
  public final MaterialCardView cvSelectAddress;

  @NonNull
  public final ImageView ivCOD;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final RelativeLayout rlDeliveryFee;

  @NonNull
  public final RecyclerView rvOrderItems;

  /**
   * The three indicators are declared as plain View, so a view of any class with these ids passes
   * the lookup, and callers get only View methods without a cast.
   */
  @NonNull
  public final View step1Indicator;

  @NonNull
  public final View step2Indicator;

  @NonNull
  public final View step3Indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvSummaryDelivery;

  @NonNull
  public final TextView tvSummarySubtotal;

  @NonNull
  public final TextView tvSummaryTotal;

  /**
   * Stores the references as given, without checks; bind has already ruled out null for each one.
   */
  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinueToPayment, @NonNull MaterialButton btnContinueToSummary,
      @NonNull MaterialButton btnPlaceOrderFinal, @NonNull MaterialCardView cvSelectAddress,
      @NonNull ImageView ivCOD, @NonNull LinearLayout layoutStep1, @NonNull LinearLayout layoutStep2,
      @NonNull LinearLayout layoutStep3, @NonNull RelativeLayout rlDeliveryFee,
      @NonNull RecyclerView rvOrderItems, @NonNull View step1Indicator,
      @NonNull View step2Indicator, @NonNull View step3Indicator, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvAddressTag,
      @NonNull TextView tvSummaryDelivery, @NonNull TextView tvSummarySubtotal,
      @NonNull TextView tvSummaryTotal) {
    this.rootView = rootView;
    this.btnContinueToPayment = btnContinueToPayment;
    this.btnContinueToSummary = btnContinueToSummary;
    this.btnPlaceOrderFinal = btnPlaceOrderFinal;
    this.cvSelectAddress = cvSelectAddress;
    this.ivCOD = ivCOD;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.rlDeliveryFee = rlDeliveryFee;
    this.rvOrderItems = rvOrderItems;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
    this.step3Indicator = step3Indicator;
    this.toolbar = toolbar;
    this.tvAddressDetails = tvAddressDetails;
    this.tvAddressTag = tvAddressTag;
    this.tvSummaryDelivery = tvSummaryDelivery;
    this.tvSummarySubtotal = tvSummarySubtotal;
    this.tvSummaryTotal = tvSummaryTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes are not applied until some parent assigns params.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, while attachment
    // stays off. Attaching inside the inflater would make it return parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first failure is reported. If
      // btnPlaceOrderFinal and toolbar were both absent, the message would name btnPlaceOrderFinal
      // alone.
      id = R.id.btnContinueToPayment;
      // findChildViewById searches below rootView's children and returns null when nothing
      // matches. Its generic result is cast at this assignment, so a view with this id but a
      // different class throws ClassCastException here rather than returning null.
      MaterialButton btnContinueToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToPayment == null) {
        break missingId;
      }

      id = R.id.btnContinueToSummary;
      MaterialButton btnContinueToSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToSummary == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrderFinal;
      MaterialButton btnPlaceOrderFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrderFinal == null) {
        break missingId;
      }

      id = R.id.cvSelectAddress;
      MaterialCardView cvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectAddress == null) {
        break missingId;
      }

      id = R.id.ivCOD;
      ImageView ivCOD = ViewBindings.findChildViewById(rootView, id);
      if (ivCOD == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.rlDeliveryFee;
      RelativeLayout rlDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryFee == null) {
        break missingId;
      }

      id = R.id.rvOrderItems;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.step1Indicator;
      View step1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step1Indicator == null) {
        break missingId;
      }

      id = R.id.step2Indicator;
      View step2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step2Indicator == null) {
        break missingId;
      }

      id = R.id.step3Indicator;
      View step3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step3Indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddressDetails;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvAddressTag;
      TextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tvSummaryDelivery;
      TextView tvSummaryDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDelivery == null) {
        break missingId;
      }

      id = R.id.tvSummarySubtotal;
      TextView tvSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotal == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotal;
      TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotal == null) {
        break missingId;
      }

      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, btnContinueToPayment,
          btnContinueToSummary, btnPlaceOrderFinal, cvSelectAddress, ivCOD, layoutStep1,
          layoutStep2, layoutStep3, rlDeliveryFee, rvOrderItems, step1Indicator, step2Indicator,
          step3Indicator, toolbar, tvAddressDetails, tvAddressTag, tvSummaryDelivery,
          tvSummarySubtotal, tvSummaryTotal);
    }
    // Turns the int id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
