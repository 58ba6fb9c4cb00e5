package com.alrozo.flowers.ui

import android.view.View

/**
 * applyVisibility() — section visibility toggle logic.
 *
 * When [hideCategories] is true both category rows are hidden immediately.
 * Otherwise the data-dependent visibility is recalculated from current list states.
 *
 * @receiver [SameDayFragment]
 * @param hideCategories true to hide both category rows.
 */
internal fun SameDayFragment.applyVisibility(hideCategories: Boolean) {
    if (hideCategories) {
        binding.rvStandardCategories.visibility = View.GONE
        binding.rvHeartCategories.visibility    = View.GONE
    } else {
        refreshDataDependentVisibility()
    }
}
