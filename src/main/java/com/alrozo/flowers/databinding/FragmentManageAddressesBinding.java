/*
 * Gives typed access to three views of the manage-addresses fragment layout: an
 * ExtendedFloatingActionButton, a RecyclerView and a Toolbar, all under a CoordinatorLayout root.
 * inflate builds R.layout.fragment_manage_addresses and passes its root to bind. bind finds each
 * view in a fixed order and builds the binding, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentManageAddressesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAddAddress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final Toolbar toolbar;

  private FragmentManageAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAddAddress, @NonNull RecyclerView rvAddresses,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabAddAddress = fabAddAddress;
    this.rvAddresses = rvAddresses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; the addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAddressesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fabAddAddress;
      ExtendedFloatingActionButton fabAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAddress == null) {
        break missingId;
      }

      id = R.id.rvAddresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException, and that
      // check happens only after all three lookups have succeeded.
      return new FragmentManageAddressesBinding((CoordinatorLayout) rootView, fabAddAddress,
          rvAddresses, toolbar);
    }
    // Example: if fabAddAddress is found but rvAddresses is not, id still holds R.id.rvAddresses
    // here, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
