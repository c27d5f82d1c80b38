/*
 * Runs a drag-to-dodge game on a SurfaceView: the player drags a red square while an
 * ObstacleManager moves obstacles, and a collision ends the round. A MainThread is started when
 * the surface is created and stopped when it is destroyed. update() advances the state, and draw()
 * paints the background, player, obstacles, current score, stored best and GameOver text. Touch
 * events move the shared playerPoint, which update() copies into the player on each call. After a
 * game over, a tap at least two seconds later calls reset(), which may show an interstitial ad and
 * moves to the next of three colour themes.
 */
package com.valdatro.gamesmath

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class GamePanel : SurfaceView, SurfaceHolder.Callback {


    constructor(context: Context) : super(context) {


        built()
        holder.addCallback(this)
        // Property initializers run before this body, so theme goes from 0 to 1. The first round
        // gets a green background with white obstacles.
        theme++

        thread = MainThread(holder, this)
        val rectangle: Rect = Rect(100, 100, 200, 200)
        val color = Color.RED
        player = RectPlayer(rectangle, color)
        var playerX: Int = Constants.SCREEN_WIDTH / 2
        var playerY: Int = Constants.SCREEN_HEIGHT * 3 / 4
        playerPoint = Point(playerX,playerY)
        // Uses whatever Constants hold at construction time; with both sizes still 0, the square
        // starts centred on (0, 0).
        player.update(playerPoint!!)
        obstacleManager  = ObstacleManager(200, 350, 75, Color.WHITE)

        isFocusable = true

    }
    private var thread: MainThread
    private lateinit var player: RectPlayer
    private var playerPoint: Point? = null
    private var obstacleManager: ObstacleManager? = null
    private var movingPlayer = false
    private var gameOver = false
    private var gameOverTime: Long = 0
    private var theme: Int = 0
    private val r = Rect()

    fun getTheme(): Int {
        return theme
    }

    fun setTheme(theme: Int) {
        this.theme = theme
    }


    /**
     * Puts the player back at the start point and swaps in a new ObstacleManager for the next
     * theme. Starting from theme 1, the next round is theme 2 (white background, black obstacles),
     * then theme 0 (xblue, yellow), then theme 1 again (bright green, white).
     */
    private fun reset() {
        showw()
        playerPoint = Point(Constants.SCREEN_WIDTH / 2, 3 * Constants.SCREEN_HEIGHT / 4)
        player.update(playerPoint!!)


        // cycle the obstacle colour together with the background theme
        if (theme == 1) {
            obstacleManager = ObstacleManager(200, 350, 75, Color.BLACK)
            theme = 2
        } else if (theme == 2) {
            obstacleManager = ObstacleManager(200, 350, 75, Color.YELLOW)
            theme = 0
        } else if (theme == 0) {
            obstacleManager = ObstacleManager(200, 350, 75, Color.WHITE)
            theme = 1
        }
        // Clears any drag left from before the collision, so the player stays put until it is
        // touched again.
        movingPlayer = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Constants!!.INIT_TIME = System.currentTimeMillis()
        // A thread runs once, so a surface that comes back (after Home) gets a new one.
        thread = MainThread(holder, this)
        thread!!.setRunning(true)
        thread!!.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clears the running flag, then join blocks until the render thread exits, so nothing
        // draws on a surface that is gone. An exception is printed, and the loop still ends after
        // one pass.
        var retry = true
        while (retry) {
            try {
                thread!!.setRunning(false)
                thread!!.join()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            retry = false
        }

    }

    //interaction with screen

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // MainThread updates and draws under the holder's lock; a touch changes the same state.
        synchronized(holder) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A drag only starts when the finger lands inside the player's current
                    // rectangle.
                    if (!gameOver && player.rectangle.contains(event.x.toInt(), event.y.toInt())) {
                        movingPlayer = true
                    }

                    // The two-second wait keeps a tap made during the collision from restarting
                    // the round at once.
                    if (gameOver && System.currentTimeMillis() - gameOverTime >= 2000) {
                        reset()
                        gameOver = false
                    }
                }
                MotionEvent.ACTION_MOVE -> if (!gameOver && movingPlayer) {
                    playerPoint!!.set(event.x.toInt(), event.y.toInt())
                }
                MotionEvent.ACTION_UP -> movingPlayer = false
            }
        }
        return true
    }

    /**
     * Once gameOver is set, the player and obstacles freeze, and draw keeps showing that last
     * state with the GameOver text.
     */
    fun update() {
        if (!gameOver) {
            player.update(playerPoint!!)
            obstacleManager!!.update()
            if (obstacleManager!!.playerCollide(player)) {
                gameOver = true
                gameOverTime = System.currentTimeMillis()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // xblue is the background for theme == 0; the other two values paint over it.
        canvas.drawColor(resources.getColor(R.color.xblue))

        if (theme == 1) {
            canvas.drawColor(resources.getColor(R.color.bright_green))
        } else if (theme == 2) {

            canvas.drawColor(resources.getColor(R.color.white))
        }
        player.draw(canvas)
        obstacleManager!!.draw(canvas)
        scoooooore(canvas)

        topScare(canvas)

        if (gameOver) {
            val paint = Paint()
            paint.textSize = 100f
            paint.color = Color.BLUE
            drawCenterText(canvas, paint, "GameOver")
        }
    }

    fun topScare(canvas: Canvas) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(getContext())
        // best is read before any write, so the number shown is the stored value from before this
        // frame. When the score passes it, the new top is committed and appears on the next frame.
        val best = prefs.getInt("Top", 0)
        if (best < obstacleManager!!.retourscor()) {
            val editor = prefs.edit()
            editor.putInt("Top", obstacleManager!!.retourscor())
            editor.commit()
        }
        val paint = Paint()
        paint.textSize = 40f
        paint.color = Color.RED
        affihetxt(canvas, paint, best.toString())
    }
    fun scoooooore(canvas : Canvas){
        val paint = Paint()
        paint.textSize = 60f
        paint.color = Color.RED
        affihetxtscore(canvas,paint,obstacleManager!!.retourscor().toString())
    }

    private fun affihetxtscore(canvas: Canvas, paint: Paint, text: String) {
        paint.textAlign = Paint.Align.LEFT
        val x = 50.toFloat()
        // ascent is negative, so descent - ascent is the full text height, and the baseline sits
        // that far below y = 50, which keeps the glyphs on screen.
        val y = 50.toFloat() + paint.descent() - paint.ascent()
        canvas.drawText(text, x, y, paint)
    }

    private fun affihetxt(canvas: Canvas, paint: Paint, text: String) {
        paint.textAlign = Paint.Align.LEFT
        // The best score starts 200 px from the right edge; for example, on a 1080 px width it is
        // drawn from x = 880.
        val x = (Constants.SCREEN_WIDTH - 200).toFloat()
        val y = 80.toFloat() + paint.descent() - paint.ascent()
        canvas.drawText(text, x, y, paint)
    }

    private fun drawCenterText(canvas: Canvas, paint: Paint, text: String) {
        paint.textAlign = Paint.Align.LEFT
        // r holds the clip bounds only until getTextBounds overwrites it, which is why the width
        // and height are copied first.
        canvas.getClipBounds(r)
        val cHeight = r.height()
        val cWidth = r.width()
        paint.getTextBounds(text, 0, text.length, r)
        // Example: a 1080x1920 clip and text bounds 400 wide, 70 high, with left 5 and bottom 2,
        // give x = 540 - 200 - 5 = 335 and y = 960 + 35 - 2 = 993.
        val x = cWidth / 2f - r.width() / 2f - r.left.toFloat()
        val y = cHeight / 2f + r.height() / 2f - r.bottom.toFloat()
        canvas.drawText(text, x, y, paint)
    }
    lateinit var mInterstitialAd: InterstitialAd
     /**
      * Called from the constructor, so mInterstitialAd is assigned before reset can reach showw.
      */
     fun built() {
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = "YOUR_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

    }
    /**
     * Shows the interstitial if one has finished loading; otherwise it only requests another load,
     * and no ad appears this time.
     */
    fun showw(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        }
        else{
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

}
