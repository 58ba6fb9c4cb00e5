/*
 * Exercises the product details screen opened from Home's top row against the stub server's
 * products and reviews: the fetched fields, price and delivery labels, the empty state on a failed
 * fetch, recreation, leaving mid-load, and the review list with its delete and write rules.
 * openProduct waits until either the content or the empty state shows, so each test starts from a
 * finished fetch. Positions in rvProductsTop are fixed products in the seeded data: 0 is Red Rose
 * Bouquet with an offer, 1 has no offer and free delivery, and 2 is Lily Elegance, whose original
 * price equals its price.
 */
package com.alrozo.flowers

import android.graphics.Paint
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.alrozo.flowers.ui.home.HomeFragment
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductTest : AppTest() {

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    /** Opens the product at [position] of Home's top row. */
    private fun openProduct(position: Int): ProductDetailsFragment {
        launch()
        tapItem(R.id.rvProductsTop, position)
        val details = waitFor<ProductDetailsFragment>()
        // Waiting on either panel lets the helper return once the fetch has ended, whichever way
        // it went.
        waitUntil { shown(R.id.nsvContent) || shown(R.id.llEmptyState) }
        return details
    }

    private fun reviewCount() = list(R.id.rvComments)!!.adapter!!.itemCount

    @Test
    fun detailsShowTheFetchedProduct() {
        openProduct(0)
        assertEquals("Red Rose Bouquet", text(R.id.tvNameLarge))
        assertEquals("Twelve red roses wrapped in kraft paper.", text(R.id.tvDescription))
        assertEquals("₹799", text(R.id.tvPriceLarge))
        assertEquals("₹999", text(R.id.tvOriginalPriceLarge))
        assertTrue(view<TextView>(R.id.tvOriginalPriceLarge)!!.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // ₹999 struck through against ₹799 gives the badge: (999 - 799) / 999 is about 20%.
        assertEquals("20% OFF", text(R.id.tvDiscountBadgeLarge))
        assertEquals("Delivery ₹49", text(R.id.tvDeliveryPriceLarge))
        assertEquals(2, view<ViewPager2>(R.id.vpProductImage)!!.adapter!!.itemCount)
        assertEquals(2, view<LinearLayout>(R.id.llDotsContainer)!!.childCount)

        tap(R.id.btnPlus)
        tap(R.id.btnPlus)
        tap(R.id.btnMinus)
        // Two plus and one minus leave 2, so the count starts at 1.
        assertEquals("2", text(R.id.tvQuantityCount))

        // Related: the other product of the same category
        waitUntil { list(R.id.rvRelatedProducts)!!.adapter!!.itemCount == 1 }
        assertFalse(shown(R.id.tvNoRelatedProducts))
    }

    @Test
    fun discountAndDeliveryShowOnlyWhereThereAreSome() {
        // No offer and free delivery, on the card and on the details
        launch()
        val card = item(R.id.rvProductsTop, 1)
        assertFalse(card.findViewById<TextView>(R.id.id_tvOriginalPrice).isShown)
        assertFalse(card.findViewById<TextView>(R.id.id_tvDiscount).isShown)
        assertEquals("Free Delivery", card.findViewById<TextView>(R.id.id_tvDeliveryPrice).text.toString())
        // Card 0 keeps its 20% OFF badge, so the hiding on card 1 is per product.
        assertEquals("20% OFF", item(R.id.rvProductsTop, 0).findViewById<TextView>(R.id.id_tvDiscount).text.toString())
        // Each openProduct launches again, so the running launch is closed first.
        close()

        openProduct(1)
        assertFalse(shown(R.id.tvOriginalPriceLarge) || shown(R.id.tvDiscountBadgeLarge))
        assertEquals("Free Delivery", text(R.id.tvDeliveryPriceLarge))
        close()

        // An original price equal to the price is no offer
        openProduct(2)
        assertFalse(shown(R.id.tvOriginalPriceLarge) || shown(R.id.tvDiscountBadgeLarge))
    }

    @Test
    fun aFailedFetchShowsTheEmptyState() {
        launch()
        // The product is removed after Home has loaded it, so its card is still there to tap but
        // the details fetch finds nothing.
        seed { it.getAsJsonArray("products").remove(0) }
        tapItem(R.id.rvProductsTop, 0)
        waitFor<ProductDetailsFragment>()
        waitUntil { shown(R.id.llEmptyState) }
        assertFalse(shown(R.id.nsvContent))
        // The empty state's own back button must lead back to Home.
        tap(R.id.btnBackFromEmpty)
        waitFor<HomeFragment>()
    }

    @Test
    fun detailsStayWhenTheSystemRecreatesTheScreen() {
        openProduct(0)
        // After recreate, the details and the related list must come back without reopening the
        // product from Home.
        recreate()
        waitFor<ProductDetailsFragment>()
        waitUntil { shown(R.id.nsvContent) }
        assertEquals("Red Rose Bouquet", text(R.id.tvNameLarge))
        waitUntil { list(R.id.rvRelatedProducts)!!.adapter!!.itemCount == 1 }
    }

    /** Leaves the app once the answers to what [ask] asks have arrived, before they are handled. */
    private fun leaveAsTheAnswersArrive(ask: () -> Unit) {
        // ask runs while this thread holds the server's lock; the 300 ms sleep is the time given
        // for the answers to arrive, and close follows without the main looper being idled in
        // between.
        synchronized(server) { ask() }
        Thread.sleep(300)
        close()
    }

    @Test
    fun leavingWhileTheDetailsOrReviewsLoadIsNoCrash() {
        launch()
        leaveAsTheAnswersArrive {
            item(R.id.rvProductsTop, 0).performClick()
            waitFor<ProductDetailsFragment>()
        }

        // Again, once the details are handled and the reviews are asked for
        launch()
        // The details request is made under the lock and its answer given time to arrive; idling
        // the looper in the next call handles it, which asks for the reviews, and the app closes
        // as those arrive.
        synchronized(server) {
            item(R.id.rvProductsTop, 0).performClick()
            waitFor<ProductDetailsFragment>()
        }
        Thread.sleep(300)
        leaveAsTheAnswersArrive { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun reviewsShowTwoThenAllAndTheOwnerDeletesTheirs() {
        openProduct(0)
        // Three reviews are on the server, and only two show until Show all is tapped.
        waitUntil { reviewCount() == 2 }
        assertTrue(shown(R.id.btnShowAllReviews))
        tap(R.id.btnShowAllReviews)
        assertEquals(3, reviewCount())
        assertFalse(shown(R.id.btnShowAllReviews))

        // Another user's review offers nothing; one's own (the newest) offers Delete
        tapItem(R.id.rvComments, 1)
        assertNull(ShadowPopupMenu.getLatestPopupMenu())
        tapItem(R.id.rvComments, 0)
        waitUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Delete", popup.menu.getItem(0).title.toString())
        // The popup's click listener is called directly, as a tap on the menu item would call it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Review deleted" }
        // After the delete two reviews remain, which fit without the Show all button.
        waitUntil { reviewCount() == 2 && !shown(R.id.btnShowAllReviews) }
    }

    @Test
    fun onlyABuyerOfTheDeliveredProductWritesAReviewWithARating() {
        // Lily Elegance is in a pending order only: no review
        openProduct(2)
        // tvNoRatings showing means the reviews have loaded, so the write button check that
        // follows is not made too early.
        waitUntil { shown(R.id.tvNoRatings) }
        assertFalse(shown(R.id.btnWriteReview))
        close()

        openProduct(0)
        waitUntil { shown(R.id.btnWriteReview) }
        tap(R.id.btnWriteReview)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.etFeedback)!!.setText("Beautiful roses")
        dialog.findViewById<android.view.View>(R.id.btnSubmitComment)!!.performClick()
        settle()
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // With 4 stars the review is accepted; it shows first as the newest, and Show all then
        // lists 4 where there were 3.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        dialog.findViewById<android.view.View>(R.id.btnSubmitComment)!!.performClick()
        waitUntil { !dialog.isShowing }
        waitUntil { item(R.id.rvComments, 0).findViewById<TextView>(R.id.tvFeedbackComment).text.toString() == "Beautiful roses" }
        tap(R.id.btnShowAllReviews)
        assertEquals(4, reviewCount())
        assertEquals(4f, item(R.id.rvComments, 0).findViewById<RatingBar>(R.id.ratingBarComment).rating)
    }
}
