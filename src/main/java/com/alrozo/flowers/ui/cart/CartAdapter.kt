/*
 * Shows cart lines in a RecyclerView and turns button taps into CartManager calls; it never edits
 * its own list. Two constructor flags pick the mode: read-only hides every control, and checkout
 * mode sends quantity changes to the checkout copy and hides removal and 'Buy this'. Updated lists
 * are expected to come back through submitList after CartManager changes. CartDiffCallback matches
 * rows by product id, so a changed quantity rebinds the same row with listeners that capture the
 * new item.
 */
package com.alrozo.flowers.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.CartItem
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.databinding.ItemCartBinding
import com.alrozo.flowers.ui.checkout.CheckoutFragment
import com.bumptech.glide.Glide

/**
 * Both flags are fixed for the adapter's life, so every holder it binds follows the same
 * visibility rules no matter how rows are recycled.
 */
class CartAdapter(
    private val isReadOnly: Boolean = false,
    private val isCheckoutMode: Boolean = false
) : ListAdapter<CartItem, CartAdapter.ViewHolder>(CartDiffCallback()) {

    class ViewHolder(val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context

        with(holder.binding) {
            tvProductName.text = item.product.name
            // Shows the line total rather than the unit price, cut to a whole number by toInt: a
            // price of 249.5 and a quantity of 2 give 499.0, which is passed as 499 to the
            // price_format string.
            tvPrice.text = context.getString(R.string.price_format, (item.product.price * item.quantity).toInt())
            tvQuantity.text = item.quantity.toString()

            // A null or empty path gives a null model, a value beginning with "http" is used
            // unchanged, and any other value is treated as a relative path and prefixed with the
            // fixed image host.
            val imageUrl = item.product.image?.let { path ->
                if (path.isNullOrEmpty()) null
                else if (path.startsWith("http")) path
                else "https://cdn.bloomstore.example/$path"
            }

            // The placeholder and the error image are the same drawable, so a loading, missing or
            // failed image all look alike.
            Glide.with(ivProduct.context)
                .load(imageUrl)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerCrop()
                .into(ivProduct)

            // Per-item delete button is always hidden
            btnDelete.visibility = View.GONE

            // Show 'Buy this' only in the shopping cart (not in checkout or read-only lists)
            btnBuyThis.visibility = if (!isCheckoutMode && !isReadOnly) View.VISIBLE else View.GONE
            // The listener captures this bind's item, so checkout is prepared with only this one
            // line; the screen switch happens only when the context casts to MainActivity, and
            // otherwise only the prepareCheckout call takes effect.
            btnBuyThis.setOnClickListener {
                CartManager.prepareCheckout(listOf(item))
                val activity = context as? MainActivity
                activity?.replaceFragment(CheckoutFragment(), 99, true)
            }

            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its last bind left; read-only rows also get no quantity listeners.
            if (isReadOnly) {
                btnPlus.visibility = View.GONE
                btnMinus.visibility = View.GONE
                btnRemoveItem.visibility = View.GONE
            } else {
                btnPlus.visibility = View.VISIBLE
                btnMinus.visibility = View.VISIBLE
                btnRemoveItem.visibility = if (isCheckoutMode) View.GONE else View.VISIBLE
                
                // Update quantity through CartManager
                btnPlus.setOnClickListener {
                    // In checkout mode the checkout copy's quantity goes up; in cart mode one more
                    // of the product is added to the cart.
                    if (isCheckoutMode) {
                        CartManager.updateCheckoutQuantity(item.product, true)
                    } else {
                        CartManager.addToCart(item.product)
                    }
                }
                
                btnMinus.setOnClickListener {
                    // A quantity above 1 is lowered by one. At exactly 1 the cart asks before
                    // deleting the whole line, while checkout mode ignores the tap, so a checkout
                    // line never drops below 1.
                    if (item.quantity > 1) {
                        if (isCheckoutMode) {
                            CartManager.updateCheckoutQuantity(item.product, false)
                        } else {
                            CartManager.removeFromCart(item.product)
                        }
                    } else if (!isCheckoutMode) {
                        showDeleteConfirmation(holder) {
                            CartManager.deleteFromCart(item.product)
                        }
                    }
                }
                
                btnRemoveItem.setOnClickListener {
                    showDeleteConfirmation(holder) {
                        CartManager.deleteFromCart(item.product)
                    }
                }
            }
        }
    }

    /**
     * The dialog uses the row's context; onConfirm runs only from the positive button, and Cancel
     * just closes the dialog.
     */
    private fun showDeleteConfirmation(holder: ViewHolder, onConfirm: () -> Unit) {
        AlertDialog.Builder(holder.itemView.context)
            .setTitle("Remove Item")
            .setMessage("Do you want to remove this flower from your bouquet?")
            .setPositiveButton("Remove") { _, _ -> onConfirm() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    class CartDiffCallback : DiffUtil.ItemCallback<CartItem>() {
        /**
         * Identity is the product id, so a quantity change counts as the same row with changed
         * content; the equality check then makes any differing field rebind that row.
         */
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem) = oldItem.product.id == newItem.product.id
        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem) = oldItem == newItem
    }
}
