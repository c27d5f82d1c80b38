/*
 * Runs a dots-and-boxes style match between the person and a computer opponent on a board of 6
 * rows by 4 columns of squares, whose 58 sides are buttons numbered 1 to 58 row by row. A tap goes
 * through buSelect, which records the side in the human's per-square lists, then Playgame, which
 * colours and disables the button, checks for newly won squares and, while it is the computer's
 * turn, calls AutoPlay. AutoPlay picks a side, records it in the computer's per-square lists and
 * hands it back to Playgame, so a run of computer moves nests inside the call that handled the
 * tap. A square scores only for the player who drew all four of its sides, and winning a new
 * square gives that player another move. recommener resets the board for a new match and paces two
 * interstitial ads across restarts, while onCreate loads a banner and both interstitials.
 */
package com.valdatro.gamesmath

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

/**
 * Activity whose fields hold the whole match state; the methods share these fields rather than
 * passing data, so every move must update the per-square lists, the flat per-player lists and the
 * buttons together. The human is activePlayer 1 and the computer activePlayer 2.
 */
class careausimple : AppCompatActivity() {

    /**
     * Per-square record of the sides the human drew, named car<row><column> for 6 rows and 4
     * columns. Square (r, c) is bounded by side 9(r-1)+c on top, 9(r-1)+4+c on the left,
     * 9(r-1)+5+c on the right and 9r+c at the bottom; for car11 that gives 1, 5, 6 and 10.
     * buSelect fills these and AutoPlay reads their sizes, so each holds 0 to 4 ids.
     */
    var car11 = ArrayList<Int>()
    var car12 = ArrayList<Int>()
    var car13 = ArrayList<Int>()
    var car14 = ArrayList<Int>()

    /**
     * Row-2 squares: by the formula car21 is bounded by 10, 14, 15 and 19, and car24 by 13, 17, 18
     * and 22; side 10 is also the bottom of car11.
     */
    var car21 = ArrayList<Int>()
    var car22 = ArrayList<Int>()
    var car23 = ArrayList<Int>()
    var car24 = ArrayList<Int>()

    /**
     * Row-3 squares, from car31 (sides 19, 23, 24, 28) to car34 (sides 22, 26, 27, 31).
     */
    var car31 = ArrayList<Int>()
    var car32 = ArrayList<Int>()
    var car33 = ArrayList<Int>()
    var car34 = ArrayList<Int>()

    /**
     * Row-4 squares, from car41 (sides 28, 32, 33, 37) to car44 (sides 31, 35, 36, 40).
     */
    var car41 = ArrayList<Int>()
    var car42 = ArrayList<Int>()
    var car43 = ArrayList<Int>()
    var car44 = ArrayList<Int>()

    /**
     * Row-5 squares, from car51 (sides 37, 41, 42, 46) to car54 (sides 40, 44, 45, 49).
     */
    var car51 = ArrayList<Int>()
    var car52 = ArrayList<Int>()
    var car53 = ArrayList<Int>()
    var car54 = ArrayList<Int>()

    /**
     * Row-6 squares, from car61 (sides 46, 50, 51, 55) to car64 (sides 49, 53, 54, 58); sides 55
     * to 58 border only this row.
     */
    var car61 = ArrayList<Int>()
    var car62 = ArrayList<Int>()
    var car63 = ArrayList<Int>()
    var car64 = ArrayList<Int>()

    /**
     * Computer's counterparts of the car lists, with the same names and side sets, filled only by
     * the when at the end of AutoPlay. A square whose four sides are split between a car list and
     * its mcar list scores for nobody, because checkWinner and checkWinnerAuto each require all
     * four sides from one player.
     */
    var mcar11 = ArrayList<Int>()
    var mcar12 = ArrayList<Int>()
    var mcar13 = ArrayList<Int>()
    var mcar14 = ArrayList<Int>()

    var mcar21 = ArrayList<Int>()
    var mcar22 = ArrayList<Int>()
    var mcar23 = ArrayList<Int>()
    var mcar24 = ArrayList<Int>()

    var mcar31 = ArrayList<Int>()
    var mcar32 = ArrayList<Int>()
    var mcar33 = ArrayList<Int>()
    var mcar34 = ArrayList<Int>()

    var mcar41 = ArrayList<Int>()
    var mcar42 = ArrayList<Int>()
    var mcar43 = ArrayList<Int>()
    var mcar44 = ArrayList<Int>()

    var mcar51 = ArrayList<Int>()
    var mcar52 = ArrayList<Int>()
    var mcar53 = ArrayList<Int>()
    var mcar54 = ArrayList<Int>()

    var mcar61 = ArrayList<Int>()
    var mcar62 = ArrayList<Int>()
    var mcar63 = ArrayList<Int>()
    var mcar64 = ArrayList<Int>()

    /**
     * Flat lists of side ids drawn by the human (player1) and the computer (player2), appended in
     * Playgame. The check methods test square completion against these, and AutoPlay's last stage
     * treats a side as free when it is in neither. Disabling each drawn button keeps any id from
     * entering both lists or one list twice.
     */
    var player1 = ArrayList<Int>()
    var player2 = ArrayList<Int>()
    /**
     * Names of the square markers already credited, "car1" to "car4" for row 1 and "car21" to
     * "car64" below. A finished square is re-detected on every later check, and these lists keep
     * it from being counted again or granting a second extra move.
     */
    var cgagnep1 = ArrayList<String>()
    var cgagnep2 = ArrayList<String>()
    /**
     * Two full-screen ads and a banner, all created in onCreate; recommener decides which
     * interstitial to show and when.
     */
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mInterstitialAd2: InterstitialAd
    lateinit var mAdView: AdView
    /**
     * Whose move it is. Playgame hands the turn over right after recording a side, and checkWinner
     * or checkWinnerAuto hands it back when that side won a new square, so the value read right
     * after a check says who moves next.
     */
    var activePlayer = 1
    /**
     * Restarts counted since an interstitial was last shown or closed; recommener only tries to
     * show an ad once this exceeds 1, and both ad listeners set it back to 0.
     */
    var jeu = 0
    /**
     * Times the first interstitial was shown since the second one last was; once it exceeds 1
     * recommener tries the second interstitial first. recommener's match reset leaves jeu and vid
     * alone, so ad pacing carries over from match to match.
     */
    var vid = 0
    /**
     * Scores shown in tv_res; each is overwritten with the size of cgagnep1 or cgagnep2 at the end
     * of its check method rather than incremented.
     */
    var gagnep1 = 0
    var gagnep2 = 0
    /**
     * Sides drawn by both players in the current match, 0 to 58. Playgame stops calling AutoPlay
     * once it reaches 58, because then no side is left to pick.
     */
    var clic = 0

