/*
 * Reacts to a visibility flag: true hides both category lists, while false defers to the
 * fragment's data-dependent visibility refresh.
 */
package com.alrozo.flowers.ui

import android.view.View

class VisibilityCollector(private val fragment: GiftsFragment) {
    suspend operator fun invoke(visible: Boolean) {
        if (visible) {
            fragment.binding.rvStandardCategories.visibility = View.GONE
            fragment.binding.rvHeartCategories.visibility = View.GONE
        } else {
            fragment.refreshDataDependentVisibility()
        }
    }
}
