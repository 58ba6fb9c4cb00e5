/*
 * Checks the My Orders screen, reached from the Profile tab, against the two orders in the stub
 * server's data: the rows it shows, pull-to-refresh, cancelling a pending order and opening a
 * product from an order's item preview. openOrders waits for the adapter to hold both orders, so
 * later lookups of rows 0 and 1 by position are ready.
 */
package com.alrozo.flowers

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.alrozo.flowers.ui.orders.OrdersFragment
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    private fun itemText(position: Int, id: Int) = item(R.id.rvOrders, position).findViewById<TextView>(id).text.toString()

    private fun openOrders() {
        launch()
        activity.binding.bottomNav.selectedItemId = R.id.nav_profile
        waitUntil { view<View>(R.id.cvMyOrders) != null }
        tap(R.id.cvMyOrders)
        waitFor<OrdersFragment>()
        waitUntil { list(R.id.rvOrders)!!.adapter!!.itemCount == 2 }
    }

    @Test
    fun ordersListTheUsersOrdersAndRefresh() {
        openOrders()
        // Row 0 holds order #2, the pending one; row 1 is the delivered order.
        assertEquals("Order #2", itemText(0, R.id.tvOrderId))
        assertEquals("PENDING", itemText(0, R.id.tvOrderStatus))
        assertEquals("2026-12-15 18:40:00", itemText(0, R.id.tvOrderDate))
        // The total is shown with a rupee sign and no decimals.
        assertEquals("₹1847", itemText(0, R.id.tvOrderTotal))
        val preview = item(R.id.rvOrders, 0).findViewById<LinearLayout>(R.id.llOrderItems).getChildAt(0)
        assertEquals("Lily Elegance", preview.findViewById<TextView>(R.id.tvProductNamePreview).text.toString())
        assertEquals("Qty: 2", preview.findViewById<TextView>(R.id.tvProductQtyPreview).text.toString())
        assertEquals("DELIVERED", itemText(1, R.id.tvOrderStatus))

        // Removing the second order from the seeded data and refreshing must drop the list to one
        // row, which shows the refresh fetches again rather than reusing the loaded list.
        seed { it.getAsJsonArray("orders").remove(1) }
        pullToRefresh(R.id.swipeRefresh)
        waitUntil { list(R.id.rvOrders)!!.adapter!!.itemCount == 1 }
    }

    @Test
    fun onlyAPendingOrderIsCancelledAndOnlyWithAReason() {
        openOrders()
        // Row 1 is delivered, so its cancel button is not shown.
        assertFalse(item(R.id.rvOrders, 1).findViewById<View>(R.id.btnCancelOrder).isShown)
        item(R.id.rvOrders, 0).findViewById<View>(R.id.btnCancelOrder).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Order #2", sheet.findViewById<TextView>(R.id.tvCancelOrderId)!!.text.toString())

        // With no reason checked, confirm is refused: a toast, and the sheet stays open.
        sheet.findViewById<View>(R.id.btnConfirmCancel)!!.performClick()
        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)

        sheet.findViewById<RadioButton>(R.id.rbReason2)!!.isChecked = true
        sheet.findViewById<View>(R.id.btnConfirmCancel)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Order cancelled successfully" }
        // Once cancelled, the row turns CANCELLED and loses its cancel button, so cancel is
        // offered only while an order is pending.
        waitUntil { itemText(0, R.id.tvOrderStatus) == "CANCELLED" }
        assertFalse(item(R.id.rvOrders, 0).findViewById<View>(R.id.btnCancelOrder).isShown)
    }

    @Test
    fun anItemPreviewOpensItsProduct() {
        openOrders()
        // The first preview of order #2 is Lily Elegance, as checked in the first test; its
        // description confirms that product's details opened.
        item(R.id.rvOrders, 0).findViewById<LinearLayout>(R.id.llOrderItems).getChildAt(0).performClick()
        settle()
        waitFor<ProductDetailsFragment>()
        waitUntil { shown(R.id.nsvContent) }
        assertEquals("Oriental lilies with fresh greens.", view<TextView>(R.id.tvDescription)!!.text.toString())
    }
}
