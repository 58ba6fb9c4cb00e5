/*
 * Wraps an owner-producing function, calling it again on every invoke instead of keeping the
 * owner.
 */
package com.alrozo.flowers.ui.home

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
