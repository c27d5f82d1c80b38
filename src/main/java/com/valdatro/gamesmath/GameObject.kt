/*
 * Declares the drawing and per-tick update contract for game elements.
 */
package com.valdatro.gamesmath

import android.graphics.Canvas

interface GameObject {
    fun draw(canvas: Canvas)
    fun update()
}
