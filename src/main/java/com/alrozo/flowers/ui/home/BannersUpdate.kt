/*
 * Loads a non-empty banner list into the slider, rebuilds its dots, marks the first dot and starts
 * auto-sliding. Visibility is refreshed even for an empty list.
 */
package com.alrozo.flowers.ui.home

import com.alrozo.flowers.data.network.Banner

internal suspend fun HomeFragment.updateBanners(list: List<Banner>) {
    if (list.isNotEmpty()) {
        bannerAdapter.updateData(list)
        setupDots(list.size)
        updateDots(0)
        startAutoSlide(list.size)
    }
    refreshDataDependentVisibility()
}
