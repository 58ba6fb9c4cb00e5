/*
 * Lists products by descending id, split across a top and a bottom row unless a filter is active.
 */
package com.alrozo.flowers.ui.home

import android.view.View
import com.alrozo.flowers.data.model.Product

internal suspend fun HomeFragment.updateProducts(list: List<Product>) {
    val sortedList = list.sortedByDescending { it.id }

    // A null filtering flag counts as not filtering.
    val isFiltering = viewModel.isFiltering.value == true
    // While filtering, all results go to the top row and the bottom row stays hidden.
    if (isFiltering) {
        binding.rvProductsTop.visibility = View.VISIBLE
        topProductAdapter.submitList(sortedList)
        binding.rvProductsBottom.visibility = View.GONE
        binding.rvProductsTop.scheduleLayoutAnimation()
    } else {
        binding.rvProductsTop.visibility = View.VISIBLE
        // For example, 10 products put the six highest ids in the top row and the other 4 in the
        // bottom row. Six or fewer products hide the bottom row.
        topProductAdapter.submitList(sortedList.take(6))

        if (sortedList.size > 6) {
            binding.rvProductsBottom.visibility = View.VISIBLE
            bottomProductAdapter.submitList(sortedList.drop(6))
        } else {
            binding.rvProductsBottom.visibility = View.GONE
        }
    }
}
