/*
 * Shows each order as a row with its id, date, total, an upper-cased status badge coloured by
 * status, and a cancel button only for pending orders. Rows come from a ListAdapter that matches
 * orders by id. Each bind rebuilds one preview row per ordered item and loads its image with
 * Glide. Tapping a preview turns the item into a Product and asks MainActivity to show its
 * details. Cancel taps go to the callback given at construction, and updateOrders hands new lists
 * to the ListAdapter for diffing.
 */
package com.alrozo.flowers.ui.orders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Order
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.databinding.ItemOrderBinding
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import com.bumptech.glide.Glide
import java.util.Locale

class OrdersAdapter(
    private val onCancelClick: (Order) -> Unit
) : ListAdapter<Order, OrdersAdapter.OrderViewHolder>(OrderDiffCallback()) {

    class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        val context = holder.itemView.context

        holder.binding.apply {
            tvOrderId.text = context.getString(R.string.order_id_format, order.id)
            tvOrderDate.text = order.createdAt
            // toInt truncates toward zero, so a total of 149.99 is shown as 149.
            tvOrderTotal.text = context.getString(R.string.price_format, order.totalAmount.toInt())
            tvOrderStatus.text = order.status.uppercase(Locale.ROOT)
            
            // Apply explicit colors based on status
            setupStatusBadge(tvOrderStatus, order.status)

            // Control Cancel Button visibility based on status
            val canCancel = order.status.lowercase() == "pending"
            // The click listener is set even when the button is hidden, but a GONE view cannot be
            // tapped.
            btnCancelOrder.visibility = if (canCancel) View.VISIBLE else View.GONE
            btnCancelOrder.setOnClickListener {
                onCancelClick(order)
            }

            // Populate a preview row for each ordered product
            llOrderItems.removeAllViews()
            // The container was emptied just above because a recycled holder still holds the
            // previews of the order it last showed. Without that, previews would pile up across
            // binds.
            order.items.forEach { item ->
                val itemView = LayoutInflater.from(root.context)
                    .inflate(R.layout.item_order_product_preview, llOrderItems, false)
                
                val ivPreview = itemView.findViewById<ImageView>(R.id.ivProductPreview)
                val tvName = itemView.findViewById<TextView>(R.id.tvProductNamePreview)
                val tvItemQty = itemView.findViewById<TextView>(R.id.tvProductQtyPreview)

                // A null item name falls back to "Product", the same fallback used for the mapped
                // Product below.
                tvName.text = item.name ?: "Product"
                tvItemQty.text = context.getString(R.string.qty_format, item.quantity)

                // Load image using Glide
                val imageUrl = item.imageUrl
                // Paths that are not empty and don't start with "http" get the fixed base
                // prefixed, so "roses/red.jpg" becomes base + "/roses/red.jpg". A null or empty
                // path yields a null model.
                val fullUrl = if (!imageUrl.isNullOrEmpty()) {
                    if (imageUrl.startsWith("http")) imageUrl else "https://images.storefront.example/$imageUrl"
                } else null

                // Placeholder and error both use bg_placeholder, so a loading, missing or failed
                // image all show the same background.
                Glide.with(ivPreview.context)
                    .load(fullUrl)
                    .placeholder(R.drawable.bg_placeholder)
                    .error(R.drawable.bg_placeholder)
                    .centerCrop()
                    .into(ivPreview)
                
                // The Product is built only from order data. Price and originalPrice both take the
                // purchase price, and categoryId is 0.
                itemView.setOnClickListener {
                    // Convert OrderItem -> Product object to open it in ProductDetailsFragment
                    val mappedProduct = Product(
                        id = item.productId,
                        name = item.name ?: "Product",
                        price = item.priceAtPurchase,
                        originalPrice = item.priceAtPurchase,
                        image = item.imageUrl,
                        description = "Product details from order history.",
                        categoryId = 0
                    )
                    
                    // The safe cast makes the tap do nothing when the row's context is not a
                    // MainActivity.
                    val mainActivity = root.context as? MainActivity
                    mainActivity?.replaceFragment(ProductDetailsFragment.newInstance(mappedProduct), 5, addToBackStack = true)
                }
                
                llOrderItems.addView(itemView)
            }
        }
    }

    private fun setupStatusBadge(textView: TextView, status: String) {
        // Status is matched in lower case, so "Delivered" and "DELIVERED" pick the same colours.
        // "shipped" shares the processing colours, and any unlisted status gets the gray pair.
        val (textColorHex, bgColorHex) = when (status.lowercase()) {
            "pending" -> "#1A73E8" to "#E8F0FE"    // Blue text on light blue
            "processing", "accepted" -> "#F29900" to "#FEF7E0" // Orange text on light yellow
            "shipped" -> "#F29900" to "#FEF7E0"
            "delivered" -> "#1E8E3E" to "#E6F4EA" // Green text on light green
            "cancelled", "rejected" -> "#D93025" to "#FCE8E6" // Red on light red
            else -> "#808080" to "#D3D3D3"         // Gray fallback
        }

        // The background is mutated before tinting so the tint stays on this badge instead of
        // reaching other views that share the same drawable state.
        textView.setTextColor(Color.parseColor(textColorHex))
        // Tint the badge background
        textView.background.mutate().setTint(Color.parseColor(bgColorHex))
    }

    fun updateOrders(newOrders: List<Order>) {
        submitList(newOrders)
    }

    class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        /**
         * Same id means same row for moves and animations, while Order's equals decides whether a
         * matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem == newItem
    }
}
