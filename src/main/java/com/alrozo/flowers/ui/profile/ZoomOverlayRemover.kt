package com.alrozo.flowers.ui.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

// Removes the zoom overlay from the decor view once the closing animation ends.
class ZoomOverlayRemover internal constructor(
    private val decorView: ViewGroup,
    private val overlayView: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        decorView.removeView(overlayView)
    }
}
