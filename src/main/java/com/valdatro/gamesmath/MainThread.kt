/*
 * Runs the frame loop on its own thread until setRunning(false) is seen at the top of a pass. Each
 * pass locks the surface canvas, then updates and draws the GamePanel under the holder's lock. It
 * then posts the canvas and sleeps out the rest of the frame.
 */
package com.valdatro.gamesmath

import android.graphics.Canvas
import android.view.SurfaceHolder

/**
 * Game loop: while running, updates and draws the panel on the locked canvas at a steady rate.
 */
class MainThread(private val surfaceHolder: SurfaceHolder, private val gamePanel: GamePanel) : Thread() {
    /**
     * Volatile so that a setRunning call from another thread is seen by the loop.
     */
    @Volatile
    private var running = false

    fun setRunning(isRunning: Boolean) {
        running = isRunning
    }

    override fun run() {
        val targetTime = 1000L / MAX_FPS
        while (running) {
            val startTime = System.currentTimeMillis()
            // lockCanvas gives null while the surface is not ready; that frame is skipped.
            val canvas: Canvas? = surfaceHolder.lockCanvas()
            if (canvas != null) {
                try {
                    synchronized(surfaceHolder) {
                        gamePanel.update()
                        gamePanel.draw(canvas)
                    }
                } finally {
                    // This is in finally so the canvas is unlocked and posted even if update or
                    // draw throws.
                    surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
            // A frame lasts 1000 / 30 = 33 ms. A frame that took 40 ms gives -7 here, so there is
            // no sleep and no catching up.
            val waitTime = targetTime - (System.currentTimeMillis() - startTime)
            if (waitTime > 0) {
                try {
                    sleep(waitTime)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val MAX_FPS = 30
    }
}
