/*
 * Hides the home content sections while loading. When loading ends, it recomputes visibility from
 * the current data and gives the top product list a horizontal layout manager.
 */
package com.alrozo.flowers.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal suspend fun HomeFragment.applyLoadingState(isLoading: Boolean) {
    if (isLoading) {
        binding.rvFlowerTypes.visibility = View.GONE
        binding.rlBannerContainer.visibility = View.GONE
        binding.llHeartSection.visibility = View.GONE
        binding.rvProductsBottom.visibility = View.GONE
        binding.tvSectionTitle.visibility = View.GONE
    } else {
        refreshDataDependentVisibility()
        // A fresh layout manager is assigned each time loading ends.
        binding.rvProductsTop.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }
}
