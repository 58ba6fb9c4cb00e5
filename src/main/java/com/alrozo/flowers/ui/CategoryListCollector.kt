/*
 * Routes each emitted category list into two fragment adapters, split on whether the type equals
 * "HEART".
 */
package com.alrozo.flowers.ui

import com.alrozo.flowers.data.model.Category

class CategoryListCollector(private val fragment: GiftsFragment) {
    suspend operator fun invoke(list: List<Category>) {
        val standard = list.filterNot { it.type == "HEART" }
        fragment.standardCategoryAdapter.updateData(standard)
        val hearts = list.filter { it.type == "HEART" }
        fragment.heartCategoryAdapter.updateData(hearts)
        // Runs after both adapters update, so visibility reflects the new data.
        fragment.refreshDataDependentVisibility()
    }
}
