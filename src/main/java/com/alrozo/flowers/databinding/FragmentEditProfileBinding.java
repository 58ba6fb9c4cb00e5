/*
 * Gives typed access to the eight required child views of the profile-editing layout and to its
 * LinearLayout root. inflate creates the tree from fragment_edit_profile and hands the root to
 * bind, which finds each view by id in a fixed order. bind builds the binding only when every
 * lookup succeeds; otherwise the first missing id is reported through a NullPointerException. The
 * fields are final, so each object always points at the views of the one tree it was bound to.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Only bind creates instances, after checking each view for null.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final TextInputEditText etAnniversary;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ShapeableImageView ivEditProfilePic;

  @NonNull
  public final RelativeLayout rlEditPhoto;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull TextInputEditText etAnniversary,
      @NonNull TextInputEditText etDob, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull ShapeableImageView ivEditProfilePic,
      @NonNull RelativeLayout rlEditPhoto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.etAnniversary = etAnniversary;
    this.etDob = etDob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivEditProfilePic = ivEditProfilePic;
    this.rlEditPhoto = rlEditPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params. Attaching is left to the
    // next step so that the inflated root, not parent, reaches bind; a null parent together with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // The checks run in this order, so with etDob and toolbar both missing, only etDob is named.
      // A view found under this id but of another class throws ClassCastException at the
      // assignment.
      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.etAnniversary;
      TextInputEditText etAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (etAnniversary == null) {
        break missingId;
      }

      id = R.id.etDob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivEditProfilePic;
      ShapeableImageView ivEditProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePic == null) {
        break missingId;
      }

      id = R.id.rlEditPhoto;
      RelativeLayout rlEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btnSaveProfile, etAnniversary,
          etDob, etName, etPhone, ivEditProfilePic, rlEditPhoto, toolbar);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
