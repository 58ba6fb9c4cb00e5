/*
 * Holds the signed-in user's profile and order list as observable state and sends profile and
 * address edits to a backend through RetrofitClient. Loading is chained: fetchProfile looks up the
 * full profile by the Firebase uid, publishes it, then uses the profile's internal numeric id to
 * load orders. Each edit method runs in viewModelScope, reports its outcome through onResult and,
 * on a "success" status, calls fetchProfile again. With no signed-in user, fetchProfile,
 * updateProfile and addAddress return at once without calling any callback.
 */
package com.alrozo.flowers.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrozo.flowers.data.model.Order
import com.alrozo.flowers.data.model.UserProfile
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Construction immediately starts a profile load through init.
 */
class ProfileViewModel : ViewModel() {
    /**
     * Stays null until the first successful fetch, so it is also null when no user is signed in or
     * the fetch fails.
     */
    private val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> = _userProfile

    /**
     * Replaced only after a successful getUserOrders call; a failed call leaves the previous list
     * in place.
     */
    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders

    init {
        fetchProfile()
    }

    fun fetchProfile() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        viewModelScope.launch {
            try {
                val profile = RetrofitClient.instance.getFullProfile(uid)
                _userProfile.value = profile
                // Orders are keyed by the backend's internal id rather than the uid, so they can
                // only be requested once the profile has arrived.
                fetchOrders(profile.id)
            } catch (e: Exception) {
                // Failures are only logged; observers keep seeing the previous values.
                e.printStackTrace()
            }
        }
    }

    /**
     * Launches its own coroutine, so fetchProfile's coroutine finishes without waiting for the
     * orders.
     */
    private fun fetchOrders(internalUserId: Int) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.instance.getUserOrders(internalUserId)
                _orders.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so onResult is called there and may touch UI
     * directly.
     */
    fun updateProfile(name: String, phone: String, dob: String, anniversary: String, imageFile: File? = null, onResult: (Boolean, String) -> Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        viewModelScope.launch {
            try {
                // Text fields and the optional image are sent as one multipart request
                val fields = mapOf(
                    "uid" to uid,
                    "name" to name,
                    "phone" to phone,
                    "dob" to dob,
                    "anniversary" to anniversary
                ).mapValues { it.value.toRequestBody("text/plain".toMediaTypeOrNull()) }
                // With a null imageFile no image part is built, and only the text fields go to the
                // server.
                val imagePart = imageFile?.let {
                    MultipartBody.Part.createFormData("profile_image", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
                }
                val response = RetrofitClient.instance.updateProfile(fields, imagePart)
                // Any status other than the exact string "success" counts as failure, reported
                // with the server message or a default text.
                if (response.status == "success") {
                    // fetchProfile launches separately, so onResult fires before the refreshed
                    // profile arrives.
                    fetchProfile() // Refresh details
                    onResult(true, response.message ?: "Profile updated")
                } else {
                    onResult(false, response.message ?: "Update failed")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, e.message ?: "Network error")
            }
        }
    }

    /**
     * Needs no signed-in user here; the address is identified only by addressId.
     */
    fun updateAddress(addressId: Int, tag: String, details: String, isPrimary: Boolean, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                // Every value is sent as a string, with isPrimary encoded as "1" for true and "0"
                // for false.
                val data = mapOf(
                    "address_id" to addressId.toString(),
                    "tag" to tag,
                    "details" to details,
                    "is_primary" to if (isPrimary) "1" else "0"
                )
                val response = RetrofitClient.instance.updateAddress(data)
                if (response.status == "success") {
                    fetchProfile() // Refresh details
                    onResult(true, response.message ?: "Address updated")
                } else {
                    onResult(false, response.message ?: "Update failed")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, e.message ?: "Network error")
            }
        }
    }

    fun addAddress(tag: String, details: String, isPrimary: Boolean, onResult: (Boolean, String) -> Unit) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        viewModelScope.launch {
            try {
                val data = mapOf(
                    "user_id" to uid,
                    "tag" to tag,
                    "details" to details,
                    "is_primary" to if (isPrimary) "1" else "0"
                )
                val response = RetrofitClient.instance.addAddress(data)
                if (response.status == "success") {
                    fetchProfile() // Refresh details
                    onResult(true, response.message ?: "Address added")
                } else {
                    onResult(false, response.message ?: "Failed to add address")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, e.message ?: "Network error")
            }
        }
    }

    fun deleteAddress(addressId: Int, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                // The value here stays an Int, unlike the string maps of the other edit methods.
                val data = mapOf("address_id" to addressId)
                val response = RetrofitClient.instance.deleteAddress(data)
                if (response.status == "success") {
                    fetchProfile() // Refresh details
                    onResult(true, response.message ?: "Address deleted")
                } else {
                    onResult(false, response.message ?: "Delete failed")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, e.message ?: "Network error")
            }
        }
    }

    fun logout() {
        // userProfile and orders are not cleared here, so they keep their last values after
        // sign-out.
        FirebaseAuth.getInstance().signOut()
    }
}
