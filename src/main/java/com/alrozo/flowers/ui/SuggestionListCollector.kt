/*
 * Pushes suggestion strings into the fragment's adapter; the layout animation runs only when
 * suggestions exist.
 */
package com.alrozo.flowers.ui

class SuggestionListCollector(private val fragment: GiftsFragment) {
    suspend operator fun invoke(list: List<String>) {
        fragment.suggestionAdapter.updateData(list)
        if (list.isNotEmpty()) {
            fragment.binding.rvSearchSuggestions.scheduleLayoutAnimation()
        }
    }
}
