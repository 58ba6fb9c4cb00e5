/*
 * Lists the products that share the current product's category, leaving out the product itself, or
 * shows a placeholder text when none are left.
 */
package com.alrozo.flowers.ui.product

import android.view.View
import com.alrozo.flowers.data.model.Product

suspend fun ProductDetailsFragment.showRelatedProducts(products: List<Product>, relatedAdapter: ProductAdapter) {
        val related = products.filter {
            it.categoryId == product.categoryId && it.id != product.id
        }
        // For example, three products in the category, one of them the current product, leave two
        // related items.
        if (related.isEmpty()) {
            binding.rvRelatedProducts.visibility = View.GONE
            binding.tvNoRelatedProducts.visibility = View.VISIBLE
        } else {
            binding.rvRelatedProducts.visibility = View.VISIBLE
            binding.tvNoRelatedProducts.visibility = View.GONE
            relatedAdapter.submitList(related)
        }

}
