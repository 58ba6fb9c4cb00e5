/*
 * Shows the cart count on the badge, capped at "9+". For example, 12 shows "9+", while a zero or
 * negative count hides the badge.
 */
package com.alrozo.flowers.ui.home

import android.view.View

internal suspend fun HomeFragment.updateCartBadge(count: Int) {
    if (count > 0) {
        binding.tvCartBadge.visibility = View.VISIBLE
        binding.tvCartBadge.text = if (count > 9) "9+" else count.toString()
    } else {
        binding.tvCartBadge.visibility = View.GONE
    }
}
