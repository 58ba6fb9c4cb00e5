/*
 * Robolectric tests of the home screen through AppTest. The counts checked below are what the stub
 * server's seed data yields. The second test drives CartManager directly to watch the cart badge
 * on Home.
 */
package com.alrozo.flowers

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.ui.cart.CartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    private fun count(listId: Int) = list(listId)!!.adapter!!.itemCount

    @Test
    fun homeShowsCategoriesBannersProductsAndDeliveryLine() {
        launch()
        assertEquals(4, count(R.id.rvFlowerTypes))
        assertEquals(2, count(R.id.rvHeartCategories))
        assertTrue(shown(R.id.rvFlowerTypes) && shown(R.id.llHeartSection))
        assertEquals(5, count(R.id.rvProductsTop))
        assertEquals(3, count(R.id.rvProductsBottom))
        assertEquals("HOME", view<TextView>(R.id.tvDeliveryPincode)!!.text.toString())
        assertEquals("12 Lake Road, Kochi 682001", view<TextView>(R.id.tvDeliveryAddress)!!.text.toString())

        val pager = view<ViewPager2>(R.id.vpBanners)!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, view<LinearLayout>(R.id.llDotsContainer)!!.childCount)
        // The banner pager advances by itself; the check is that it reaches page 1 within 5 s.
        waitUntil(5_000) { pager.currentItem == 1 }

        // Pull to refresh loads what the server has now
        seed { it.getAsJsonArray("products").remove(0) }
        pullToRefresh(R.id.swipeRefreshLayout)
        // Removing the first seeded product leaves the bottom row with 2 of its 3 items, so that
        // product sits in the bottom row.
        waitUntil { count(R.id.rvProductsBottom) == 2 }
        assertFalse(view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing)
    }

    @Test
    fun cartBadgeCountsUnseenItemsUpTo99Plus() {
        launch()
        val badge = view<TextView>(R.id.tvCartCount)!!
        val icon = view<ImageView>(R.id.ivCartIcon)!!
        // AppTest's @Before empties the cart, so the badge starts hidden.
        assertFalse(badge.isShown)
        val rose = Product(id = 1, name = "Red Rose Bouquet", price = 799.0)

        CartManager.addToCart(rose, 3)
        waitUntil { badge.isShown }
        assertEquals("3", badge.text.toString())
        // Unseen items also tint the cart icon.
        assertNotNull(icon.colorFilter)

        // 3 + 97 = 100 units, which is past 99, so the badge caps its text.
        CartManager.addToCart(rose, 97)
        waitUntil { badge.text.toString() == "99+" }

        // Opening the cart marks its items as seen, so back on Home the badge is hidden and the
        // icon's tint is cleared.
        tap(R.id.flCartContainer)
        waitFor<CartFragment>()
        back()
        waitUntil { fragment() is com.alrozo.flowers.ui.home.HomeFragment && fragment()!!.view != null }
        settle()
        assertFalse(view<TextView>(R.id.tvCartCount)!!.isShown)
        assertNull(view<ImageView>(R.id.ivCartIcon)!!.colorFilter)
    }
}
