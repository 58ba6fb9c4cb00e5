/*
 * Wraps the view tree inflated from layout fragment_same_day so callers reach its widgets through
 * typed final fields instead of repeated id lookups. Both inflate overloads funnel into bind. bind
 * looks up each required child by id and throws at the first one that is absent; otherwise it
 * hands every view to the private constructor. An instance holds only references set once at
 * construction, so it is complete as soon as inflate or bind returns and stays tied to that one
 * view tree.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;

public final class FragmentSameDayBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is the same object that bind
   * also stores in the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final EditText etSearchSameDay;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llNormalHeader;

  @NonNull
  public final LinearLayout llResultHeader;

  @NonNull
  public final LinearLayout llSearchHeader;

  /**
   * Not found by id: bind fills this with the root view itself, so rootLayout and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvHeartCategories;

  @NonNull
  public final RecyclerView rvSameDayProducts;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final RecyclerView rvStandardCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvResultQuery;

  @NonNull
  public final TextView tvNoProducts;

  private FragmentSameDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnResultBack, @NonNull ImageView btnResultSearch,
      @NonNull ImageView btnSearchBack, @NonNull ImageView btnSearchClear,
      @NonNull EditText etSearchActive, @NonNull EditText etSearchSameDay,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout llNormalHeader,
      @NonNull LinearLayout llResultHeader, @NonNull LinearLayout llSearchHeader,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHeartCategories,
      @NonNull RecyclerView rvSameDayProducts, @NonNull RecyclerView rvSearchSuggestions,
      @NonNull RecyclerView rvStandardCategories, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvResultQuery,
      @NonNull TextView tvNoProducts) {
    this.rootView = rootView;
    this.btnResultBack = btnResultBack;
    this.btnResultSearch = btnResultSearch;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClear = btnSearchClear;
    this.etSearchActive = etSearchActive;
    this.etSearchSameDay = etSearchSameDay;
    this.llHeaderContainer = llHeaderContainer;
    this.llNormalHeader = llNormalHeader;
    this.llResultHeader = llResultHeader;
    this.llSearchHeader = llSearchHeader;
    this.rootLayout = rootLayout;
    this.rvHeartCategories = rvHeartCategories;
    this.rvSameDayProducts = rvSameDayProducts;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.rvStandardCategories = rvStandardCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvResultQuery = tvResultQuery;
    this.tvNoProducts = tvNoProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return lets callers use layout-specific methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSameDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; a
    // non-null parent only supplies layout params for it. Attaching is then done by hand, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_same_day, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameDayBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id in "id".
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the id of
    // the view that was not found. Lookups run in a fixed order and only the first gap is
    // reported: if btnSearchBack and tvNoProducts were both absent, the message would name
    // btnSearchBack.
    missingId: {
      id = R.id.btnResultBack;
      // findChildViewById yields null when no descendant has the id. A view with the id but of
      // another type makes this assignment throw ClassCastException instead of taking the break.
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

      id = R.id.etSearchSameDay;
      EditText etSearchSameDay = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSameDay == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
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

      // No id is checked here; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, even after the earlier lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvHeartCategories;
      RecyclerView rvHeartCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartCategories == null) {
        break missingId;
      }

      id = R.id.rvSameDayProducts;
      RecyclerView rvSameDayProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSameDayProducts == null) {
        break missingId;
      }

      id = R.id.rvSearchSuggestions;
      RecyclerView rvSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.rvStandardCategories;
      RecyclerView rvStandardCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvStandardCategories == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvResultQuery;
      TextView tvResultQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvResultQuery == null) {
        break missingId;
      }

      id = R.id.tvNoProducts;
      TextView tvNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProducts == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; rootView is passed twice, as the private
      // root and as rootLayout.
      return new FragmentSameDayBinding((ConstraintLayout) rootView, btnResultBack,
          btnResultSearch, btnSearchBack, btnSearchClear, etSearchActive, etSearchSameDay,
          llHeaderContainer, llNormalHeader, llResultHeader, llSearchHeader, rootLayout,
          rvHeartCategories, rvSameDayProducts, rvSearchSuggestions, rvStandardCategories,
          swipeRefreshLayout, tvResultQuery,
          tvNoProducts);
    }
    // Converts the saved int into a readable resource name of the form package:type/entry, one
    // ending in id/tvResultQuery for example; getResourceName throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore fails here at bind time, with the view's name in
    // the message, rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
