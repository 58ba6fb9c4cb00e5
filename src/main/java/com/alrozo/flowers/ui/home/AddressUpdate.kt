/*
 * Shows the profile's primary address in the home header as an upper-cased tag followed by its
 * details, or a location prompt when there are no addresses. A null profile leaves the text
 * unchanged.
 */
package com.alrozo.flowers.ui.home

import com.alrozo.flowers.data.model.UserProfile

internal suspend fun HomeFragment.updateAddress(profile: UserProfile?) {
    if (profile != null) {
        val addresses = profile.addresses ?: emptyList()
        // Falls back to the first address when none has isPrimary equal to 1; a null address list
        // counts as empty.
        val primary = addresses.find { it.isPrimary == 1 } ?: addresses.firstOrNull()
        if (primary != null) {
            binding.tvPrimaryAddress.text = "${primary.tag.uppercase()}: ${primary.details}"
        } else {
            binding.tvPrimaryAddress.text = "Select Location"
        }
    }
}
