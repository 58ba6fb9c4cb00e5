/*
 * Exposes the seven child views of the item_product layout (one ShapeableImageView and six
 * TextViews) and the CardView root as final fields of one object. The inflate overloads produce
 * the view tree and delegate to bind, the single place that resolves ids. bind fails fast with a
 * NullPointerException naming the first missing view, so a returned instance always has every
 * field non-null.
 */
package com.alrozo.flowers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrozo.flowers.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Field names are the layout ids in camel case, keeping their id_ prefix; e.g. R.id.id_tvPrice is
 * bound to idTvPrice.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView idIvProduct;

  @NonNull
  public final TextView idTvDeliveryPrice;

  @NonNull
  public final TextView idTvDiscount;

  @NonNull
  public final TextView idTvOriginalPrice;

  @NonNull
  public final TextView idTvPrice;

  @NonNull
  public final TextView idTvProductName;

  @NonNull
  public final TextView idTvRating;

  private ItemProductBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView idIvProduct, @NonNull TextView idTvDeliveryPrice,
      @NonNull TextView idTvDiscount, @NonNull TextView idTvOriginalPrice,
      @NonNull TextView idTvPrice, @NonNull TextView idTvProductName,
      @NonNull TextView idTvRating) {
    this.rootView = rootView;
    this.idIvProduct = idIvProduct;
    this.idTvDeliveryPrice = idTvDeliveryPrice;
    this.idTvDiscount = idTvDiscount;
    this.idTvOriginalPrice = idTvOriginalPrice;
    this.idTvPrice = idTvPrice;
    this.idTvProductName = idTvProductName;
    this.idTvRating = idTvRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and no layout parameters from a parent are built for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported when several are missing. If both
    // id_tvDiscount and id_tvRating are absent, the message names id_tvDiscount, because it is
    // checked third and breaks out first.
    missingId: {
      id = R.id.id_ivProduct;
      ShapeableImageView idIvProduct = ViewBindings.findChildViewById(rootView, id);
      if (idIvProduct == null) {
        break missingId;
      }

      id = R.id.id_tvDeliveryPrice;
      TextView idTvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.id_tvDiscount;
      TextView idTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (idTvDiscount == null) {
        break missingId;
      }

      id = R.id.id_tvOriginalPrice;
      TextView idTvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.id_tvPrice;
      TextView idTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTvPrice == null) {
        break missingId;
      }

      id = R.id.id_tvProductName;
      TextView idTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (idTvProductName == null) {
        break missingId;
      }

      id = R.id.id_tvRating;
      TextView idTvRating = ViewBindings.findChildViewById(rootView, id);
      if (idTvRating == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a CardView root.
      return new ItemProductBinding((CardView) rootView, idIvProduct, idTvDeliveryPrice, idTvDiscount,
          idTvOriginalPrice, idTvPrice, idTvProductName, idTvRating);
    }
    // Runs only after a break, while id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
