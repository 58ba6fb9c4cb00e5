package com.alrozo.flowers.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelOwnerProvider — wraps an owner producer used with `viewModels<T>()` call sites.
 *
 * @property ownerProducer Producer of the [ViewModelStoreOwner].
 */
class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
