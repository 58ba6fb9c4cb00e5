/*
 * Positions are kept as fractions of the view's width and height, so the same 60 pieces spread
 * across a view of any size. Each onDraw paints the pieces, moves them, and then asks for the next
 * frame. This keeps the animation running for as long as the view stays attached.
 */
package com.alrozo.flowers.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Confetti for the order-success sheet: coloured pieces fall through the view, wrapping to the top.
 */
class ConfettiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private class Piece(var x: Float, var y: Float, val speed: Float, val color: Int)

    private val colors = intArrayOf(Color.RED, Color.YELLOW, Color.MAGENTA, Color.GREEN, Color.BLUE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pieces = List(60) {
        /**
         * Speed is 0.004 to 0.014 of the height per frame, so a piece takes about 70 to 250 frames
         * to fall through. Colours cycle by index, giving 12 pieces of each of the 5.
         */
        Piece(Random.nextFloat(), Random.nextFloat(), 0.004f + Random.nextFloat() * 0.01f, colors[it % colors.size])
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = 6 * resources.displayMetrics.density
        for (piece in pieces) {
            paint.color = piece.color
            val left = piece.x * width
            val top = piece.y * height
            canvas.drawRect(left, top, left + size, top + size * 1.6f, paint)
            // The remainder wraps a piece that passes the bottom back to the top: 0.995 + 0.01 =
            // 1.005 becomes 0.005.
            piece.y = (piece.y + piece.speed) % 1f
        }
        if (isAttachedToWindow) postInvalidateOnAnimation()
    }
}
