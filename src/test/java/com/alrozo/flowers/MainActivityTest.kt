/*
 * Drives MainActivity against the stub server and checks two things it does on start: the update
 * dialog and the no-internet overlay. setLatestVersion rewrites the update record through seed,
 * and it must run before launch because the dialog is read right after launching. The overlay test
 * fires the shadow ConnectivityManager's registered callbacks by hand and lets the main looper
 * settle before each check.
 */
package com.alrozo.flowers

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    /**
     * The name is built from the code, so code 2 is named "1.2".
     */
    private fun setLatestVersion(code: Int, critical: Boolean) = seed {
        it.getAsJsonObject("update").apply {
            addProperty("latestVersionCode", code)
            addProperty("latestVersionName", "1.$code")
            addProperty("isCritical", critical)
        }
    }

    @Test
    fun criticalUpdateShowsDialogWithoutLater() {
        setLatestVersion(2, critical = true)
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        // Not cancelable, so back or a tap outside cannot dismiss a critical update.
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun updateDialogOnlyForANewerVersion() {
        setLatestVersion(2, critical = false)
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        close()
        // ShadowDialog keeps the latest dialog across launches, so without this reset the
        // assertNull below would see the dialog from the first launch.
        ShadowDialog.reset()

        // Code 1 is expected to give no dialog where code 2 gave one.
        setLatestVersion(1, critical = false)
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun noInternetOverlayFollowsTheNetworkAndRetryObservesAgain() {
        launch()
        val overlay = activity.binding.layoutNoInternet.noInternetLayout
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        assertEquals(View.GONE, overlay.visibility)

        connectivity.networkCallbacks.forEach { it.onLost(network) }
        settle()
        assertEquals(View.VISIBLE, overlay.visibility)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        settle()
        assertEquals(View.GONE, overlay.visibility)

        // Retry observes anew in place of the observer before it
        val callbacks = connectivity.networkCallbacks.toSet()
        activity.binding.layoutNoInternet.btnRetry.performClick()
        settle()
        // Same count but a different set: the old callback was replaced by a new one, not simply
        // joined by it.
        assertEquals(callbacks.size, connectivity.networkCallbacks.size)
        assertNotEquals(callbacks, connectivity.networkCallbacks.toSet())
    }
}
