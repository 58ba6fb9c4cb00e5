/*
 * Gives typed access to the item_comment layout: a LinearLayout root with a ShapeableImageView, a
 * RatingBar and three TextViews. Either inflate overload builds the tree and calls bind. bind
 * resolves each child by id and throws, naming the first one it cannot find, or else constructs
 * the binding.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserComment;

  @NonNull
  public final RatingBar ratingBarComment;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvFeedbackComment;

  @NonNull
  public final TextView tvUserNameComment;

  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivUserComment, @NonNull RatingBar ratingBarComment,
      @NonNull TextView tvCommentDate, @NonNull TextView tvFeedbackComment,
      @NonNull TextView tvUserNameComment) {
    this.rootView = rootView;
    this.ivUserComment = ivUserComment;
    this.ratingBarComment = ratingBarComment;
    this.tvCommentDate = tvCommentDate;
    this.tvFeedbackComment = tvFeedbackComment;
    this.tvUserNameComment = tvUserNameComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout itself is returned; parent only lends layout params,
    // and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id in "id".
    int id;
    // id is set before each lookup, so on a break it identifies the missing view. Order is
    // ivUserComment, ratingBarComment, tvCommentDate, tvFeedbackComment, tvUserNameComment, and
    // only the earliest gap is reported.
    missingId: {
      id = R.id.ivUserComment;
      ShapeableImageView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      id = R.id.ratingBarComment;
      // A view with this id that is not a RatingBar throws ClassCastException at this assignment.
      RatingBar ratingBarComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarComment == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvFeedbackComment;
      TextView tvFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackComment == null) {
        break missingId;
      }

      id = R.id.tvUserNameComment;
      TextView tvUserNameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCommentBinding((LinearLayout) rootView, ivUserComment, ratingBarComment,
          tvCommentDate, tvFeedbackComment, tvUserNameComment);
    }
    // Looks up the readable resource name of the failing id, such as one ending in
    // id/tvCommentDate, to put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
