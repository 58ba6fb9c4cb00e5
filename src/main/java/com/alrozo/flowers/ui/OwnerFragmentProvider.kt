/*
 * Returns the fragment captured at construction, unchanged, on every call.
 */
package com.alrozo.flowers.ui

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) {
    operator fun invoke(): Fragment = fragment
}
