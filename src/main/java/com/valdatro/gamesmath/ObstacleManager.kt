/*
 * Moves a column of Obstacles down the screen by the real time elapsed since the previous update.
 * When the lowest bar has left the screen, it is recycled to the top and counts as a point. draw
 * and playerCollide read the same list that update reorders.
 */
package com.valdatro.gamesmath

import android.graphics.Canvas
import java.util.Random

/**
 * A column of bars, obstacleGap apart, that falls faster as time goes on; each bar that leaves the
 * bottom comes back at the top and scores one.
 */
class ObstacleManager(private val playerGap: Int, private val obstacleGap: Int,
                      private val obstacleHeight: Int, private val color: Int) {
    // index 0 is the highest bar, the last one the lowest
    private val obstacles = ArrayList<Obstacle>()
    private val random = Random()
    private var lastTime = System.currentTimeMillis()
    private var score = 0

    init {
        // The bars start above the screen, so the player has time before the first one arrives.
        var y = -5 * Constants.SCREEN_HEIGHT / 4
        while (y < 0) {
            obstacles.add(newObstacle(y))
            y += obstacleHeight + obstacleGap
        }
    }

    private fun newObstacle(y: Int): Obstacle {
        // nextInt needs a positive bound, so the screen must be wider than playerGap.
        val gapX = random.nextInt(Constants.SCREEN_WIDTH - playerGap)
        return Obstacle(obstacleHeight, color, gapX, y, playerGap)
    }

    fun update() {
        val now = System.currentTimeMillis()
        val elapsed = now - lastTime
        lastTime = now
        // pixels per millisecond: a screen in 10 s at first, faster as time goes on
        val speed = Math.sqrt(1 + (now - Constants.INIT_TIME) / 2000.0) * Constants.SCREEN_HEIGHT / 10000.0
        for (ob in obstacles) {
            // The move is truncated each frame: at 0.16 px/ms over 33 ms a bar moves 5 px, not
            // 5.28.
            ob.incrementY((speed * elapsed).toInt())
        }
        // At most one bar is recycled per call. The new bar sits bar height plus gap above the
        // highest one, which keeps the spacing.
        if (obstacles[obstacles.size - 1].left.top >= Constants.SCREEN_HEIGHT) {
            val top = obstacles[0].left.top
            obstacles.removeAt(obstacles.size - 1)
            obstacles.add(0, newObstacle(top - obstacleHeight - obstacleGap))
            score++
        }
    }

    fun playerCollide(player: RectPlayer): Boolean {
        return obstacles.any { it.playerCollide(player) }
    }

    fun draw(canvas: Canvas) {
        for (ob in obstacles) {
            ob.draw(canvas)
        }
    }

    fun retourscor(): Int {
        return score
    }
}
