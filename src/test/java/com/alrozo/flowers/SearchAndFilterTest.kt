/*
 * Runs one search script and one category-filter script on each of Home, Same Day and Gifts; a Tab
 * holds the view ids that differ between tabs, while the search header views share one set of ids
 * on all three. search goes from hints to a hint's results, a keyboard search and clear, then
 * back; filter picks a category with products and one with none, then back. Gifts has no
 * no-results view, so those checks are skipped for it. Same Day and Gifts list all 8 products,
 * while Home's top row shows 5.
 */
package com.alrozo.flowers

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search and category filter on each tab: Home, Same Day and Gifts. */
@RunWith(RobolectricTestRunner::class)
class SearchAndFilterTest : AppTest() {

    private class Tab(val navId: Int, val searchField: Int, val categories: Int, val products: Int, val noResults: Int?)

    private val home = Tab(R.id.nav_home, R.id.etSearchHome, R.id.rvFlowerTypes, R.id.rvProductsTop, R.id.llNoResults)
    private val sameDay = Tab(R.id.nav_same_day, R.id.etSearchSameDay, R.id.rvStandardCategories, R.id.rvSameDayProducts, R.id.tvNoProducts)
    private val gifts = Tab(R.id.nav_gifts, R.id.etSearchGifts, R.id.rvStandardCategories, R.id.rvGiftProducts, null)

    private fun open(tab: Tab) {
        launch()
        /**
         * Home is the start tab, so only the others are switched to and waited on until the search
         * field and all 8 products are in place.
         */
        if (tab.navId != R.id.nav_home) {
            activity.binding.bottomNav.selectedItemId = tab.navId
            waitUntil { view<EditText>(tab.searchField) != null && list(tab.products)?.adapter?.itemCount == 8 }
        }
    }

    private fun productNames(tab: Tab) = (0 until list(tab.products)!!.adapter!!.itemCount).map {
        item(tab.products, it).findViewById<TextView>(R.id.id_tvProductName).text.toString()
    }

    private fun search(tab: Tab) {
        open(tab)
        tap(tab.searchField)
        // Tapping the tab's field swaps in a search header whose active field has the same id on
        // every tab.
        assertTrue(shown(R.id.llSearchHeader))
        val field = view<EditText>(R.id.etSearchActive)!!

        // One character asks for no hints; two or more show the server's matching names
        field.setText("r")
        settle()
        assertEquals(0, list(R.id.rvSearchSuggestions)!!.adapter!!.itemCount)
        field.setText("ro")
        waitUntil { list(R.id.rvSearchSuggestions)!!.adapter!!.itemCount == 3 }
        assertTrue(shown(R.id.rvSearchSuggestions) && shown(R.id.btnSearchClear))

        // A hint shows its results under the result header
        tapItem(R.id.rvSearchSuggestions, 2)
        assertTrue(shown(R.id.llResultHeader))
        // Hint 2 is Heart of Roses, and its results hold that product alone.
        assertEquals("Heart of Roses", view<TextView>(R.id.tvResultQuery)!!.text.toString())
        waitUntil { list(tab.products)!!.adapter!!.itemCount == 1 }
        assertEquals(listOf("Heart of Roses"), productNames(tab))

        // The keyboard's search action does the same; clear empties the field
        tap(R.id.btnResultSearch)
        field.setText("orchid")
        // onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        waitUntil { list(tab.products)!!.adapter!!.itemCount == 2 }
        assertEquals(setOf("Purple Orchid Pot", "Orchid Duo"), productNames(tab).toSet())
        tap(R.id.btnResultSearch)
        field.setText("lily")
        // Clear empties the field even with no search run, and the hints hide with it.
        tap(R.id.btnSearchClear)
        assertEquals("", field.text.toString())
        assertFalse(shown(R.id.rvSearchSuggestions))

        // Back leaves search: the normal header and every product again
        back()
        assertTrue(shown(R.id.llNormalHeader))
        // Home's top row shows 5 when unfiltered, the other tabs all 8.
        waitUntil { list(tab.products)!!.adapter!!.itemCount == if (tab == home) 5 else 8 }
    }

    private fun filter(tab: Tab) {
        open(tab)
        tapItem(tab.categories, 0)
        assertTrue(shown(R.id.llResultHeader))
        assertEquals("Roses", view<TextView>(R.id.tvResultQuery)!!.text.toString())
        // Category 0 is Roses, with two products.
        waitUntil { list(tab.products)!!.adapter!!.itemCount == 2 }
        assertEquals(setOf("Red Rose Bouquet", "White Rose Box"), productNames(tab).toSet())
        tab.noResults?.let { assertFalse(shown(it)) }

        back()
        assertTrue(shown(R.id.llNormalHeader))
        waitUntil { list(tab.products)!!.adapter!!.itemCount == if (tab == home) 5 else 8 }
        // Home's top row, a two-column grid for the results, is a horizontal row again
        if (tab == home) assertFalse(list(tab.products)!!.layoutManager is GridLayoutManager)

        // Tulips has no products: the no-results text shows
        tapItem(tab.categories, 3)
        assertEquals("Tulips", view<TextView>(R.id.tvResultQuery)!!.text.toString())
        // Waiting for 0 items, not only for the title, shows the Roses results were replaced.
        waitUntil { list(tab.products)!!.adapter!!.itemCount == 0 }
        tab.noResults?.let { waitUntil { shown(it) } }
        back()
        assertTrue(shown(tab.categories))
        // Back from an empty filter brings the products back and hides the no-results view again.
        waitUntil { list(tab.products)!!.adapter!!.itemCount > 0 }
        tab.noResults?.let { assertFalse(shown(it)) }
    }

    /**
     * Each test runs one script on one tab, so a failure names the tab.
     */
    @Test fun searchOnHome() = search(home)
    @Test fun searchOnSameDay() = search(sameDay)
    @Test fun searchOnGifts() = search(gifts)
    @Test fun categoryFilterOnHome() = filter(home)
    @Test fun categoryFilterOnSameDay() = filter(sameDay)
    @Test fun categoryFilterOnGifts() = filter(gifts)
}
