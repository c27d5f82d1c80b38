/*
 * Holds the player's rectangle, draws it filled with its colour, and moves it to a point while
 * keeping its size.
 */
package com.valdatro.gamesmath

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect

/**
 * The player's square, drawn in its colour and centred on the point it is given.
 */
class RectPlayer(val rectangle: Rect, private val color: Int) : GameObject {

    override fun draw(canvas: Canvas) {
        val paint = Paint()
        paint.color = color
        canvas.drawRect(rectangle, paint)
    }

    override fun update() {
    }

    fun update(point: Point) {
        val w = rectangle.width()
        val h = rectangle.height()
        // With an odd size the extra pixel goes right and below: width 5 at x = 100 spans 98 to
        // 103.
        rectangle.set(point.x - w / 2, point.y - h / 2, point.x + w - w / 2, point.y + h - h / 2)
    }
}
