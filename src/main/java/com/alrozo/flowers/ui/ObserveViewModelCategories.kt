package com.alrozo.flowers.ui

import com.alrozo.flowers.data.model.Category

/**
 * applyCategories() — category list handler.
 *
 * Splits the combined category list into standard and heart sub-lists and
 * submits each to its own adapter, then refreshes the data-dependent
 * visibility via [refreshDataDependentVisibility].
 *
 * @receiver [SameDayFragment]
 * @param list combined category list emitted by the ViewModel.
 */
internal fun SameDayFragment.applyCategories(list: List<Category>) {
    standardCategoryAdapter.updateData(list.filter { it.type != "HEART" })
    heartCategoryAdapter.updateData(list.filter { it.type == "HEART" })
    refreshDataDependentVisibility()
}
