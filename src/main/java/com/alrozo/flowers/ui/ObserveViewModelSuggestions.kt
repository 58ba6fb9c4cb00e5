package com.alrozo.flowers.ui

/**
 * applySuggestions() — suggestion list handler.
 *
 * Updates the suggestion adapter and runs the layout animation when the list is non-empty.
 *
 * @receiver [SameDayFragment]
 * @param list updated suggestion list emitted by the ViewModel.
 */
internal fun SameDayFragment.applySuggestions(list: List<String>) {
    suggestionAdapter.updateData(list)
    if (list.isNotEmpty()) {
        binding.rvSearchSuggestions.scheduleLayoutAnimation()
    }
}
