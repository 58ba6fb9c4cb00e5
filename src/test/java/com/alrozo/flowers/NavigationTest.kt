/*
 * Walks the bottom bar through the Same Day, Gifts and Profile tabs, into a Profile sub-screen,
 * and out again with the back key until the activity finishes. Back from a sub-screen returns to
 * its tab, back from a tab returns to Home, and back on Home leaves.
 */
package com.alrozo.flowers

import android.view.View
import com.alrozo.flowers.ui.GiftsFragment
import com.alrozo.flowers.ui.SameDayFragment
import com.alrozo.flowers.ui.cart.CartFragment
import com.alrozo.flowers.ui.home.HomeFragment
import com.alrozo.flowers.ui.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppTest() {

    @Test
    fun bottomBarSwitchesTabsAndBackReturnsHomeThenLeaves() {
        launch()
        val nav = activity.binding.bottomNav

        nav.selectedItemId = R.id.nav_same_day
        // The progress bar is expected to show right after the switch and to be gone once
        // SameDayFragment is in place.
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        waitFor<SameDayFragment>()
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        nav.selectedItemId = R.id.nav_gifts
        waitFor<GiftsFragment>()
        nav.selectedItemId = R.id.nav_profile
        waitFor<ProfileFragment>()

        // A sub-screen hides the bars; back pops it and the Profile tab stays highlighted
        tap(R.id.cvMyCart)
        waitFor<CartFragment>()
        // navContainer holds the bars, so GONE here means the sub-screen has the window to itself.
        assertEquals(View.GONE, activity.binding.navContainer.visibility)
        back()
        waitFor<ProfileFragment>()
        assertEquals(R.id.nav_profile, nav.selectedItemId)
        assertEquals(View.VISIBLE, activity.binding.navContainer.visibility)

        back()
        waitFor<HomeFragment>()
        assertEquals(R.id.nav_home, nav.selectedItemId)
        back()
        assertTrue(activity.isFinishing)
    }
}