    /**
     * Loads the layout and starts the ads. The board state comes from the field initialisers here
     * (empty lists, human to move); recommener is what restores lists and buttons for later
     * matches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_careau)


        // The SDK is initialised with an app id read from a string resource before any ad is
        // requested; the banner's request is sent at once.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById<AdView>(R.id.adscarro)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        // The first interstitial is loaded now so it can be ready by the time recommener first
        // asks for it, which is on the second restart.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // After the ad is closed, or the user leaves the app through it, the restart counter is
        // zeroed and a new ad requested, since an interstitial needs a fresh load before it can be
        // shown again.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                jeu = 0
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdLeftApplication() {
                jeu = 0
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        // Clears txt_car_calc; recommener clears it again on each restart.
        findViewById<TextView>(R.id.txt_car_calc).text = ""

        // The second interstitial gets its own ad unit id; its listener refreshes both ads, so the
        // first one is also reloaded after the second has been seen.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdClosed() {
                jeu = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdLeftApplication() {
                jeu = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

    }

    /**
     * Starts a new match: zeroes the counters, clears all 48 per-square lists and the flat and
     * credited lists, makes all 58 side buttons white and enabled, hides the 24 square markers,
     * then decides whether an interstitial is due. Its View parameter matches the shape of a
     * layout click handler and is not read.
     */
    fun recommener(view: View) {
        // Each new match opens with the human to move; the computer only ever moves as a reaction
        // inside Playgame.
        activePlayer = 1
        // Resetting clic matters for the clic < 58 guard in Playgame; a count left over from the
        // last match would stop the computer from answering too early.
        clic = 0
        gagnep1 = 0
        gagnep2 = 0

        findViewById<TextView>(R.id.txt_car_calc).text = ""
        findViewById<TextView>(R.id.tv_res).text = ""
        // The per-square lists must be emptied along with player1 and player2: AutoPlay's complete
        // and block stages read only car and mcar sizes, so a stale entry would point it at sides
        // that are free again.
        car11.clear()
        car12.clear()
        car13.clear()
        car14.clear()

        car21.clear()
        car22.clear()
        car23.clear()
        car24.clear()

        car31.clear()
        car32.clear()
        car33.clear()
        car34.clear()

        car41.clear()
        car42.clear()
        car43.clear()
        car44.clear()

        car51.clear()
        car52.clear()
        car53.clear()
        car54.clear()

        car61.clear()
        car62.clear()
        car63.clear()
        car64.clear()

        // Computer's per-square lists; a leftover size of 3 here would send AutoPlay's first stage
        // to a square from the previous match.
        mcar11.clear()
        mcar12.clear()
        mcar13.clear()
        mcar14.clear()

        mcar21.clear()
        mcar22.clear()
        mcar23.clear()
        mcar24.clear()

        mcar31.clear()
        mcar32.clear()
        mcar33.clear()
        mcar34.clear()

        mcar41.clear()
        mcar42.clear()
        mcar43.clear()
        mcar44.clear()

        mcar51.clear()
        mcar52.clear()
        mcar53.clear()
        mcar54.clear()

        mcar61.clear()
        mcar62.clear()
        mcar63.clear()
        mcar64.clear()

        // Emptying cgagnep1 and cgagnep2 lets squares be credited again in the new match; the
        // scores themselves are zeroed separately.
        player1.clear()
        player2.clear()
        cgagnep1.clear()
        cgagnep2.clear()


        gagnep1 = 0
        gagnep2 = 0

        // Row-1 side buttons, sides 1 to 9. Playgame disabled each drawn one and gave it a player
        // colour, so each is set back to white and enabled again.
        val btn11 = findViewById<Button>(R.id.btnh11)
        val btn12 = findViewById<Button>(R.id.btnh12)
        val btn13 = findViewById<Button>(R.id.btnh13)
        val btn14 = findViewById<Button>(R.id.btnh14)
        val btnv11 = findViewById<Button>(R.id.btnv11)
        val btnv12 = findViewById<Button>(R.id.btnv12)
        val btnv13 = findViewById<Button>(R.id.btnv13)
        val btnv14 = findViewById<Button>(R.id.btnv14)
        val btnv15 = findViewById<Button>(R.id.btnv15)
        btn11.setBackgroundResource(R.color.white)
        btn12.setBackgroundResource(R.color.white)
        btn13.setBackgroundResource(R.color.white)
        btn14.setBackgroundResource(R.color.white)
        btnv11.setBackgroundResource(R.color.white)
        btnv12.setBackgroundResource(R.color.white)
        btnv13.setBackgroundResource(R.color.white)
        btnv14.setBackgroundResource(R.color.white)
        btnv15.setBackgroundResource(R.color.white)
        btn11.isEnabled = true
        btn12.isEnabled = true
        btn13.isEnabled = true
        btn14.isEnabled = true
        btnv11.isEnabled = true
        btnv12.isEnabled = true
        btnv13.isEnabled = true
        btnv14.isEnabled = true
        btnv15.isEnabled = true

        // Rows 2 to 6 repeat the same reset for sides 10 to 54, four horizontal and five vertical
        // buttons per row.
        val btn21 = findViewById<Button>(R.id.btnh21)
        val btn22 = findViewById<Button>(R.id.btnh22)
        val btn23 = findViewById<Button>(R.id.btnh23)
        val btn24 = findViewById<Button>(R.id.btnh24)
        val btnv21 = findViewById<Button>(R.id.btnv21)
        val btnv22 = findViewById<Button>(R.id.btnv22)
        val btnv23 = findViewById<Button>(R.id.btnv23)
        val btnv24 = findViewById<Button>(R.id.btnv24)
        val btnv25 = findViewById<Button>(R.id.btnv25)
        btn21.setBackgroundResource(R.color.white)
        btn22.setBackgroundResource(R.color.white)
        btn23.setBackgroundResource(R.color.white)
        btn24.setBackgroundResource(R.color.white)
        btnv21.setBackgroundResource(R.color.white)
        btnv22.setBackgroundResource(R.color.white)
        btnv23.setBackgroundResource(R.color.white)
        btnv24.setBackgroundResource(R.color.white)
        btnv25.setBackgroundResource(R.color.white)
        btn21.isEnabled = true
        btn22.isEnabled = true
        btn23.isEnabled = true
        btn24.isEnabled = true
        btnv21.isEnabled = true
        btnv22.isEnabled = true
        btnv23.isEnabled = true
        btnv24.isEnabled = true
        btnv25.isEnabled = true

        val btn31 = findViewById<Button>(R.id.btnh31)
        val btn32 = findViewById<Button>(R.id.btnh32)
        val btn33 = findViewById<Button>(R.id.btnh33)
        val btn34 = findViewById<Button>(R.id.btnh34)
        val btnv31 = findViewById<Button>(R.id.btnv31)
        val btnv32 = findViewById<Button>(R.id.btnv32)
        val btnv33 = findViewById<Button>(R.id.btnv33)
        val btnv34 = findViewById<Button>(R.id.btnv34)
        val btnv35 = findViewById<Button>(R.id.btnv35)
        btn31.setBackgroundResource(R.color.white)
        btn32.setBackgroundResource(R.color.white)
        btn33.setBackgroundResource(R.color.white)
        btn34.setBackgroundResource(R.color.white)
        btnv31.setBackgroundResource(R.color.white)
        btnv32.setBackgroundResource(R.color.white)
        btnv33.setBackgroundResource(R.color.white)
        btnv34.setBackgroundResource(R.color.white)
        btnv35.setBackgroundResource(R.color.white)
        btn31.isEnabled = true
        btn32.isEnabled = true
        btn33.isEnabled = true
        btn34.isEnabled = true
        btnv31.isEnabled = true
        btnv32.isEnabled = true
        btnv33.isEnabled = true
        btnv34.isEnabled = true
        btnv35.isEnabled = true

        val btn41 = findViewById<Button>(R.id.btnh41)
        val btn42 = findViewById<Button>(R.id.btnh42)
        val btn43 = findViewById<Button>(R.id.btnh43)
        val btn44 = findViewById<Button>(R.id.btnh44)
        val btnv41 = findViewById<Button>(R.id.btnv41)
        val btnv42 = findViewById<Button>(R.id.btnv42)
        val btnv43 = findViewById<Button>(R.id.btnv43)
        val btnv44 = findViewById<Button>(R.id.btnv44)
        val btnv45 = findViewById<Button>(R.id.btnv45)
        btn41.setBackgroundResource(R.color.white)
        btn42.setBackgroundResource(R.color.white)
        btn43.setBackgroundResource(R.color.white)
        btn44.setBackgroundResource(R.color.white)
        btnv41.setBackgroundResource(R.color.white)
        btnv42.setBackgroundResource(R.color.white)
        btnv43.setBackgroundResource(R.color.white)
        btnv44.setBackgroundResource(R.color.white)
        btnv45.setBackgroundResource(R.color.white)
        btn41.isEnabled = true
        btn42.isEnabled = true
        btn43.isEnabled = true
        btn44.isEnabled = true
        btnv41.isEnabled = true
        btnv42.isEnabled = true
        btnv43.isEnabled = true
        btnv44.isEnabled = true
        btnv45.isEnabled = true

        val btn51 = findViewById<Button>(R.id.btnh51)
        val btn52 = findViewById<Button>(R.id.btnh52)
        val btn53 = findViewById<Button>(R.id.btnh53)
        val btn54 = findViewById<Button>(R.id.btnh54)
        val btnv51 = findViewById<Button>(R.id.btnv51)
        val btnv52 = findViewById<Button>(R.id.btnv52)
        val btnv53 = findViewById<Button>(R.id.btnv53)
        val btnv54 = findViewById<Button>(R.id.btnv54)
        val btnv55 = findViewById<Button>(R.id.btnv55)
        btn51.setBackgroundResource(R.color.white)
        btn52.setBackgroundResource(R.color.white)
        btn53.setBackgroundResource(R.color.white)
        btn54.setBackgroundResource(R.color.white)
        btnv51.setBackgroundResource(R.color.white)
        btnv52.setBackgroundResource(R.color.white)
        btnv53.setBackgroundResource(R.color.white)
        btnv54.setBackgroundResource(R.color.white)
        btnv55.setBackgroundResource(R.color.white)
        btn51.isEnabled = true
        btn52.isEnabled = true
        btn53.isEnabled = true
        btn54.isEnabled = true
        btnv51.isEnabled = true
        btnv52.isEnabled = true
        btnv53.isEnabled = true
        btnv54.isEnabled = true
        btnv55.isEnabled = true

        val btn61 = findViewById<Button>(R.id.btnh61)
        val btn62 = findViewById<Button>(R.id.btnh62)
        val btn63 = findViewById<Button>(R.id.btnh63)
        val btn64 = findViewById<Button>(R.id.btnh64)
        val btnv61 = findViewById<Button>(R.id.btnv61)
        val btnv62 = findViewById<Button>(R.id.btnv62)
        val btnv63 = findViewById<Button>(R.id.btnv63)
        val btnv64 = findViewById<Button>(R.id.btnv64)
        val btnv65 = findViewById<Button>(R.id.btnv65)
        btn61.setBackgroundResource(R.color.white)
        btn62.setBackgroundResource(R.color.white)
        btn63.setBackgroundResource(R.color.white)
        btn64.setBackgroundResource(R.color.white)
        btnv61.setBackgroundResource(R.color.white)
        btnv62.setBackgroundResource(R.color.white)
        btnv63.setBackgroundResource(R.color.white)
        btnv64.setBackgroundResource(R.color.white)
        btnv65.setBackgroundResource(R.color.white)
        btn61.isEnabled = true
        btn62.isEnabled = true
        btn63.isEnabled = true
        btn64.isEnabled = true
        btnv61.isEnabled = true
        btnv62.isEnabled = true
        btnv63.isEnabled = true
        btnv64.isEnabled = true
        btnv65.isEnabled = true

        // The bottom edge has only the four horizontal sides 55 to 58.
        val btn71 = findViewById<Button>(R.id.btnh71)
        val btn72 = findViewById<Button>(R.id.btnh72)
        val btn73 = findViewById<Button>(R.id.btnh73)
        val btn74 = findViewById<Button>(R.id.btnh74)
        btn71.setBackgroundResource(R.color.white)
        btn72.setBackgroundResource(R.color.white)
        btn73.setBackgroundResource(R.color.white)
        btn74.setBackgroundResource(R.color.white)
        btn71.isEnabled = true
        btn72.isEnabled = true
        btn73.isEnabled = true
        btn74.isEnabled = true


        // Markers for row 1 use ids car1 to car4, not car11 to car14. They are hidden here and
        // made visible by checkWinner or checkWinnerAuto when their square is won.
        val bcar1 = findViewById<Button>(R.id.car1)
        val bcar2 = findViewById<Button>(R.id.car2)
        val bcar3 = findViewById<Button>(R.id.car3)
        val bcar4 = findViewById<Button>(R.id.car4)
        bcar1.setBackgroundResource(R.color.white)
        bcar2.setBackgroundResource(R.color.white)
        bcar3.setBackgroundResource(R.color.white)
        bcar4.setBackgroundResource(R.color.white)
        bcar1.visibility = View.INVISIBLE
        bcar2.visibility = View.INVISIBLE
        bcar3.visibility = View.INVISIBLE
        bcar4.visibility = View.INVISIBLE
        // Markers for rows 2 to 6, car21 to car64, get the same white background and hidden state.
        val bcar21 = findViewById<Button>(R.id.car21)
        val bcar22 = findViewById<Button>(R.id.car22)
        val bcar23 = findViewById<Button>(R.id.car23)
        val bcar24 = findViewById<Button>(R.id.car24)
        bcar21.setBackgroundResource(R.color.white)
        bcar22.setBackgroundResource(R.color.white)
        bcar23.setBackgroundResource(R.color.white)
        bcar24.setBackgroundResource(R.color.white)
        bcar21.visibility = View.INVISIBLE
        bcar22.visibility = View.INVISIBLE
        bcar23.visibility = View.INVISIBLE
        bcar24.visibility = View.INVISIBLE
        val bcar31 = findViewById<Button>(R.id.car31)
        val bcar32 = findViewById<Button>(R.id.car32)
        val bcar33 = findViewById<Button>(R.id.car33)
        val bcar34 = findViewById<Button>(R.id.car34)
        bcar31.setBackgroundResource(R.color.white)
        bcar32.setBackgroundResource(R.color.white)
        bcar33.setBackgroundResource(R.color.white)
        bcar34.setBackgroundResource(R.color.white)
        bcar31.visibility = View.INVISIBLE
        bcar32.visibility = View.INVISIBLE
        bcar33.visibility = View.INVISIBLE
        bcar34.visibility = View.INVISIBLE
        val bcar41 = findViewById<Button>(R.id.car41)
        val bcar42 = findViewById<Button>(R.id.car42)
        val bcar43 = findViewById<Button>(R.id.car43)
        val bcar44 = findViewById<Button>(R.id.car44)
        bcar41.setBackgroundResource(R.color.white)
        bcar42.setBackgroundResource(R.color.white)
        bcar43.setBackgroundResource(R.color.white)
        bcar44.setBackgroundResource(R.color.white)
        bcar41.visibility = View.INVISIBLE
        bcar42.visibility = View.INVISIBLE
        bcar43.visibility = View.INVISIBLE
        bcar44.visibility = View.INVISIBLE
        val bcar51 = findViewById<Button>(R.id.car51)
        val bcar52 = findViewById<Button>(R.id.car52)
        val bcar53 = findViewById<Button>(R.id.car53)
        val bcar54 = findViewById<Button>(R.id.car54)
        bcar51.setBackgroundResource(R.color.white)
        bcar52.setBackgroundResource(R.color.white)
        bcar53.setBackgroundResource(R.color.white)
        bcar54.setBackgroundResource(R.color.white)
        bcar51.visibility = View.INVISIBLE
        bcar52.visibility = View.INVISIBLE
        bcar53.visibility = View.INVISIBLE
        bcar54.visibility = View.INVISIBLE
        val bcar61 = findViewById<Button>(R.id.car61)
        val bcar62 = findViewById<Button>(R.id.car62)
        val bcar63 = findViewById<Button>(R.id.car63)
        val bcar64 = findViewById<Button>(R.id.car64)
        bcar61.setBackgroundResource(R.color.white)
        bcar62.setBackgroundResource(R.color.white)
        bcar63.setBackgroundResource(R.color.white)
        bcar64.setBackgroundResource(R.color.white)
        bcar61.visibility = View.INVISIBLE
        bcar62.visibility = View.INVISIBLE
        bcar63.visibility = View.INVISIBLE
        bcar64.visibility = View.INVISIBLE


        // Ad pacing: jeu goes 0 to 1 on one restart with no ad, and on the next it reaches 2, so
        // an ad is tried. With vid at 0 and then 1 the first interstitial is shown, leaving vid at
        // 2; the next due ad then tries the second interstitial and zeroes both counters, giving
        // the order first, first, second.
        jeu = jeu + 1
        if (jeu > 1) {
            if (vid > 1) {
                // When the second interstitial is not ready, its load is requested and the first
                // is shown instead if it is ready; vid is left at its value, so the next due ad
                // tries the second again.
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    jeu = 0
                    vid = 0
                } else {
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeu = 0
                    } else {
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            } else {
                // When the first interstitial is not ready only a load is requested and jeu keeps
                // rising, so every later restart retries until an ad is ready.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeu = 0
                    vid = vid + 1
                } else {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Handles a tap on a side button: maps the button to its side id and appends that id to the
     * car list of each square the side bounds, one square for an outer edge and two for an inner
     * one, then passes the move to Playgame.
     */
    fun buSelect(view: View) {

        // The tapped view must be a Button, or the cast throws ClassCastException.
        val buchoice = view as Button
        // Stays 0 if the tapped id matches none of the 58 branches below.
        var cellid = 0
        when (buchoice.id) {
            // Row-1 top edges, sides 1 to 4, each border a single square.
            R.id.btnh11 -> {
                car11.add(1)
                cellid = 1
            }
            R.id.btnh12 -> {
                car12.add(2)
                cellid = 2
            }
            R.id.btnh13 -> {
                car13.add(3)
                cellid = 3
            }
            R.id.btnh14 -> {
                car14.add(4)
                cellid = 4
            }
            // Row-1 verticals: side 5 is car11's left edge and side 9 car14's right edge, each
            // bordering one square; 6, 7 and 8 lie between neighbours and go into both lists, e.g.
            // side 6 is car11's right and car12's left.
            R.id.btnv11 -> {
                car11.add(5)
                cellid = 5
            }
            R.id.btnv12 -> {
                car11.add(6)
                car12.add(6)
                cellid = 6
            }
            R.id.btnv13 -> {
                car13.add(7)
                car12.add(7)
                cellid = 7
            }
            R.id.btnv14 -> {
                car13.add(8)
                car14.add(8)
                cellid = 8
            }
            R.id.btnv15 -> {
                car14.add(9)
                cellid = 9
            }



            // From row 2 down, a horizontal side is the bottom of the square above and the top of
            // the one below: side 10 goes into car11 and car21.
            R.id.btnh21 -> {
                car11.add(10)
                car21.add(10)
                cellid = 10
            }
            R.id.btnh22 -> {
                car12.add(11)
                car22.add(11)
                cellid = 11
            }
            R.id.btnh23 -> {
                car13.add(12)
                car23.add(12)
                cellid = 12
            }
            R.id.btnh24 -> {
                car14.add(13)
                car24.add(13)
                cellid = 13
            }
            // Row-2 verticals follow row 1 shifted by 9: sides 14 and 18 are outer edges, 15 to 17
            // are shared between neighbours.
            R.id.btnv21 -> {
                car21.add(14)
                cellid = 14
            }
            R.id.btnv22 -> {
                car21.add(15)
                car22.add(15)
                cellid = 15
            }
            R.id.btnv23 -> {
                car22.add(16)
                car23.add(16)
                cellid = 16
            }
            R.id.btnv24 -> {
                car23.add(17)
                car24.add(17)
                cellid = 17
            }
            R.id.btnv25 -> {
                car24.add(18)
                cellid = 18
            }


            // Row-3 horizontals, sides 19 to 22, close row 2 from below and row 3 from above.
            R.id.btnh31 -> {
                car21.add(19)
                car31.add(19)
                cellid = 19
            }
            R.id.btnh32 -> {
                car22.add(20)
                car32.add(20)
                cellid = 20
            }
            R.id.btnh33 -> {
                car23.add(21)
                car33.add(21)
                cellid = 21
            }
            R.id.btnh34 -> {
                car24.add(22)
                car34.add(22)
                cellid = 22
            }
            R.id.btnv31 -> {
                car31.add(23)
                cellid = 23
            }
            R.id.btnv32 -> {
                car31.add(24)
                car32.add(24)
                cellid = 24
            }
            R.id.btnv33 -> {
                car32.add(25)
                car33.add(25)
                cellid = 25
            }
            R.id.btnv34 -> {
                car33.add(26)
                car34.add(26)
                cellid = 26
            }
            R.id.btnv35 -> {
                car34.add(27)
                cellid = 27
            }


            // Row 4 repeats the layout with ids shifted by another 9; e.g. side 28 closes car31
            // from below and car41 from above.
            R.id.btnh41 -> {
                car31.add(28)
                car41.add(28)
                cellid = 28
            }
            R.id.btnh42 -> {
                car32.add(29)
                car42.add(29)
                cellid = 29
            }
            R.id.btnh43 -> {
                car33.add(30)
                car43.add(30)
                cellid = 30
            }
            R.id.btnh44 -> {
                car34.add(31)
                car44.add(31)
                cellid = 31
            }
            R.id.btnv41 -> {
                car41.add(32)
                cellid = 32
            }
            R.id.btnv42 -> {
                car41.add(33)
                car42.add(33)
                cellid = 33
            }
            R.id.btnv43 -> {
                car42.add(34)
                car43.add(34)
                cellid = 34
            }
            R.id.btnv44 -> {
                car43.add(35)
                car44.add(35)
                cellid = 35
            }
            R.id.btnv45 -> {
                car44.add(36)
                cellid = 36
            }





            // Row-5 horizontals, sides 37 to 40, shared by rows 4 and 5; the verticals 41 to 45
            // follow.
            R.id.btnh51 -> {
                car41.add(37)
                car51.add(37)
                cellid = 37
            }
            R.id.btnh52 -> {
                car42.add(38)
                car52.add(38)
                cellid = 38
            }
            R.id.btnh53 -> {
                car43.add(39)
                car53.add(39)
                cellid = 39
            }
            R.id.btnh54 -> {
                car44.add(40)
                car54.add(40)
                cellid = 40
            }
            R.id.btnv51 -> {
                car51.add(41)
                cellid = 41
            }
            R.id.btnv52 -> {
                car51.add(42)
                car52.add(42)
                cellid = 42
            }
            R.id.btnv53 -> {
                car52.add(43)
                car53.add(43)
                cellid = 43
            }
            R.id.btnv54 -> {
                car53.add(44)
                car54.add(44)
                cellid = 44
            }
            R.id.btnv55 -> {
                car54.add(45)
                cellid = 45
            }




            // Row-6 horizontals, sides 46 to 49, shared by rows 5 and 6; the verticals 50 to 54
            // follow.
            R.id.btnh61 -> {
                car51.add(46)
                car61.add(46)
                cellid = 46
            }
            R.id.btnh62 -> {
                car52.add(47)
                car62.add(47)
                cellid = 47
            }
            R.id.btnh63 -> {
                car53.add(48)
                car63.add(48)
                cellid = 48
            }
            R.id.btnh64 -> {
                car54.add(49)
                car64.add(49)
                cellid = 49
            }
            R.id.btnv61 -> {
                car61.add(50)
                cellid = 50
            }
            R.id.btnv62 -> {
                car61.add(51)
                car62.add(51)
                cellid = 51
            }
            R.id.btnv63 -> {
                car62.add(52)
                car63.add(52)
                cellid = 52
            }
            R.id.btnv64 -> {
                car63.add(53)
                car64.add(53)
                cellid = 53
            }
            R.id.btnv65 -> {
                car64.add(54)
                cellid = 54
            }



            // The bottom edge, sides 55 to 58, borders only row-6 squares, so each id goes into
            // one list.
            R.id.btnh71 -> {
                car61.add(55)
                cellid = 55
            }
            R.id.btnh72 -> {
                car62.add(56)
                cellid = 56
            }
            R.id.btnh73 -> {
                car63.add(57)
                cellid = 57
            }
            R.id.btnh74 -> {
                car64.add(58)
                cellid = 58
            }

        }

        // The move is credited to the human because activePlayer is 1 whenever the board is
        // waiting for a tap.
        Playgame(cellid, buchoice)
    }

    /**
     * Applies one move for whichever player activePlayer names: colours and disables the button,
     * appends the side to that player's flat list, hands over the turn and checks for won squares.
     * While the turn rests with the computer, it calls AutoPlay, which calls back here, so a chain
     * of computer moves runs as nested calls before the tap returns.
     */
    fun Playgame(cellid: Int, buchoice: Button) {

        // Disabling the button keeps a side from being drawn twice, which AutoPlay's free-side
        // search and the clic count both depend on.
        buchoice.isEnabled = false
        // clic counts moves of both players; with each side drawn once it reaches 58 when the
        // board is full.
        clic++

        if (activePlayer == 1) {
            // Human's move: the side takes colorAccent and goes into player1.
            buchoice.setBackgroundResource(R.color.colorAccent)
            player1.add(cellid)
            // The turn is handed to the computer before checkWinner runs, because checkWinner sets
            // it back to 1 when this side wins a new square; e.g. drawing side 10 when sides 1, 5
            // and 6 are already the human's wins car11 and leaves the human to move.
            activePlayer = 2
            checkWinner()
            if (activePlayer == 2) {
                // AutoPlay is skipped once all 58 sides are drawn, since its candidate list would
                // be empty.
                if (clic < 58) {
                    AutoPlay()
                }
            }
        } else {
            // Computer's move, reached from AutoPlay: the side turns blue and goes into player2.
            buchoice.setBackgroundResource(R.color.blue)
            player2.add(cellid)
            // Same order as the human branch: hand the turn back, then let checkWinnerAuto reclaim
            // it for the computer if this side won a square, which makes the check below call
            // AutoPlay for another move.
            activePlayer = 1
            checkWinnerAuto()
            if (activePlayer == 2) {
                if (clic < 58) {
                    AutoPlay()
                }
            }
        }
        // Runs after each nested call returns, so the score text is rewritten once per move and
        // the outermost call writes it last, e.g. "Player:2 - 1:Android".
        val resbt = findViewById<TextView>(R.id.tv_res)
        resbt.text = "Player:" + gagnep1 + " - " + gagnep2 + ":Android"
    }

    /**
     * Chooses the computer's side in three stages and plays it through Playgame: first the missing
     * side of a square where the computer holds three sides and the human none, else the missing
     * side of a square where the human holds three and the computer none, else any free side at
     * random. Expects activePlayer to be 2 and at least one side free.
     */
    fun AutoPlay() {

        // Candidate side ids; chance becomes 1 once the complete or block stage has found one,
        // which skips the later stages.
        val emptyCell = ArrayList<Int>()
        var chance = 0

        // Complete the first square that has three of the computer's sides and none of the player's
        if (mcar11.size == 3 && car11.size == 0) {
            // Each loop walks from the square's top to bottom side and keeps only its four ids.
            // E.g. with mcar11 = [1, 5, 10] and car11 empty, only 6 is missing, so emptyCell =
            // [6]; since checkWinnerAuto needs all four sides in player2, taking 6 wins car11.
            for (i in 1..10) {
                if (i == 1 || i == 5 || i == 6 || i == 10) {
                    if (!mcar11.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar12.size == 3 && car12.size == 0) {
            // The else-if chain means only the first qualifying square in row order is used, here
            // car12 with sides 2, 6, 7 and 11. A square already won holds 4 in its mcar list and
            // no longer matches.
            for (i in 2..11) {
                if (i == 2 || i == 7 || i == 6 || i == 11) {
                    if (!mcar12.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar13.size == 3 && car13.size == 0) {
            for (i in 3..12) {
                if (i == 3 || i == 8 || i == 7 || i == 12) {
                    if (!mcar13.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar14.size == 3 && car14.size == 0) {
            for (i in 4..13) {
                if (i == 4 || i == 8 || i == 9 || i == 13) {
                    if (!mcar14.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar21.size == 3 && car21.size == 0) {
            // Row-2 squares follow, car21 with sides 10, 14, 15 and 19 through car24 with 13, 17,
            // 18 and 22.
            for (i in 10..19) {
                if (i == 10 || i == 14 || i == 15 || i == 19) {
                    if (!mcar21.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar22.size == 3 && car22.size == 0) {
            for (i in 11..20) {
                if (i == 11 || i == 15 || i == 16 || i == 20) {
                    if (!mcar22.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar23.size == 3 && car23.size == 0) {
            for (i in 12..21) {
                if (i == 12 || i == 17 || i == 16 || i == 21) {
                    if (!mcar23.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar24.size == 3 && car24.size == 0) {
            for (i in 13..22) {
                if (i == 13 || i == 17 || i == 18 || i == 22) {
                    if (!mcar24.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar31.size == 3 && car31.size == 0) {
            // Row 3, car31 with sides 19, 23, 24 and 28; the rows below repeat the pattern with
            // ids shifted by 9.
            for (i in 19..28) {
                if (i == 19 || i == 23 || i == 24 || i == 28) {
                    if (!mcar31.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar32.size == 3 && car32.size == 0) {
            for (i in 20..29) {
                if (i == 20 || i == 24 || i == 25 || i == 29) {
                    if (!mcar32.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar33.size == 3 && car33.size == 0) {
            for (i in 21..30) {
                if (i == 21 || i == 26 || i == 25 || i == 30) {
                    if (!mcar33.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar34.size == 3 && car34.size == 0) {
            for (i in 22..31) {
                if (i == 22 || i == 26 || i == 27 || i == 31) {
                    if (!mcar34.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar41.size == 3 && car41.size == 0) {
            for (i in 28..37) {
                if (i == 28 || i == 32 || i == 33 || i == 37) {
                    if (!mcar41.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar42.size == 3 && car42.size == 0) {
            for (i in 29..38) {
                if (i == 29 || i == 33 || i == 34 || i == 38) {
                    if (!mcar42.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar43.size == 3 && car43.size == 0) {
            for (i in 30..39) {
                if (i == 30 || i == 35 || i == 34 || i == 39) {
                    if (!mcar43.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar44.size == 3 && car44.size == 0) {
            for (i in 31..40) {
                if (i == 31 || i == 35 || i == 36 || i == 40) {
                    if (!mcar44.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar51.size == 3 && car51.size == 0) {
            for (i in 37..46) {
                if (i == 37 || i == 41 || i == 42 || i == 46) {
                    if (!mcar51.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar52.size == 3 && car52.size == 0) {
            for (i in 38..47) {
                if (i == 38 || i == 42 || i == 43 || i == 47) {
                    if (!mcar52.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar53.size == 3 && car53.size == 0) {
            for (i in 39..48) {
                if (i == 39 || i == 44 || i == 43 || i == 48) {
                    if (!mcar53.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar54.size == 3 && car54.size == 0) {
            for (i in 40..49) {
                if (i == 40 || i == 44 || i == 45 || i == 49) {
                    if (!mcar54.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar61.size == 3 && car61.size == 0) {
            // Row 6, whose bottom sides 55 to 58 border no other square.
            for (i in 46..55) {
                if (i == 46 || i == 50 || i == 51 || i == 55) {
                    if (!mcar61.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar62.size == 3 && car62.size == 0) {
            for (i in 47..56) {
                if (i == 47 || i == 51 || i == 52 || i == 56) {
                    if (!mcar62.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar63.size == 3 && car63.size == 0) {
            for (i in 48..57) {
                if (i == 48 || i == 53 || i == 52 || i == 57) {
                    if (!mcar63.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        } else if (mcar64.size == 3 && car64.size == 0) {
            // Last square, car64 with sides 49, 53, 54 and 58. A square whose three drawn sides
            // are split between the players is matched neither here nor in the block stage.
            for (i in 49..58) {
                if (i == 49 || i == 53 || i == 54 || i == 58) {
                    if (!mcar64.contains(i)) {
                        emptyCell.add(i)
                        chance = 1
                    }
                }
            }
        }


        // Otherwise block the first square where the player has three sides and the computer none
        if (chance == 0) {
            // Taking the fourth side of a square where the human holds three means the human can
            // never own all four, so the square scores for nobody. E.g. car22 = [11, 15, 20] with
            // mcar22 empty puts 16 in emptyCell.
            if (mcar11.size == 0 && car11.size == 3) {
                for (i in 1..10) {
                    if (i == 1 || i == 5 || i == 6 || i == 10) {
                        if (!car11.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar12.size == 0 && car12.size == 3) {
                // Same block test for car12, sides 2, 6, 7 and 11; only the first matching square
                // in row order is blocked per move.
                for (i in 2..11) {
                    if (i == 2 || i == 7 || i == 6 || i == 11) {
                        if (!car12.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar13.size == 0 && car13.size == 3) {
                for (i in 3..12) {
                    if (i == 3 || i == 8 || i == 7 || i == 12) {
                        if (!car13.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar14.size == 0 && car14.size == 3) {
                for (i in 4..13) {
                    if (i == 4 || i == 8 || i == 9 || i == 13) {
                        if (!car14.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar21.size == 0 && car21.size == 3) {
                // Rows 2 to 6 follow in the same order as the complete stage, so the square chosen
                // depends only on board position, not on which side was drawn last.
                for (i in 10..19) {
                    if (i == 10 || i == 14 || i == 15 || i == 19) {
                        if (!car21.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar22.size == 0 && car22.size == 3) {
                for (i in 11..20) {
                    if (i == 11 || i == 15 || i == 16 || i == 20) {
                        if (!car22.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar23.size == 0 && car23.size == 3) {
                for (i in 12..21) {
                    if (i == 12 || i == 17 || i == 16 || i == 21) {
                        if (!car23.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar24.size == 0 && car24.size == 3) {
                for (i in 13..22) {
                    if (i == 13 || i == 17 || i == 18 || i == 22) {
                        if (!car24.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar31.size == 0 && car31.size == 3) {
                for (i in 19..28) {
                    if (i == 19 || i == 23 || i == 24 || i == 28) {
                        if (!car31.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar32.size == 0 && car32.size == 3) {
                for (i in 20..29) {
                    if (i == 20 || i == 24 || i == 25 || i == 29) {
                        if (!car32.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar33.size == 0 && car33.size == 3) {
                for (i in 21..30) {
                    if (i == 21 || i == 26 || i == 25 || i == 30) {
                        if (!car33.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar34.size == 0 && car34.size == 3) {
                for (i in 22..31) {
                    if (i == 22 || i == 26 || i == 27 || i == 31) {
                        if (!car34.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar41.size == 0 && car41.size == 3) {
                for (i in 28..37) {
                    if (i == 28 || i == 32 || i == 33 || i == 37) {
                        if (!car41.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar42.size == 0 && car42.size == 3) {
                for (i in 29..38) {
                    if (i == 29 || i == 33 || i == 34 || i == 38) {
                        if (!car42.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar43.size == 0 && car43.size == 3) {
                for (i in 30..39) {
                    if (i == 30 || i == 35 || i == 34 || i == 39) {
                        if (!car43.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar44.size == 0 && car44.size == 3) {
                for (i in 31..40) {
                    if (i == 31 || i == 35 || i == 36 || i == 40) {
                        if (!car44.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar51.size == 0 && car51.size == 3) {
                for (i in 37..46) {
                    if (i == 37 || i == 41 || i == 42 || i == 46) {
                        if (!car51.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar52.size == 0 && car52.size == 3) {
                for (i in 38..47) {
                    if (i == 38 || i == 42 || i == 43 || i == 47) {
                        if (!car52.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar53.size == 0 && car53.size == 3) {
                for (i in 39..48) {
                    if (i == 39 || i == 44 || i == 43 || i == 48) {
                        if (!car53.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar54.size == 0 && car54.size == 3) {
                for (i in 40..49) {
                    if (i == 40 || i == 44 || i == 45 || i == 49) {
                        if (!car54.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar61.size == 0 && car61.size == 3) {
                for (i in 46..55) {
                    if (i == 46 || i == 50 || i == 51 || i == 55) {
                        if (!car61.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar62.size == 0 && car62.size == 3) {
                for (i in 47..56) {
                    if (i == 47 || i == 51 || i == 52 || i == 56) {
                        if (!car62.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar63.size == 0 && car63.size == 3) {
                for (i in 48..57) {
                    if (i == 48 || i == 53 || i == 52 || i == 57) {
                        if (!car63.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            } else if (mcar64.size == 0 && car64.size == 3) {
                // Last square, car64; when no square qualifies chance stays 0 and the random stage
                // runs.
                for (i in 49..58) {
                    if (i == 49 || i == 53 || i == 54 || i == 58) {
                        if (!car64.contains(i)) {
                            emptyCell.add(i)
                            chance = 1
                        }
                    }
                }
            }



        }
        // Otherwise any free side
        if (chance == 0) {
            // Any side in neither flat list is a candidate. E.g. if player1 = [1, 6] and player2 =
            // [5] after three moves, emptyCell gets the 55 ids from 2 to 58 except 5 and 6.
            for (i in 1..58) {
                if (!player1.contains(i) && !player2.contains(i)) {
                    emptyCell.add(i)

                }
            }
        }


        // A new Random picks uniformly among the candidates; after the complete or block stage the
        // list holds one side, so the choice is forced. nextInt throws on a size of 0, which the
        // clic < 58 guard in Playgame prevents by leaving at least one side free.
        val r = Random()
        val randindex = r.nextInt(emptyCell.size)

        val cellid = emptyCell[randindex]

        // Assigned in every branch of the when below; the else branch makes that assignment
        // definite for the compiler.
        val buSelect: Button

        // Mirrors buSelect's side-to-button mapping but records into the mcar lists; both mappings
        // and the four-side sets in the check methods must stay aligned, or AutoPlay's stages
        // would count sides against the wrong squares.
        when (cellid) {

            // Row-1 top sides border one square each, so a single mcar list is updated.
            1 -> {
                buSelect = findViewById<Button>(R.id.btnh11)
                mcar11.add(1)
            }
            2 -> {
                buSelect = findViewById<Button>(R.id.btnh12)
                mcar12.add(2)
            }
            3 -> {
                buSelect = findViewById<Button>(R.id.btnh13)
                mcar13.add(3)
            }
            4 -> {
                buSelect = findViewById<Button>(R.id.btnh14)
                mcar14.add(4)
            }
            5 -> {
                buSelect = findViewById<Button>(R.id.btnv11)
                mcar11.add(5)
            }
            // Inner verticals such as side 6 update both neighbouring squares, mcar11 and mcar12,
            // as buSelect does for the human.
            6 -> {
                buSelect = findViewById<Button>(R.id.btnv12)
                mcar11.add(6)
                mcar12.add(6)
            }
            7 -> {
                buSelect = findViewById<Button>(R.id.btnv13)
                mcar13.add(7)
                mcar12.add(7)
            }
            8 -> {
                buSelect = findViewById<Button>(R.id.btnv14)
                mcar13.add(8)
                mcar14.add(8)
            }
            9 -> {
                buSelect = findViewById<Button>(R.id.btnv15)
                mcar14.add(9)
            }

            // Side 10 is car11's bottom and car21's top, so both mcar lists get it.
            10 -> {
                buSelect = findViewById<Button>(R.id.btnh21)
                mcar11.add(10)
                mcar21.add(10)
            }
            11 -> {
                buSelect = findViewById<Button>(R.id.btnh22)
                mcar12.add(11)
                mcar22.add(11)
            }
            12 -> {
                buSelect = findViewById<Button>(R.id.btnh23)
                mcar13.add(12)
                mcar23.add(12)
            }
            13 -> {
                buSelect = findViewById<Button>(R.id.btnh24)
                mcar14.add(13)
                mcar24.add(13)
            }
            14 -> {
                buSelect = findViewById<Button>(R.id.btnv21)
                mcar21.add(14)
            }
            15 -> {
                buSelect = findViewById<Button>(R.id.btnv22)
                mcar21.add(15)
                mcar22.add(15)
            }
            16 -> {
                buSelect = findViewById<Button>(R.id.btnv23)
                mcar22.add(16)
                mcar23.add(16)
            }
            17 -> {
                buSelect = findViewById<Button>(R.id.btnv24)
                mcar23.add(17)
                mcar24.add(17)
            }
            18 -> {
                buSelect = findViewById<Button>(R.id.btnv25)
                mcar24.add(18)
            }
            19 -> {
                buSelect = findViewById<Button>(R.id.btnh31)
                mcar21.add(19)
                mcar31.add(19)
            }
            20 -> {
                buSelect = findViewById<Button>(R.id.btnh32)
                mcar22.add(20)
                mcar32.add(20)
            }
            21 -> {
                buSelect = findViewById<Button>(R.id.btnh33)
                mcar23.add(21)
                mcar33.add(21)
            }
            22 -> {
                buSelect = findViewById<Button>(R.id.btnh34)
                mcar24.add(22)
                mcar34.add(22)
            }
            23 -> {
                buSelect = findViewById<Button>(R.id.btnv31)
                mcar31.add(23)
            }
            24 -> {
                buSelect = findViewById<Button>(R.id.btnv32)
                mcar31.add(24)
                mcar32.add(24)
            }
            25 -> {
                buSelect = findViewById<Button>(R.id.btnv33)
                mcar32.add(25)
                mcar33.add(25)
            }
            26 -> {
                buSelect = findViewById<Button>(R.id.btnv34)
                mcar33.add(26)
                mcar34.add(26)
            }
            27 -> {
                buSelect = findViewById<Button>(R.id.btnv35)
                mcar34.add(27)
            }
            28 -> {
                buSelect = findViewById<Button>(R.id.btnh41)
                mcar31.add(28)
                mcar41.add(28)
            }
            29 -> {
                buSelect = findViewById<Button>(R.id.btnh42)
                mcar32.add(29)
                mcar42.add(29)
            }
            30 -> {
                buSelect = findViewById<Button>(R.id.btnh43)
                mcar33.add(30)
                mcar43.add(30)
            }
            31 -> {
                buSelect = findViewById<Button>(R.id.btnh44)
                mcar34.add(31)
                mcar44.add(31)
            }
            32 -> {
                buSelect = findViewById<Button>(R.id.btnv41)
                mcar41.add(32)
            }
            33 -> {
                buSelect = findViewById<Button>(R.id.btnv42)
                mcar41.add(33)
                mcar42.add(33)
            }
            34 -> {
                buSelect = findViewById<Button>(R.id.btnv43)
                mcar42.add(34)
                mcar43.add(34)
            }
            35 -> {
                buSelect = findViewById<Button>(R.id.btnv44)
                mcar43.add(35)
                mcar44.add(35)
            }
            36 -> {
                buSelect = findViewById<Button>(R.id.btnv45)
                mcar44.add(36)
            }
            37 -> {
                buSelect = findViewById<Button>(R.id.btnh51)
                mcar41.add(37)
                mcar51.add(37)
            }
            38 -> {
                buSelect = findViewById<Button>(R.id.btnh52)
                mcar42.add(38)
                mcar52.add(38)
            }
            39 -> {
                buSelect = findViewById<Button>(R.id.btnh53)
                mcar43.add(39)
                mcar53.add(39)
            }
            40 -> {
                buSelect = findViewById<Button>(R.id.btnh54)
                mcar44.add(40)
                mcar54.add(40)
            }
            41 -> {
                buSelect = findViewById<Button>(R.id.btnv51)
                mcar51.add(41)
            }
            42 -> {
                buSelect = findViewById<Button>(R.id.btnv52)
                mcar51.add(42)
                mcar52.add(42)
            }
            43 -> {
                buSelect = findViewById<Button>(R.id.btnv53)
                mcar52.add(43)
                mcar53.add(43)
            }
            44 -> {
                buSelect = findViewById<Button>(R.id.btnv54)
                mcar53.add(44)
                mcar54.add(44)
            }
            45 -> {
                buSelect = findViewById<Button>(R.id.btnv55)
                mcar54.add(45)
            }
            46 -> {
                buSelect = findViewById<Button>(R.id.btnh61)
                mcar51.add(46)
                mcar61.add(46)
            }
            47 -> {
                buSelect = findViewById<Button>(R.id.btnh62)
                mcar52.add(47)
                mcar62.add(47)
            }
            48 -> {
                buSelect = findViewById<Button>(R.id.btnh63)
                mcar53.add(48)
                mcar63.add(48)
            }
            49 -> {
                buSelect = findViewById<Button>(R.id.btnh64)
                mcar54.add(49)
                mcar64.add(49)
            }
            50 -> {
                buSelect = findViewById<Button>(R.id.btnv61)
                mcar61.add(50)
            }
            51 -> {
                buSelect = findViewById<Button>(R.id.btnv62)
                mcar61.add(51)
                mcar62.add(51)
            }
            52 -> {
                buSelect = findViewById<Button>(R.id.btnv63)
                mcar62.add(52)
                mcar63.add(52)
            }
            53 -> {
                buSelect = findViewById<Button>(R.id.btnv64)
                mcar63.add(53)
                mcar64.add(53)
            }
            54 -> {
                buSelect = findViewById<Button>(R.id.btnv65)
                mcar64.add(54)
            }

            // Bottom-edge sides 55 to 58 update only the row-6 lists.
            55 -> {
                buSelect = findViewById<Button>(R.id.btnh71)
                mcar61.add(55)
            }
            56 -> {
                buSelect = findViewById<Button>(R.id.btnh72)
                mcar62.add(56)
            }
            57 -> {
                buSelect = findViewById<Button>(R.id.btnh73)
                mcar63.add(57)
            }
            58 -> {
                buSelect = findViewById<Button>(R.id.btnh74)
                mcar64.add(58)
            }
            else -> {
                buSelect = findViewById<Button>(R.id.btnh11)
                mcar11.add(1)

            }


        }
        // activePlayer is 2 here, so Playgame takes the computer branch and may call AutoPlay
        // again if this side wins a square.
        Playgame(cellid, buSelect)

    }

    /**
     * Scans all 24 squares for ones whose four sides are all in player1, shows their marker with
     * the circle drawable, and credits each newly found one once. Crediting sets activePlayer back
     * to 1, the signal Playgame reads to give the human another move. Ends by copying the credited
     * count into gagnep1.
     */
    fun checkWinner() {

// Player 1
        if (player1.contains(1) && player1.contains(5) && player1.contains(6) && player1.contains(10)) {
            // The marker is shown and repainted on every call for a finished square; only the
            // credit below is guarded.
            val bt1 = findViewById<Button>(R.id.car1)

            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            // The string key keeps the credit and the extra move to the first move that completes
            // the square; on later calls the check still passes but changes nothing else.
            if (!cgagnep1.contains("car1")) {
                cgagnep1.add("car1")
                activePlayer = 1
            }
        }

        // car2 is square (1, 2), tested with sides 2, 6, 7 and 11; the order of the contains calls
        // does not matter.
        if (player1.contains(2) && player1.contains(7) && player1.contains(6) && player1.contains(11)) {
            val bt1 = findViewById<Button>(R.id.car2)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car2")) {
                cgagnep1.add("car2")
                activePlayer = 1
            }
        }
        if (player1.contains(3) && player1.contains(7) && player1.contains(8) && player1.contains(12)) {
            val bt1 = findViewById<Button>(R.id.car3)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car3")) {
                cgagnep1.add("car3")
                activePlayer = 1
            }
        }
        if (player1.contains(4) && player1.contains(8) && player1.contains(9) && player1.contains(13)) {
            val bt1 = findViewById<Button>(R.id.car4)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car4")) {
                cgagnep1.add("car4")
                activePlayer = 1
            }
        }

        // Row-2 markers car21 to car24 use ids from 10 to 22, e.g. car21 needs 10, 14, 15 and 19.
        if (player1.contains(10) && player1.contains(14) && player1.contains(15) && player1.contains(19)) {
            val bt1 = findViewById<Button>(R.id.car21)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car21")) {
                cgagnep1.add("car21")
                activePlayer = 1
            }
        }

        if (player1.contains(11) && player1.contains(16) && player1.contains(15) && player1.contains(20)) {
            val bt1 = findViewById<Button>(R.id.car22)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car22")) {
                cgagnep1.add("car22")
                activePlayer = 1
            }
        }
        if (player1.contains(12) && player1.contains(16) && player1.contains(17) && player1.contains(21)) {
            val bt1 = findViewById<Button>(R.id.car23)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car23")) {
                cgagnep1.add("car23")
                activePlayer = 1
            }
        }
        if (player1.contains(13) && player1.contains(17) && player1.contains(18) && player1.contains(22)) {
            val bt1 = findViewById<Button>(R.id.car24)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car24")) {
                cgagnep1.add("car24")
                activePlayer = 1
            }
        }


        // Row-3 markers car31 to car34, each needing its four sides from 19 to 31.
        if (player1.contains(19) && player1.contains(23) && player1.contains(24) && player1.contains(28)) {
            val bt1 = findViewById<Button>(R.id.car31)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car31")) {
                cgagnep1.add("car31")
                activePlayer = 1
            }
        }
        if (player1.contains(20) && player1.contains(25) && player1.contains(24) && player1.contains(29)) {
            val bt1 = findViewById<Button>(R.id.car32)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car32")) {
                cgagnep1.add("car32")
                activePlayer = 1
            }
        }
        if (player1.contains(21) && player1.contains(25) && player1.contains(26) && player1.contains(30)) {
            val bt1 = findViewById<Button>(R.id.car33)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car33")) {
                cgagnep1.add("car33")
                activePlayer = 1
            }
        }
        if (player1.contains(22) && player1.contains(26) && player1.contains(27) && player1.contains(31)) {
            val bt1 = findViewById<Button>(R.id.car34)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car34")) {
                cgagnep1.add("car34")
                activePlayer = 1
            }
        }

        // Row-4 markers car41 to car44, each needing its four sides from 28 to 40.
        if (player1.contains(28) && player1.contains(32) && player1.contains(33) && player1.contains(37)) {
            val bt1 = findViewById<Button>(R.id.car41)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car41")) {
                cgagnep1.add("car41")
                activePlayer = 1
            }
        }

        if (player1.contains(29) && player1.contains(34) && player1.contains(33) && player1.contains(38)) {
            val bt1 = findViewById<Button>(R.id.car42)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car42")) {
                cgagnep1.add("car42")
                activePlayer = 1
            }
        }
        if (player1.contains(30) && player1.contains(34) && player1.contains(35) && player1.contains(39)) {
            val bt1 = findViewById<Button>(R.id.car43)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car43")) {
                cgagnep1.add("car43")
                activePlayer = 1
            }
        }
        if (player1.contains(31) && player1.contains(35) && player1.contains(36) && player1.contains(40)) {
            val bt1 = findViewById<Button>(R.id.car44)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car44")) {
                cgagnep1.add("car44")
                activePlayer = 1
            }
        }


        // Row-5 markers car51 to car54, each needing its four sides from 37 to 49.
        if (player1.contains(37) && player1.contains(41) && player1.contains(42) && player1.contains(46)) {
            val bt1 = findViewById<Button>(R.id.car51)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car51")) {
                cgagnep1.add("car51")
                activePlayer = 1
            }
        }
        if (player1.contains(38) && player1.contains(43) && player1.contains(42) && player1.contains(47)) {
            val bt1 = findViewById<Button>(R.id.car52)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car52")) {
                cgagnep1.add("car52")
                activePlayer = 1
            }
        }
        if (player1.contains(39) && player1.contains(43) && player1.contains(44) && player1.contains(48)) {
            val bt1 = findViewById<Button>(R.id.car53)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car53")) {
                cgagnep1.add("car53")
                activePlayer = 1
            }
        }
        if (player1.contains(40) && player1.contains(44) && player1.contains(45) && player1.contains(49)) {
            val bt1 = findViewById<Button>(R.id.car54)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car54")) {
                cgagnep1.add("car54")
                activePlayer = 1
            }
        }

        // Row-6 markers car61 to car64, each needing its four sides from 46 to 58.
        if (player1.contains(46) && player1.contains(50) && player1.contains(51) && player1.contains(55)) {
            val bt1 = findViewById<Button>(R.id.car61)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car61")) {
                cgagnep1.add("car61")
                activePlayer = 1
            }
        }

        if (player1.contains(47) && player1.contains(52) && player1.contains(51) && player1.contains(56)) {
            val bt1 = findViewById<Button>(R.id.car62)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car62")) {
                cgagnep1.add("car62")
                activePlayer = 1
            }
        }
        if (player1.contains(48) && player1.contains(52) && player1.contains(53) && player1.contains(57)) {
            val bt1 = findViewById<Button>(R.id.car63)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car63")) {
                cgagnep1.add("car63")
                activePlayer = 1
            }
        }

        // Last square, car64; one move can complete two squares at once, e.g. side 53 finishing
        // car63 and car64, and both are credited in this single pass.
        if (player1.contains(49) && player1.contains(53) && player1.contains(54) && player1.contains(58)) {
            val bt1 = findViewById<Button>(R.id.car64)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car64")) {
                cgagnep1.add("car64")
                activePlayer = 1
            }
        }

        // The score is the count of credited squares, so it never exceeds 24.
        gagnep1 = cgagnep1.size
    }

    /**
     * Counterpart of checkWinner for the computer: squares whose four sides are all in player2 get
     * the cross drawable, each is credited once in cgagnep2, and crediting sets activePlayer to 2
     * so Playgame calls AutoPlay again. Ends by copying the count into gagnep2.
     */
    fun checkWinnerAuto() {

// Auto
        if (player2.contains(1) && player2.contains(5) && player2.contains(6) && player2.contains(10)) {
            // Same marker buttons as the human's; a square cannot pass both checks, since no side
            // is in both flat lists.
            val bt1 = findViewById<Button>(R.id.car1)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            // The first crediting grants the extra move; a square finished earlier passes the
            // check again but changes only its already shown marker.
            if (!cgagnep2.contains("car1")) {
                cgagnep2.add("car1")
                activePlayer = 2
            }
        }

        if (player2.contains(2) && player2.contains(7) && player2.contains(6) && player2.contains(11)) {
            val bt1 = findViewById<Button>(R.id.car2)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car2")) {
                cgagnep2.add("car2")
                activePlayer = 2
            }
        }
        if (player2.contains(3) && player2.contains(7) && player2.contains(8) && player2.contains(12)) {
            val bt1 = findViewById<Button>(R.id.car3)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car3")) {
                cgagnep2.add("car3")
                activePlayer = 2
            }
        }

        if (player2.contains(4) && player2.contains(8) && player2.contains(9) && player2.contains(13)) {
            val bt1 = findViewById<Button>(R.id.car4)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car4")) {
                cgagnep2.add("car4")
                activePlayer = 2
            }
        }

        // Row-2 squares, car21 to car24, checked against player2 with the same side sets as in
        // checkWinner.
        if (player2.contains(10) && player2.contains(14) && player2.contains(15) && player2.contains(19)) {
            val bt1 = findViewById<Button>(R.id.car21)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car21")) {
                cgagnep2.add("car21")
                activePlayer = 2
            }
        }

        if (player2.contains(11) && player2.contains(16) && player2.contains(15) && player2.contains(20)) {
            val bt1 = findViewById<Button>(R.id.car22)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car22")) {
                cgagnep2.add("car22")
                activePlayer = 2
            }
        }
        if (player2.contains(12) && player2.contains(16) && player2.contains(17) && player2.contains(21)) {
            val bt1 = findViewById<Button>(R.id.car23)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car23")) {
                cgagnep2.add("car23")
                activePlayer = 2
            }
        }

        if (player2.contains(13) && player2.contains(17) && player2.contains(18) && player2.contains(22)) {
            val bt1 = findViewById<Button>(R.id.car24)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car24")) {
                cgagnep2.add("car24")
                activePlayer = 2
            }
        }

        // Row-3 squares, car31 to car34.
        if (player2.contains(19) && player2.contains(23) && player2.contains(24) && player2.contains(28)) {
            val bt1 = findViewById<Button>(R.id.car31)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car31")) {
                cgagnep2.add("car31")
                activePlayer = 2
            }
        }
        if (player2.contains(20) && player2.contains(25) && player2.contains(24) && player2.contains(29)) {
            val bt1 = findViewById<Button>(R.id.car32)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car32")) {
                cgagnep2.add("car32")
                activePlayer = 2
            }
        }
        if (player2.contains(21) && player2.contains(25) && player2.contains(26) && player2.contains(30)) {
            val bt1 = findViewById<Button>(R.id.car33)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car33")) {
                cgagnep2.add("car33")
                activePlayer = 2
            }
        }

        if (player2.contains(22) && player2.contains(26) && player2.contains(27) && player2.contains(31)) {
            val bt1 = findViewById<Button>(R.id.car34)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car34")) {
                cgagnep2.add("car34")
                activePlayer = 2
            }
        }

        // Row-4 squares, car41 to car44.
        if (player2.contains(28) && player2.contains(32) && player2.contains(33) && player2.contains(37)) {
            val bt1 = findViewById<Button>(R.id.car41)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car41")) {
                cgagnep2.add("car41")
                activePlayer = 2
            }
        }
        if (player2.contains(29) && player2.contains(34) && player2.contains(33) && player2.contains(38)) {
            val bt1 = findViewById<Button>(R.id.car42)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car42")) {
                cgagnep2.add("car42")
                activePlayer = 2
            }
        }
        if (player2.contains(30) && player2.contains(34) && player2.contains(35) && player2.contains(39)) {
            val bt1 = findViewById<Button>(R.id.car43)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car43")) {
                cgagnep2.add("car43")
                activePlayer = 2
            }
        }

        if (player2.contains(31) && player2.contains(35) && player2.contains(36) && player2.contains(40)) {
            val bt1 = findViewById<Button>(R.id.car44)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car44")) {
                cgagnep2.add("car44")
                activePlayer = 2
            }
        }
        // Row-5 squares, car51 to car54.
        if (player2.contains(37) && player2.contains(41) && player2.contains(42) && player2.contains(46)) {
            val bt1 = findViewById<Button>(R.id.car51)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car51")) {
                cgagnep2.add("car51")
                activePlayer = 2
            }
        }
        if (player2.contains(38) && player2.contains(43) && player2.contains(42) && player2.contains(47)) {
            val bt1 = findViewById<Button>(R.id.car52)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car52")) {
                cgagnep2.add("car52")
                activePlayer = 2
            }
        }
        if (player2.contains(39) && player2.contains(43) && player2.contains(44) && player2.contains(48)) {
            val bt1 = findViewById<Button>(R.id.car53)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car53")) {
                cgagnep2.add("car53")
                activePlayer = 2
            }
        }
        if (player2.contains(40) && player2.contains(44) && player2.contains(45) && player2.contains(49)) {
            val bt1 = findViewById<Button>(R.id.car54)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car54")) {
                cgagnep2.add("car54")
                activePlayer = 2
            }
        }

        // Row-6 squares, car61 to car64, including the bottom-edge sides 55 to 58.
        if (player2.contains(46) && player2.contains(50) && player2.contains(51) && player2.contains(55)) {
            val bt1 = findViewById<Button>(R.id.car61)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car61")) {
                cgagnep2.add("car61")
                activePlayer = 2
            }
        }
        if (player2.contains(47) && player2.contains(52) && player2.contains(51) && player2.contains(56)) {
            val bt1 = findViewById<Button>(R.id.car62)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car62")) {
                cgagnep2.add("car62")
                activePlayer = 2
            }
        }
        if (player2.contains(48) && player2.contains(52) && player2.contains(53) && player2.contains(57)) {
            val bt1 = findViewById<Button>(R.id.car63)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car63")) {
                cgagnep2.add("car63")
                activePlayer = 2
            }
        }
        if (player2.contains(49) && player2.contains(53) && player2.contains(54) && player2.contains(58)) {
            val bt1 = findViewById<Button>(R.id.car64)
            bt1.visibility = View.VISIBLE

            bt1.setBackgroundResource(R.drawable.croix)
            if (!cgagnep2.contains("car64")) {
                cgagnep2.add("car64")
                activePlayer = 2
            }
        }

        // gagnep2 is refreshed from the credited list after every computer move, and Playgame
        // shows it in tv_res once the call returns.
        gagnep2 = cgagnep2.size


    }


}
