package com.alrozo.flowers.ui

import com.alrozo.flowers.data.model.Product

/**
 * applyProducts() — product list handler.
 *
 * Always submits to ListAdapter. Layout animation only when non-empty.
 *
 * @receiver [SameDayFragment]
 * @param list latest product list emitted by the ViewModel.
 */
internal fun SameDayFragment.applyProducts(list: List<Product>) {
    productAdapter.submitList(list)
    if (list.isNotEmpty()) {
        binding.rvSameDayProducts.scheduleLayoutAnimation()
    }
}
