/*
 * Renders product cards through a ListAdapter whose submitted lists are diffed by
 * ProductDiffCallback. Each card shows name, price, any offer, delivery charge, rating and image,
 * and a tap calls onProductClick. imageUrl, also used by the other adapters and screens, turns a
 * stored path into a loadable address.
 */
package com.alrozo.flowers.ui.product

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.data.network.RetrofitClient
import com.alrozo.flowers.databinding.ItemProductBinding
import com.bumptech.glide.Glide

class ProductAdapter(
    private val onProductClick: (Product) -> Unit
) : ListAdapter<Product, ProductAdapter.ViewHolder>(ProductDiffCallback()) {

    class ViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        val context = holder.itemView.context

        with(holder.binding) {
            idTvProductName.text = product.name
            // toInt truncates, so a price of 499.9 displays as 499.
            idTvPrice.text = context.getString(R.string.price_format, product.price.toInt())

            // An offer shows the original price struck through and the discount
            val originalPrice = product.originalPrice ?: 0.0
            if (originalPrice > product.price) {
                idTvOriginalPrice.text = context.getString(R.string.price_format, originalPrice.toInt())
                idTvOriginalPrice.paintFlags = idTvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Example: an original price of 500 and a price of 400 give (100 / 500) * 100 =
                // 20, passed as 20; fractions are dropped.
                idTvDiscount.text = context.getString(R.string.discount_format,
                    (((originalPrice - product.price) / originalPrice) * 100).toInt())
                idTvOriginalPrice.visibility = View.VISIBLE
                idTvDiscount.visibility = View.VISIBLE
            } else {
                idTvOriginalPrice.visibility = View.GONE
                idTvDiscount.visibility = View.GONE
            }

            // Any value other than 1 counts as paid delivery, including the default 0.
            idTvDeliveryPrice.text = if (product.hasFreeDelivery == 1) {
                context.getString(R.string.free_delivery_label)
            } else {
                context.getString(R.string.delivery_charge_format, product.deliveryPrice.toInt())
            }

            idTvRating.visibility = if (product.rating != null) View.VISIBLE else View.GONE
            // The text is filled even when the label is hidden, using 0.0 for a missing rating.
            // The format follows the device locale, so 4.5 may show as 4,5.
            idTvRating.text = String.format("%.1f ★", product.rating ?: 0.0)

            Glide.with(idIvProduct.context)
                .load(imageUrl(product.image))
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerCrop()
                .into(idIvProduct)

            root.setOnClickListener { onProductClick(product) }
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        /**
         * Rows are matched by id, and a card is redrawn only when some field of the data class
         * differs.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
    }
}

// Relative image paths resolve against the image server
internal fun imageUrl(path: String?): String? = when {
    // Null or empty paths give null. A path beginning with http, which includes https, is used as
    // is. Anything else is appended to the base URL, so img/a.jpg becomes IMAGE_BASE_URL followed
    // by img/a.jpg.
    path.isNullOrEmpty() -> null
    path.startsWith("http") -> path
    else -> RetrofitClient.IMAGE_BASE_URL + path
}
