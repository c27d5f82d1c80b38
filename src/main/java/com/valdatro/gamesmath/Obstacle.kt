/*
 * A bar of the given height at y, split into two parts. The left part runs from the edge to gapX,
 * and the right part from gapX + playerGap to the screen width. Both parts move together, and
 * touching either one counts as a hit.
 */
package com.valdatro.gamesmath

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * One bar across the screen, open by playerGap pixels from gapX.
 */
class Obstacle(height: Int, private val color: Int, gapX: Int, y: Int, playerGap: Int) : GameObject {
    val left = Rect(0, y, gapX, y + height)
    private val right = Rect(gapX + playerGap, y, Constants.SCREEN_WIDTH, y + height)

    fun incrementY(dy: Int) {
        left.offset(0, dy)
        right.offset(0, dy)
    }

    fun playerCollide(player: RectPlayer): Boolean {
        return Rect.intersects(left, player.rectangle) || Rect.intersects(right, player.rectangle)
    }

    override fun draw(canvas: Canvas) {
        val paint = Paint()
        paint.color = color
        canvas.drawRect(left, paint)
        canvas.drawRect(right, paint)
    }

    /**
     * Does nothing; the bar moves only through incrementY.
     */
    override fun update() {
    }
}
