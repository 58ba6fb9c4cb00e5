/*
 * Splits categories by type. Those of type HEART go to the heart section's adapter and all others
 * go to the flower type row, after which section visibility is refreshed.
 */
package com.alrozo.flowers.ui.home

import com.alrozo.flowers.data.model.Category

internal suspend fun HomeFragment.updateCategories(list: List<Category>) {
    val regularFlowers = list.filter { it.type != "HEART" }
    val heartFlowers = list.filter { it.type == "HEART" }

    flowerTypeAdapter.updateData(regularFlowers)
    heartCategoryAdapter.updateData(heartFlowers)
    refreshDataDependentVisibility()
}
