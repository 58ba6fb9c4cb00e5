/*
 * Gives typed, non-null access to the views of the fragment_profile layout. inflate builds the
 * view tree from that layout, attaches it to a parent if asked, and passes the root to bind; bind
 * can also be called directly on a tree that already exists. bind looks up every child id beneath
 * the root and builds the instance through the private constructor only if all were found;
 * otherwise it throws and names the first missing id. getRoot returns the CoordinatorLayout root,
 * and the child fields are final and set once.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the fragment_profile tree, returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the child found under the R.id of the same name. bind throws before
   * construction if any is absent, so all fields are non-null.
   */
  @NonNull
  public final MaterialButton btnBulkOrder;

  @NonNull
  public final MaterialButton btnDecorEnquiry;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnPersonalInformation;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final CardView cvHelpContact;

  @NonNull
  public final CardView cvMyCart;

  @NonNull
  public final CardView cvMyOrders;

  @NonNull
  public final CardView cvSavedAddresses;

  /**
   * The layout view under this id must be a ShapeableImageView or a subclass, or the typed lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final RelativeLayout rlProfilePicContainer;

  /**
   * This is the androidx.appcompat Toolbar shown in the imports, not the platform
   * android.widget.Toolbar, so a platform Toolbar under this id would fail the typed lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvMyOrdersLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBulkOrder, @NonNull MaterialButton btnDecorEnquiry,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnPersonalInformation,
      @NonNull MaterialButton btnShareApp, @NonNull CardView cvHelpContact,
      @NonNull CardView cvMyCart, @NonNull CardView cvMyOrders, @NonNull CardView cvSavedAddresses,
      @NonNull ShapeableImageView ivProfilePic, @NonNull RelativeLayout rlProfilePicContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion, @NonNull TextView tvMyOrdersLabel,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBulkOrder = btnBulkOrder;
    this.btnDecorEnquiry = btnDecorEnquiry;
    this.btnLogout = btnLogout;
    this.btnPersonalInformation = btnPersonalInformation;
    this.btnShareApp = btnShareApp;
    this.cvHelpContact = cvHelpContact;
    this.cvMyCart = cvMyCart;
    this.cvMyOrders = cvMyOrders;
    this.cvSavedAddresses = cvSavedAddresses;
    this.ivProfilePic = ivProfilePic;
    this.rlProfilePicContainer = rlProfilePicContainer;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvMyOrdersLabel = tvMyOrdersLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout params.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a profile view tree that is already inflated; its root must be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view in the
    // fixed order from btnBulkOrder through tvUserName. A null result from findChildViewById means
    // no view under the root has that id.
    missingId: {
      id = R.id.btnBulkOrder;
      MaterialButton btnBulkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkOrder == null) {
        break missingId;
      }

      id = R.id.btnDecorEnquiry;
      MaterialButton btnDecorEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnDecorEnquiry == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPersonalInformation;
      MaterialButton btnPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInformation == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      MaterialButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.cvHelpContact;
      CardView cvHelpContact = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpContact == null) {
        break missingId;
      }

      id = R.id.cvMyCart;
      CardView cvMyCart = ViewBindings.findChildViewById(rootView, id);
      if (cvMyCart == null) {
        break missingId;
      }

      id = R.id.cvMyOrders;
      CardView cvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (cvMyOrders == null) {
        break missingId;
      }

      id = R.id.cvSavedAddresses;
      CardView cvSavedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (cvSavedAddresses == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ShapeableImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.rlProfilePicContainer;
      RelativeLayout rlProfilePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePicContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvMyOrdersLabel;
      TextView tvMyOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrdersLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that is not a CoordinatorLayout fails here
      // with ClassCastException.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, btnBulkOrder,
          btnDecorEnquiry, btnLogout, btnPersonalInformation, btnShareApp, cvHelpContact, cvMyCart,
          cvMyOrders, cvSavedAddresses, ivProfilePic, rlProfilePicContainer, toolbar, tvAppVersion,
          tvMyOrdersLabel, tvPrivacyPolicy, tvUserEmail, tvUserName);
    }
    // Converts the id to its resource name so the message is readable. The exception names only
    // the first id that failed, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
