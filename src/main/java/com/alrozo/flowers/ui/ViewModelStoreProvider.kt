package com.alrozo.flowers.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
