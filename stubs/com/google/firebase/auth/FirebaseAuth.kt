/*
 * Stand-in for Firebase Auth, the sign-in service, which can't be had here. It holds no accounts: the
 * signed-in user's uid is the setting (system property) "firebase.uid"; signOut() clears it, so the
 * user stays signed out for the rest of the run.
 */
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser?
        get() = System.getProperty(UID_SETTING)?.let { FirebaseUser(it) }

    fun signOut() {
        System.clearProperty(UID_SETTING)
    }

    companion object {
        const val UID_SETTING = "firebase.uid"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String)
