/*
 * Holds typed references to the views of the home fragment layout, so callers reach them without
 * doing their own lookups. Callers usually start at inflate, which inflates R.layout.fragment_home
 * and hands the root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind looks each id up under the root in a fixed order and, once all of them are
 * found, passes them to the private constructor. The first id it cannot find ends the lookup with
 * a NullPointerException naming that resource, and the finished instance is never changed
 * afterwards.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrozo.flowers.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete binding type.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind constructs only after
   * finding each view, so none of them is null on a built instance.
   */
  @NonNull
  public final ImageView btnResultBack;

  @NonNull
  public final ImageView btnResultSearch;

  @NonNull
  public final ImageView btnSearchBack;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final EditText etSearchActive;

  @NonNull
  public final EditText etSearchHome;

  @NonNull
  public final FrameLayout flCartContainer;

  @NonNull
  public final LinearLayout llDeliverTo;

  @NonNull
  public final LinearLayout llDotsContainer;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llHeartSection;

  @NonNull
  public final LinearLayout llNormalHeader;

  @NonNull
  public final LinearLayout llResultHeader;

  @NonNull
  public final LinearLayout llSearchHeader;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view; the
   * layout's root is reachable under either name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvFlowerTypes;

  @NonNull
  public final RecyclerView rvHeartCategories;

  @NonNull
  public final RecyclerView rvProductsBottom;

  @NonNull
  public final RecyclerView rvProductsTop;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvPrimaryAddress;

  @NonNull
  public final TextView tvResultQuery;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final ViewPager2 vpBanners;

  /**
   * These views are looked up last in bind, so a layout missing one of them and also an earlier
   * view reports the earlier one.
   */
  @NonNull
  public final LinearLayout flowerTypeContainer;

  @NonNull
  public final ImageView ivCartIcon;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryPincode;

  /**
   * Private, so an instance only comes from bind, which has already checked every view; the
   * constructor itself stores its arguments as given, without checking them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnResultBack,
      @NonNull ImageView btnResultSearch, @NonNull ImageView btnSearchBack,
      @NonNull ImageView btnSearchClear, @NonNull EditText etSearchActive,
      @NonNull EditText etSearchHome, @NonNull FrameLayout flCartContainer,
      @NonNull LinearLayout llDeliverTo, @NonNull LinearLayout llDotsContainer,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout llHeartSection,
      @NonNull LinearLayout llNormalHeader, @NonNull LinearLayout llResultHeader,
      @NonNull LinearLayout llSearchHeader, @NonNull RelativeLayout rlBannerContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvFlowerTypes,
      @NonNull RecyclerView rvHeartCategories, @NonNull RecyclerView rvProductsBottom,
      @NonNull RecyclerView rvProductsTop, @NonNull RecyclerView rvSearchSuggestions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCartBadge,
      @NonNull TextView tvPrimaryAddress, @NonNull TextView tvResultQuery,
      @NonNull TextView tvSectionTitle, @NonNull ViewPager2 vpBanners,
      @NonNull LinearLayout flowerTypeContainer,
      @NonNull ImageView ivCartIcon,
      @NonNull LinearLayout llNoResults,
      @NonNull TextView tvCartCount,
      @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryPincode) {
    this.rootView = rootView;
    this.btnResultBack = btnResultBack;
    this.btnResultSearch = btnResultSearch;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClear = btnSearchClear;
    this.etSearchActive = etSearchActive;
    this.etSearchHome = etSearchHome;
    this.flCartContainer = flCartContainer;
    this.llDeliverTo = llDeliverTo;
    this.llDotsContainer = llDotsContainer;
    this.llHeaderContainer = llHeaderContainer;
    this.llHeartSection = llHeartSection;
    this.llNormalHeader = llNormalHeader;
    this.llResultHeader = llResultHeader;
    this.llSearchHeader = llSearchHeader;
    this.rlBannerContainer = rlBannerContainer;
    this.rootLayout = rootLayout;
    this.rvFlowerTypes = rvFlowerTypes;
    this.rvHeartCategories = rvHeartCategories;
    this.rvProductsBottom = rvProductsBottom;
    this.rvProductsTop = rvProductsTop;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCartBadge = tvCartBadge;
    this.tvPrimaryAddress = tvPrimaryAddress;
    this.tvResultQuery = tvResultQuery;
    this.tvSectionTitle = tvSectionTitle;
    this.vpBanners = vpBanners;
    this.flowerTypeContainer = flowerTypeContainer;
    this.ivCartIcon = ivCartIcon;
    this.llNoResults = llNoResults;
    this.tvCartCount = tvCartCount;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryPincode = tvDeliveryPincode;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater builds no layout params for
   * the root from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it.
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. Besides the missing-id NullPointerException, a
   * found view of the wrong class fails with ClassCastException at its assignment, because
   * findChildViewById returns a generic type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if btnResultBack and btnResultSearch are found but btnSearchBack is not, the
      // break at its check leaves id equal to R.id.btnSearchBack, and no later view is searched.
      id = R.id.btnResultBack;
      ImageView btnResultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = R.id.btnResultSearch;
      ImageView btnResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResultSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchBack;
      ImageView btnSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBack == null) {
        break missingId;
      }

      id = R.id.btnSearchClear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.etSearchActive;
      EditText etSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (etSearchActive == null) {
        break missingId;
      }

      id = R.id.etSearchHome;
      EditText etSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHome == null) {
        break missingId;
      }

      id = R.id.flCartContainer;
      FrameLayout flCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCartContainer == null) {
        break missingId;
      }

      id = R.id.llDeliverTo;
      LinearLayout llDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverTo == null) {
        break missingId;
      }

      id = R.id.llDotsContainer;
      LinearLayout llDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDotsContainer == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.llHeartSection;
      LinearLayout llHeartSection = ViewBindings.findChildViewById(rootView, id);
      if (llHeartSection == null) {
        break missingId;
      }

      id = R.id.llNormalHeader;
      LinearLayout llNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (llNormalHeader == null) {
        break missingId;
      }

      id = R.id.llResultHeader;
      LinearLayout llResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (llResultHeader == null) {
        break missingId;
      }

      id = R.id.llSearchHeader;
      LinearLayout llSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHeader == null) {
        break missingId;
      }

      id = R.id.rlBannerContainer;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. Because this cast sits between the lookups, a
      // root that is not a ConstraintLayout fails with ClassCastException before rvFlowerTypes and
      // the later ids are ever checked.
      ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;

      id = R.id.rvFlowerTypes;
      RecyclerView rvFlowerTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvFlowerTypes == null) {
        break missingId;
      }

      id = R.id.rvHeartCategories;
      RecyclerView rvHeartCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartCategories == null) {
        break missingId;
      }

      id = R.id.rvProductsBottom;
      RecyclerView rvProductsBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsBottom == null) {
        break missingId;
      }

      id = R.id.rvProductsTop;
      RecyclerView rvProductsTop = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsTop == null) {
        break missingId;
      }

      id = R.id.rvSearchSuggestions;
      RecyclerView rvSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCartBadge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAddress;
      TextView tvPrimaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.tvResultQuery;
      TextView tvResultQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvResultQuery == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      id = R.id.flowerTypeContainer;
      LinearLayout flowerTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowerTypeContainer == null) {
        break missingId;
      }

      id = R.id.ivCartIcon;
      ImageView ivCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartIcon == null) {
        break missingId;
      }

      id = R.id.llNoResults;
      LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPincode;
      TextView tvDeliveryPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPincode == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootLayout end up as the same
      // object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnResultBack, btnResultSearch,
          btnSearchBack, btnSearchClear, etSearchActive, etSearchHome, flCartContainer,
          llDeliverTo, llDotsContainer, llHeaderContainer, llHeartSection, llNormalHeader,
          llResultHeader, llSearchHeader, rlBannerContainer, rootLayout2, rvFlowerTypes,
          rvHeartCategories, rvProductsBottom, rvProductsTop, rvSearchSuggestions,
          swipeRefreshLayout, tvCartBadge, tvPrimaryAddress, tvResultQuery, tvSectionTitle,
          vpBanners,
          flowerTypeContainer,
          ivCartIcon,
          llNoResults,
          tvCartCount,
          tvDeliveryAddress,
          tvDeliveryPincode);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into the resource's full name for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, so a caller never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
