/*
 * Gives typed access to the item_address layout, a MaterialCardView root holding five TextViews.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves each child by
 * id and either builds the binding or throws, naming the first view it could not find.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the five public fields are descendants found beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnDeleteAddress;

  @NonNull
  public final TextView btnEditAddress;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvIsPrimary;

  @NonNull
  public final TextView tvTag;

  private ItemAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnDeleteAddress, @NonNull TextView btnEditAddress,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvIsPrimary, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnEditAddress = btnEditAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvIsPrimary = tvIsPrimary;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the card itself; a given parent only lends layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id in "id".
    int id;
    // id is rewritten before every lookup so a break leaves it naming the missing view. With
    // btnEditAddress and tvTag both absent, only btnEditAddress is reported because it is checked
    // first.
    missingId: {
      id = R.id.btnDeleteAddress;
      // A view that has this id but is not a TextView makes the assignment throw
      // ClassCastException rather than breaking out.
      TextView btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btnEditAddress;
      TextView btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDetails;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvIsPrimary;
      TextView tvIsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPrimary == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the layout
      // root is not a MaterialCardView.
      return new ItemAddressBinding((MaterialCardView) rootView, btnDeleteAddress, btnEditAddress,
          tvAddressDetails, tvIsPrimary, tvTag);
    }
    // Looks up the readable name of the recorded id for the exception message, for example one
    // ending in id/tvIsPrimary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
