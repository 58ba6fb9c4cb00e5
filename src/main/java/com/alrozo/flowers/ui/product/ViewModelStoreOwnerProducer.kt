/*
 * Wraps an owner-producing function and calls it again on every invoke to return the owner.
 */
package com.alrozo.flowers.ui.product

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
