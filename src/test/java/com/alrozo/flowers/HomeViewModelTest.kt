package com.alrozo.flowers

import com.alrozo.flowers.ui.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter fields and hint rules the tab screens rest on, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : AppTest() {

    private fun loaded(): HomeViewModel = HomeViewModel().also { vm -> waitUntil { vm.products.value.size == 8 } }

    private fun names(vm: HomeViewModel) = vm.products.value.map { it.name }.toSet()

    @Test
    fun categoryAndQueryFilterTogetherAndClearSeparately() {
        val vm = loaded()

        vm.filterByCategory(3)
        assertTrue(vm.isFiltering.value)
        waitUntil { names(vm) == setOf("Purple Orchid Pot", "Orchid Duo") }

        // A search keeps the category; a blank one drops only the query
        vm.searchProducts("duo")
        assertEquals("duo", vm.filterTitle.value)
        waitUntil { names(vm) == setOf("Orchid Duo") }
        vm.searchProducts("   ")
        assertTrue(vm.isFiltering.value)
        waitUntil { vm.products.value.size == 2 }

        // A category filter drops an earlier search
        vm.filterByCategory(null)
        vm.searchProducts("rose")
        waitUntil { vm.products.value.size == 3 }
        vm.filterByCategory(2, "Lilies")
        waitUntil { names(vm) == setOf("Lily Elegance", "Pink Lily Vase") }

        vm.filterByCategory(null)
        assertFalse(vm.isFiltering.value)
        waitUntil { vm.products.value.size == 8 }
    }

    @Test
    fun hintsNeedTwoCharactersAndOnlyTheLastQueryIsAsked() {
        val vm = loaded()
        vm.getSearchHints("ro")
        waitUntil { vm.searchHints.value.size == 3 }
        vm.getSearchHints("r")
        assertEquals(emptyList<String>(), vm.searchHints.value)

        // Typing on within the debounce drops the earlier queries
        vm.getSearchHints("ro")
        vm.getSearchHints("orc")
        waitUntil { vm.searchHints.value.isNotEmpty() }
        assertEquals(listOf("Purple Orchid Pot", "Orchid Duo"), vm.searchHints.value)
    }
}
