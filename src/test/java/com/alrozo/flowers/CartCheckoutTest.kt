/*
 * Runs end-to-end checks of cart and checkout on Robolectric through AppTest, which resets the
 * stub server and empties CartManager before each test, so every test builds its cart from scratch
 * on Home. As the asserted amounts show, Home's top-row position 0 is Red Rose Bouquet at ₹799
 * with a ₹49 delivery fee, and position 1 is White Rose Box at ₹1199 with free delivery. Dialogs
 * and toasts are read back through Robolectric's shadows.
 */
package com.alrozo.flowers

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.ui.cart.CartFragment
import com.alrozo.flowers.ui.checkout.CheckoutFragment
import com.alrozo.flowers.ui.home.HomeFragment
import com.alrozo.flowers.ui.orders.OrdersFragment
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import com.alrozo.flowers.ui.profile.ManageAddressesFragment
import com.alrozo.flowers.utils.ConfettiView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest : AppTest() {

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    private fun itemText(listId: Int, position: Int, id: Int) = item(listId, position).findViewById<TextView>(id).text.toString()

    /** Adds Home's top-row product at [position] to the cart from its details, [quantity] of it. */
    private fun addFromDetails(position: Int, quantity: Int) {
        tapItem(R.id.rvProductsTop, position)
        waitFor<ProductDetailsFragment>()
        // The content view appears once the product has loaded, so the buttons below act on a
        // loaded product.
        waitUntil { shown(R.id.nsvContent) }
        // The picker starts at 1, so a quantity of 2 needs one tap on plus.
        repeat(quantity - 1) { tap(R.id.btnPlus) }
        tap(R.id.btnAddToCartLarge)
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
        // Back returns to Home so the next call can tap the top row again.
        back()
        waitFor<HomeFragment>()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun openCart(): CartFragment {
        // The cart container sits on Home, so this works only while Home is showing.
        tap(R.id.flCartContainer)
        return waitFor()
    }

    @Test
    fun cartListsTotalsAndChangesItems() {
        launch()
        addFromDetails(0, 2)
        // The badge counts units added and not yet seen: 2 after the first product.
        waitUntil { text(R.id.tvCartCount) == "2" }
        addFromDetails(1, 1)
        openCart()
        waitUntil { list(R.id.rvCartItems)!!.adapter!!.itemCount == 2 }
        // A line price is unit price times quantity, 799 × 2 = 1598; the subtotal adds 1199 for
        // 2797.
        assertEquals("₹1598", itemText(R.id.rvCartItems, 0, R.id.tvPrice))
        assertEquals("₹2797", text(R.id.tvSubtotal))
        // The fee is the average over the two lines, (49 + 0) / 2 = 24.5, shown as ₹24, and the
        // total 2797 + 24.5 shows as ₹2821.
        assertEquals("₹24", text(R.id.tvDeliveryFee))
        assertEquals("₹2821", text(R.id.tvTotal))

        // Plus on the first row raises Red Rose Bouquet from 2 to 3.
        item(R.id.rvCartItems, 0).findViewById<android.view.View>(R.id.btnPlus).performClick()
        settle()
        waitUntil { itemText(R.id.rvCartItems, 0, R.id.tvQuantity) == "3" }

        // Remove asks first; the free-delivery item alone shows FREE
        item(R.id.rvCartItems, 0).findViewById<android.view.View>(R.id.btnRemoveItem).performClick()
        settle()
        confirm()
        waitUntil { list(R.id.rvCartItems)!!.adapter!!.itemCount == 1 }
        assertEquals("FREE", text(R.id.tvDeliveryFee))
        assertEquals("₹1199", text(R.id.tvTotal))

        // Minus on the last one asks too; the empty cart offers "shop now"
        item(R.id.rvCartItems, 0).findViewById<android.view.View>(R.id.btnMinus).performClick()
        settle()
        confirm()
        waitUntil { shown(R.id.llEmptyCart) }
        tap(R.id.btnShopNow)
        waitFor<HomeFragment>()
    }

    @Test
    fun buyThisAndCheckoutAllOpenCheckoutWithThoseItems() {
        launch()
        addFromDetails(0, 1)
        addFromDetails(1, 1)
        openCart()
        waitUntil { list(R.id.rvCartItems)!!.adapter!!.itemCount == 2 }
        // Row 1 is the second product added, so Buy this sends only White Rose Box to checkout.
        item(R.id.rvCartItems, 1).findViewById<android.view.View>(R.id.btnBuyThis).performClick()
        waitFor<CheckoutFragment>()
        assertEquals(listOf("White Rose Box"), CartManager.checkoutItems.value.map { it.product.name })
        back()
        waitFor<CartFragment>()

        // Checkout all fills the checkout list with both cart lines.
        tap(R.id.btnCheckoutAll)
        waitFor<CheckoutFragment>()
        waitUntil { list(R.id.rvOrderItems)!!.adapter!!.itemCount == 2 }

        // An order of one item takes only that one out of the cart
        back()
        waitFor<CartFragment>()
        item(R.id.rvCartItems, 1).findViewById<android.view.View>(R.id.btnBuyThis).performClick()
        waitFor<CheckoutFragment>()
        // The order holds only White Rose Box; the success sheet's back-home button lands on the
        // cart, which still keeps Red Rose Bouquet.
        placeOrder().findViewById<android.view.View>(R.id.btnBackHome)!!.performClick()
        waitFor<CartFragment>()
        assertEquals(listOf("Red Rose Bouquet"), CartManager.cartItems.value.map { it.product.name })
    }

    @Test
    fun checkoutPlacesTheOrderAndShowsTheSuccessSheet() {
        launch()
        addFromDetails(0, 2)
        openCart()
        tap(R.id.btnCheckoutAll)
        waitFor<CheckoutFragment>()
        // HOME is the address tag from the seed data, and checkout has it selected without any
        // tap.
        waitUntil { text(R.id.tvAddressTag) == "HOME" }
        assertEquals("12 Lake Road, Kochi 682001", text(R.id.tvAddressDetails))

        tap(R.id.btnContinueToPayment)
        waitUntil { shown(R.id.layoutStep2) }
        tap(R.id.btnContinueToSummary)
        waitUntil { shown(R.id.layoutStep3) }
        // With one line, its own ₹49 fee is the average: 1598 + 49 = 1647.
        assertEquals("₹1598", text(R.id.tvSummarySubtotal))
        assertEquals("₹49", text(R.id.tvSummaryDelivery))
        assertEquals("₹1647", text(R.id.tvSummaryTotal))

        tap(R.id.btnPlaceOrderFinal)
        confirm()
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertNotNull(sheet.findViewById<ConfettiView>(R.id.confettiView))
        // Checking out the whole cart empties both lists once the order succeeds.
        assertTrue(CartManager.cartItems.value.isEmpty() && CartManager.checkoutItems.value.isEmpty())

        sheet.findViewById<android.view.View>(R.id.btnSeeOrder)!!.performClick()
        waitFor<OrdersFragment>()
        // The new order is listed first, still PENDING, among three.
        waitUntil { list(R.id.rvOrders)!!.adapter!!.itemCount == 3 }
        assertEquals("PENDING", itemText(R.id.rvOrders, 0, R.id.tvOrderStatus))
        assertEquals("₹1647", itemText(R.id.rvOrders, 0, R.id.tvOrderTotal))
    }

    /** Goes through the three steps from the address and places the order; returns the success sheet. */
    private fun placeOrder(): BottomSheetDialog {
        // No step waits between taps, because each tap already settles for about half a second.
        waitUntil { text(R.id.tvAddressTag) == "HOME" }
        tap(R.id.btnContinueToPayment)
        tap(R.id.btnContinueToSummary)
        tap(R.id.btnPlaceOrderFinal)
        confirm()
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun anOrderHoldsEveryProductCheckedOut() {
        launch()
        addFromDetails(0, 2)
        addFromDetails(1, 1)
        openCart()
        tap(R.id.btnCheckoutAll)
        waitFor<CheckoutFragment>()
        placeOrder().findViewById<android.view.View>(R.id.btnSeeOrder)!!.performClick()
        waitFor<OrdersFragment>()
        waitUntil { list(R.id.rvOrders)!!.adapter!!.itemCount == 3 }
        // Both lines go into one order, carrying the same ₹2821 total the cart showed.
        assertEquals("₹2821", itemText(R.id.rvOrders, 0, R.id.tvOrderTotal))
        val previews = item(R.id.rvOrders, 0).findViewById<android.widget.LinearLayout>(R.id.llOrderItems)
        // Each preview row joins the product name and its quantity, in the order the products were
        // added.
        assertEquals(listOf("Red Rose Bouquet Qty: 2", "White Rose Box Qty: 1"), (0 until previews.childCount).map {
            val preview = previews.getChildAt(it)
            preview.findViewById<TextView>(R.id.tvProductNamePreview).text.toString() + " " +
                preview.findViewById<TextView>(R.id.tvProductQtyPreview).text
        })
    }

    private fun checkoutOne() {
        launch()
        addFromDetails(0, 1)
        openCart()
        tap(R.id.btnCheckoutAll)
        waitFor<CheckoutFragment>()
        // An extra settle gives checkout more time to load before the caller goes on.
        settle()
    }

    @Test
    fun checkoutRefusesToGoOnWithoutAnAddress() {
        // Empties the first user's address list in the seed by removing index 0 until nothing is
        // left, so checkout has no address to select.
        seed { data -> data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("addresses").let { while (it.size() > 0) it.remove(0) } }
        checkoutOne()
        tap(R.id.btnContinueToPayment)
        assertEquals("Please select a delivery address", ShadowToast.getTextOfLatestToast())
        // The toast keeps checkout on step 1.
        assertTrue(shown(R.id.layoutStep1))

        // An address added there is the one checkout goes on with
        tap(R.id.cvSelectAddress)
        waitFor<ManageAddressesFragment>()
        tap(R.id.fabAddAddress)
        // The add-address form is the dialog's custom view; the EditText filled below is the
        // second child of its first group.
        val form = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.ViewGroup>(androidx.appcompat.R.id.custom)!!
        ((form.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as android.widget.EditText).setText("3 Beach Road, Kochi")
        confirm()
        waitUntil { list(R.id.rvAddresses)!!.adapter!!.itemCount == 1 }
        back()
        waitFor<CheckoutFragment>()
        // Back on checkout, the address just added is selected without another tap.
        waitUntil { text(R.id.tvAddressDetails) == "3 Beach Road, Kochi" }
        tap(R.id.btnContinueToPayment)
        assertTrue(shown(R.id.layoutStep2))
    }

    @Test
    fun aRefusalFromTheServerShowsInASnackbar() {
        checkoutOne()
        // Waiting for the address means checkout has loaded while the product still exists on the
        // server.
        waitUntil { text(R.id.tvAddressTag) == "HOME" }
        // The product is removed only after checkout has opened, so the server refuses at order
        // time and not earlier.
        seed { it.getAsJsonArray("products").remove(0) }
        tap(R.id.btnContinueToPayment)
        tap(R.id.btnContinueToSummary)
        tap(R.id.btnPlaceOrderFinal)
        confirm()
        waitUntil { view<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Error: Product not found", text(com.google.android.material.R.id.snackbar_text))
        // A refused order leaves the cart's single item in place.
        assertEquals(1, CartManager.cartItems.value.size)
    }
}
