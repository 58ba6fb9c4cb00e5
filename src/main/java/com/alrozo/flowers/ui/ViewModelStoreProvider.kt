package com.alrozo.flowers.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreProvider — exposes the [ViewModelStore] of the captured [owner]
 * via a named class rather than an anonymous lambda.
 *
 * @property owner Lazy reference to the [ViewModelStoreOwner] whose store is returned.
 */
class ViewModelStoreProvider(private val owner: kotlin.Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
