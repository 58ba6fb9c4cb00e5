/*
 * Gives typed, non-null access to the views of the fragment_product_details layout, so callers
 * reach each view without looking it up by id again. inflate builds the view tree from that
 * layout, attaches it to a parent if asked, and passes the root to bind; bind can also be called
 * directly on a tree that already exists. bind finds each required child id under the root in a
 * fixed order and hands all results to the private constructor, so an instance exists only when
 * every child view was found. The fields are final and set once, and getRoot returns the
 * CoordinatorLayout root.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * The layout's root view. It is kept private and reached only through getRoot, which is what the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the child that bind found under the R.id of the same name. None
   * can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final MaterialButton btnAddToCartLarge;

  @NonNull
  public final MaterialButton btnBackFromEmpty;

  @NonNull
  public final MaterialButton btnBuyNow;

  /**
   * Typed as ImageView rather than MaterialButton, so the view with this id in the layout must be
   * an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnShowAllReviews;

  @NonNull
  public final MaterialButton btnWriteReview;

  @NonNull
  public final MaterialCardView cvDeliveryStatus;

  @NonNull
  public final LinearLayout llDetailsContainer;

  @NonNull
  public final LinearLayout llDotsContainer;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final TextView tvDeliveryPriceLarge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountBadgeLarge;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final TextView tvNoRelatedProducts;

  @NonNull
  public final TextView tvOriginalPriceLarge;

  @NonNull
  public final TextView tvPriceLarge;

  @NonNull
  public final TextView tvQuantityCount;

  /**
   * This is the last lookup in bind, so a layout missing several ids reports an earlier one
   * instead of this one.
   */
  @NonNull
  public final ViewPager2 vpProductImage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor only stores the references and does no checks of its own.
   */
  private FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddToCartLarge, @NonNull MaterialButton btnBackFromEmpty,
      @NonNull MaterialButton btnBuyNow, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnMinus, @NonNull MaterialButton btnPlus,
      @NonNull MaterialButton btnShowAllReviews, @NonNull MaterialButton btnWriteReview,
      @NonNull MaterialCardView cvDeliveryStatus, @NonNull LinearLayout llDetailsContainer,
      @NonNull LinearLayout llDotsContainer, @NonNull LinearLayout llEmptyState,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvRelatedProducts, @NonNull TextView tvDeliveryPriceLarge,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountBadgeLarge,
      @NonNull TextView tvNameLarge, @NonNull TextView tvNoRatings,
      @NonNull TextView tvNoRelatedProducts, @NonNull TextView tvOriginalPriceLarge,
      @NonNull TextView tvPriceLarge, @NonNull TextView tvQuantityCount,
      @NonNull ViewPager2 vpProductImage) {
    this.rootView = rootView;
    this.btnAddToCartLarge = btnAddToCartLarge;
    this.btnBackFromEmpty = btnBackFromEmpty;
    this.btnBuyNow = btnBuyNow;
    this.btnClose = btnClose;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnShowAllReviews = btnShowAllReviews;
    this.btnWriteReview = btnWriteReview;
    this.cvDeliveryStatus = cvDeliveryStatus;
    this.llDetailsContainer = llDetailsContainer;
    this.llDotsContainer = llDotsContainer;
    this.llEmptyState = llEmptyState;
    this.nsvContent = nsvContent;
    this.rvComments = rvComments;
    this.rvRelatedProducts = rvRelatedProducts;
    this.tvDeliveryPriceLarge = tvDeliveryPriceLarge;
    this.tvDescription = tvDescription;
    this.tvDiscountBadgeLarge = tvDiscountBadgeLarge;
    this.tvNameLarge = tvNameLarge;
    this.tvNoRatings = tvNoRatings;
    this.tvNoRelatedProducts = tvNoRelatedProducts;
    this.tvOriginalPriceLarge = tvOriginalPriceLarge;
    this.tvPriceLarge = tvPriceLarge;
    this.tvQuantityCount = tvQuantityCount;
    this.vpProductImage = vpProductImage;
  }

  /**
   * Returns the same CoordinatorLayout instance that was passed to bind, held in the field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added with parent.addView.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. The attach step below then stays explicit and happens before bind.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing it throws while the root may already be
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a CoordinatorLayout; any other root type fails
   * with ClassCastException when the instance is built.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // pointing at the first missing view, which the code after the block reports. Lookups run in
    // declaration order, so only the first missing id is ever named.
    missingId: {
      id = R.id.btnAddToCartLarge;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result's type comes from the assignment, so a view of an incompatible class under
      // this id fails with ClassCastException rather than returning null.
      MaterialButton btnAddToCartLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCartLarge == null) {
        break missingId;
      }

      id = R.id.btnBackFromEmpty;
      MaterialButton btnBackFromEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnBackFromEmpty == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.btnShowAllReviews;
      MaterialButton btnShowAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllReviews == null) {
        break missingId;
      }

      id = R.id.btnWriteReview;
      MaterialButton btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.cvDeliveryStatus;
      MaterialCardView cvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.llDetailsContainer;
      LinearLayout llDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsContainer == null) {
        break missingId;
      }

      id = R.id.llDotsContainer;
      LinearLayout llDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDotsContainer == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvRelatedProducts;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPriceLarge;
      TextView tvDeliveryPriceLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPriceLarge == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountBadgeLarge;
      TextView tvDiscountBadgeLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBadgeLarge == null) {
        break missingId;
      }

      id = R.id.tvNameLarge;
      TextView tvNameLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLarge == null) {
        break missingId;
      }

      id = R.id.tvNoRatings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tvNoRelatedProducts;
      TextView tvNoRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceLarge;
      TextView tvOriginalPriceLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceLarge == null) {
        break missingId;
      }

      id = R.id.tvPriceLarge;
      TextView tvPriceLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLarge == null) {
        break missingId;
      }

      id = R.id.tvQuantityCount;
      TextView tvQuantityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityCount == null) {
        break missingId;
      }

      id = R.id.vpProductImage;
      ViewPager2 vpProductImage = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast is not checked until here, so a
      // root that is not a CoordinatorLayout fails only after every child was found.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, btnAddToCartLarge,
          btnBackFromEmpty, btnBuyNow, btnClose, btnMinus, btnPlus, btnShowAllReviews,
          btnWriteReview, cvDeliveryStatus, llDetailsContainer, llDotsContainer, llEmptyState,
          nsvContent, rvComments, rvRelatedProducts, tvDeliveryPriceLarge, tvDescription,
          tvDiscountBadgeLarge, tvNameLarge, tvNoRatings, tvNoRelatedProducts, tvOriginalPriceLarge,
          tvPriceLarge, tvQuantityCount, vpProductImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing tvPriceLarge is reported by its resource name rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent required view, and the caller gets no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
