/*
 * Submits each emitted product list to the fragment's adapter, replaying the layout animation only
 * for non-empty lists.
 */
package com.alrozo.flowers.ui

import com.alrozo.flowers.data.model.Product

class ProductListCollector(private val fragment: GiftsFragment) {
    suspend operator fun invoke(list: List<Product>) {
        fragment.productAdapter.submitList(list)
        if (list.isNotEmpty()) {
            fragment.binding.rvGiftProducts.scheduleLayoutAnimation()
        }
    }
}
