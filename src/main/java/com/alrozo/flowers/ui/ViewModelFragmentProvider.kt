package com.alrozo.flowers.ui

import androidx.fragment.app.Fragment

/**
 * ViewModelFragmentProvider — backing delegate for the `ownerProducer` lambda
 * passed to a `viewModels<T>()` call.
 *
 * @property fragment The Fragment that owns the ViewModel.
 */
class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
