/*
 * Wraps a producer lambda, calling it anew on each invoke.
 */
package com.alrozo.flowers.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) {
    operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
