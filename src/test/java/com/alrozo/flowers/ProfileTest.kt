/*
 * Checks the Profile tab and the screens it opens against the stub server's user: the header and
 * counts, the zoomed photo, the bulk-order SENDTO intent, each sub-screen and logout, then editing
 * the profile with a new photo and managing saved addresses. openProfile waits for the user's
 * name, so every test starts with the profile loaded. profile() asks the server directly through
 * RetrofitClient, so saved values are checked at the server rather than on screen.
 */
package com.alrozo.flowers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alrozo.flowers.data.network.RetrofitClient
import com.alrozo.flowers.ui.cart.CartFragment
import com.alrozo.flowers.ui.orders.OrdersFragment
import com.alrozo.flowers.ui.profile.EditProfileFragment
import com.alrozo.flowers.ui.profile.ManageAddressesFragment
import com.alrozo.flowers.ui.profile.ProfileFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    private fun openProfile() {
        launch()
        activity.binding.bottomNav.selectedItemId = R.id.nav_profile
        waitFor<ProfileFragment>()
        waitUntil { text(R.id.tvUserName) == "Asha Rao" }
    }

    /**
     * runBlocking holds the test thread until the suspend call returns.
     */
    private fun profile() = runBlocking { RetrofitClient.instance.getFullProfile(AppTest.USER_UID) }

    @Test
    fun profileShowsTheUserAndOpensItsScreens() {
        openProfile()
        assertEquals("asha@example.com", text(R.id.tvUserEmail))
        // The label carries the order count, 2 as in the orders data.
        waitUntil { text(R.id.tvMyOrdersLabel) == "My Orders (2)" }
        assertEquals("Version 1.0", text(R.id.tvAppVersion))

        // The photo zooms over the window; a tap closes it
        val decor = activity.window.decorView as ViewGroup
        // Tapping the photo adds one view to the decor view over the whole window; tapping that
        // view removes it, so the count returns to where it was.
        val children = decor.childCount
        tap(R.id.ivProfilePic)
        assertEquals(children + 1, decor.childCount)
        decor.getChildAt(children).performClick()
        waitUntil { decor.childCount == children }

        tap(R.id.btnBulkOrder)
        // nextStartedActivity takes the intent the activity started; only its action is checked.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)

        // Each pair is a Profile entry and the screen it must open; every screen must have its
        // view before back returns to Profile.
        for ((id, screen) in listOf(R.id.btnPersonalInformation to EditProfileFragment::class, R.id.cvMyOrders to OrdersFragment::class,
                R.id.cvMyCart to CartFragment::class, R.id.cvSavedAddresses to ManageAddressesFragment::class)) {
            tap(id)
            waitUntil { screen.isInstance(fragment()) && fragment()!!.view != null }
            back()
            waitFor<ProfileFragment>()
        }

        // The sign-out is checked right after the tap, while the switch to the Home tab is waited
        // for.
        tap(R.id.btnLogout)
        assertNull(FirebaseAuth.getInstance().currentUser)
        waitUntil { activity.binding.bottomNav.selectedItemId == R.id.nav_home }
    }

    @Test
    fun editProfileSavesTheFieldsAndThePhoto() {
        openProfile()
        tap(R.id.btnPersonalInformation)
        waitFor<EditProfileFragment>()
        waitUntil { view<EditText>(R.id.etName)!!.text.toString() == "Asha Rao" }
        assertEquals("9876543210", view<EditText>(R.id.etPhone)!!.text.toString())
        assertEquals("1994-03-12", view<EditText>(R.id.etDob)!!.text.toString())
        assertEquals("2019-11-20", view<EditText>(R.id.etAnniversary)!!.text.toString())

        val photo = Uri.parse("content://media/picked/1")
        // The shadow content resolver gets a stream for this Uri, so the app can read bytes from
        // the photo it is handed.
        shadowOf(activity.contentResolver).registerInputStream(photo, "jpeg bytes".byteInputStream())
        tap(R.id.rlEditPhoto)
        // The pick the app started is answered with RESULT_OK and the photo Uri, as a gallery
        // would answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        settle()

        view<EditText>(R.id.etName)!!.setText("Asha R. Menon")
        view<EditText>(R.id.etAnniversary)!!.setText("2020-01-05")
        tap(R.id.btnSaveProfile)
        waitFor<ProfileFragment>()
        waitUntil { text(R.id.tvUserName) == "Asha R. Menon" }
        // The server's copy must hold the anniversary as typed and a stored path for the uploaded
        // photo.
        val saved = profile()
        assertEquals("2020-01-05", saved.anniversary)
        assertEquals("uploads/profile_1_10.jpg", saved.profilePic)
    }

    private fun addressForm(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun fields(dialog: AlertDialog): Triple<EditText, EditText, CheckBox> {
        // The dialog's custom panel holds one LinearLayout whose children 0, 1 and 2 are the tag
        // field, the details field and the primary box.
        val form = dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as LinearLayout
        return Triple(form.getChildAt(0) as EditText, form.getChildAt(1) as EditText, form.getChildAt(2) as CheckBox)
    }

    private fun save(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Each row becomes its tag, with * added while the primary badge is visible, so the primary
     * home address reads HOME*.
     */
    private fun addressTexts() = (0 until list(R.id.rvAddresses)!!.adapter!!.itemCount).map {
        val row = item(R.id.rvAddresses, it)
        row.findViewById<TextView>(R.id.tvTag).text.toString() + (if (row.findViewById<View>(R.id.tvIsPrimary).visibility == View.VISIBLE) "*" else "")
    }

    @Test
    fun savedAddressesAddEditDeleteAndMarkPrimary() {
        openProfile()
        tap(R.id.cvSavedAddresses)
        waitFor<ManageAddressesFragment>()
        waitUntil { addressTexts() == listOf("HOME*", "WORK") }

        tap(R.id.fabAddAddress)
        val add = addressForm()
        fields(add).let { (tag, details, primary) ->
            tag.setText("Studio"); details.setText("9 Fort Road, Kochi"); primary.isChecked = true
        }
        save(add)
        // The new tag comes back upper-cased, and marking it primary takes the star off HOME, so
        // one address is primary at a time.
        waitUntil { addressTexts() == listOf("HOME", "WORK", "STUDIO*") }

        item(R.id.rvAddresses, 1).findViewById<View>(R.id.btnEditAddress).performClick()
        settle()
        val edit = addressForm()
        assertEquals("4th Floor, Marine Drive, Kochi 682031", fields(edit).second.text.toString())
        fields(edit).second.setText("5th Floor, Marine Drive")
        fields(edit).third.isChecked = true
        save(edit)
        // Making WORK primary moves the star from STUDIO.
        waitUntil { addressTexts() == listOf("HOME", "WORK*", "STUDIO") }
        assertEquals("5th Floor, Marine Drive", item(R.id.rvAddresses, 1).findViewById<TextView>(R.id.tvAddressDetails).text.toString())

        item(R.id.rvAddresses, 0).findViewById<View>(R.id.btnDeleteAddress).performClick()
        settle()
        // The delete confirmation's positive button removes HOME, and WORK stays primary.
        save(addressForm())
        waitUntil { addressTexts() == listOf("WORK*", "STUDIO") }
    }
}
