/*
 * Replaces the search suggestions and replays the list animation only when there are suggestions
 * to show.
 */
package com.alrozo.flowers.ui.home

internal suspend fun HomeFragment.updateSuggestions(list: List<String>) {
    suggestionAdapter.updateData(list)
    if (list.isNotEmpty()) {
        binding.rvSearchSuggestions.scheduleLayoutAnimation()
    }
}
