/*
 * Runs a squares game between the person at the screen and the device, on a grid of 6 rows by 4
 * boxes whose 58 edges are numbered 1 to 58, each shown by one button. A tap enters buSelect,
 * which files the edge under every box it borders in the car lists, then Playgame, which colours
 * and disables the button, credits the edge to player1 and calls checkWinner. Unless that hands
 * the turn back to the human, AutoPlay picks an edge for the device, files it in the mcar lists
 * and calls Playgame again, so device turns, including bonus turns from checkWinnerAuto, run as
 * nested calls before control returns to the screen. A box scores only when one side holds all
 * four of its edges, and the score text is rewritten after every move. recommener wipes all game
 * state for a new game and, on some restarts, shows one of two full-screen ads prepared in
 * onCreate.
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
 * All game state lives in the fields below, and onCreate neither reads nor writes
 * savedInstanceState, so each new instance of this activity starts with empty lists, zero counters
 * and the human to move.
 */
class careau : AppCompatActivity() {

    /**
     * First interstitial unit; recommener shows it on most restarts that qualify for an ad and
     * counts each of those shows in vid.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Second interstitial unit; recommener prefers it once vid has gone above 1, and falls back to
     * the first unit when it is not ready.
     */
    lateinit var mInterstitialAd2: InterstitialAd

    /**
     * Banner view, loaded once in onCreate and not touched again.
     */
    lateinit var mAdView : AdView

    /**
     * Each carRC lists the edge ids the human has played around the box at row R, column C (rows 1
     * to 6, columns 1 to 4); buSelect fills them and AutoPlay reads their sizes and contents. Box
     * (r, c) has top edge 9(r-1)+c, left 9(r-1)+4+c, right 9(r-1)+5+c and bottom 9r+c, so car23
     * can hold 12, 16, 17 and 21. An edge between two boxes goes into both lists.
     */
    var car11 = ArrayList<Int>()
    var car12 = ArrayList<Int>()
    var car13 = ArrayList<Int>()
    var car14 = ArrayList<Int>()
    var car21 = ArrayList<Int>()
    var car22 = ArrayList<Int>()
    var car23 = ArrayList<Int>()
    var car24 = ArrayList<Int>()
    var car31 = ArrayList<Int>()
    var car32 = ArrayList<Int>()
    var car33 = ArrayList<Int>()
    var car34 = ArrayList<Int>()
    var car41 = ArrayList<Int>()
    var car42 = ArrayList<Int>()
    var car43 = ArrayList<Int>()
    var car44 = ArrayList<Int>()
    var car51 = ArrayList<Int>()
    var car52 = ArrayList<Int>()
    var car53 = ArrayList<Int>()
    var car54 = ArrayList<Int>()
    var car61 = ArrayList<Int>()
    var car62 = ArrayList<Int>()
    var car63 = ArrayList<Int>()
    var car64 = ArrayList<Int>()

    /**
     * Same layout as the car lists, but for edges the device has played; only the when block at
     * the end of AutoPlay adds to them. AutoPlay compares the size of mcarRC with that of carRC to
     * spot boxes that only one side has touched.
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
     * Every edge id each side has played this game, in play order; Playgame appends to them,
     * checkWinner and checkWinnerAuto test them for complete boxes, and the last pass of AutoPlay
     * uses them to list free edges.
     */
    var player1 = ArrayList<Int>()
    var player2 = ArrayList<Int>()
    /**
     * Names of boxes already credited to each side, matching the marker view ids (car1 to car4 for
     * the first row, car21 to car64 for the rest). The box checks rescan every box after each
     * move, so these lists keep a box from being counted or rewarded twice; their sizes become
     * gagnep1 and gagnep2.
     */
    var cgagnep1 = ArrayList<String>()
    var cgagnep2 = ArrayList<String>()
    /**
     * Edges played by both sides this game. Playgame raises it once per move and adds one id to
     * one move list, so it equals player1.size plus player2.size, and with 58 edges a value of 58
     * means the board is full.
     */
    var clic: Int =0
    /**
     * Restarts since an interstitial was last shown or closed; recommener raises it and tries to
     * show an ad once it exceeds 1, and both ad listeners set it back to 0.
     */
    var jeu: Int =0
    /**
     * Boxes credited to the human and to the device, copied from the cgagnep list sizes and shown
     * in the result text.
     */
    var gagnep1: Int =0
    var gagnep2: Int =0
    /**
     * Shows of mInterstitialAd since mInterstitialAd2 was last shown; only recommener changes it.
     */
    var vid =0

    /**
     * 1 while the human is to move, 2 while the device is; Playgame flips it after each move and
     * the box checks flip it back when the mover completes a new box, which is how a bonus turn is
     * given.
     */
    var activePlayer = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_careau)

        // The ads SDK is initialised with the app id from a string resource before any ad request
        // is built.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adscarro)
        val adRequest = AdRequest.Builder().build()
        // One banner request at start; nothing in this class reloads it.
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        // A load is requested right away so the ad has time to arrive before the second restart,
        // the first point at which recommener tries to show it.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // After a shown ad is closed, or the user leaves the app through it, jeu is zeroed so the
        // restart count starts over, and both units request new ads so each has a fresh one on the
        // way for a later restart.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeu = 0
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                // mInterstitialAd2 is only assigned further down, but this callback fires only
                // after an ad has been shown, which happens from recommener once onCreate has
                // returned, so the lateinit property is set by then.
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                jeu = 0
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
            }
        }

        // The second unit is set up the same way, with its own ad unit id string.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())

        // Mirror of the first listener: the same reset of jeu and reload of both units, in the
        // opposite order.
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeu = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                jeu = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        val resbt = findViewById<TextView>(R.id.txt_car_calc)
        // The calculation text starts empty; recommener clears it again on each restart.
        resbt.text = ""
    }

    /**
     * Starts a new game: resets turn, counters and all lists, returns every edge button to white
     * and enabled, hides every box marker, then decides whether to show an interstitial. It takes
     * a View so it can serve as a click handler; the view itself is not read.
     */
    fun recommener(view: View)    {
        // The human always moves first in a new game.
        activePlayer = 1
        clic = 0
        gagnep1 = 0
        gagnep2 = 0
        val resbt = findViewById<TextView>(R.id.txt_car_calc)
        resbt.text = ""
        // The score text stays blank until Playgame rewrites it after the first move.
        findViewById<TextView>(R.id.result).text = ""

        // All 48 box lists are emptied because AutoPlay chooses its moves from their sizes; a list
        // left over from the last game would make it finish or block boxes whose edges are no
        // longer played on screen.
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

        // Clearing the move lists frees every edge for the last pass of AutoPlay and stops the box
        // checks from finding old boxes; clearing cgagnep1 and cgagnep2 lets boxes be credited
        // again, and the gagnep values follow from their sizes.
        player1.clear()
        player2.clear()
        cgagnep1.clear()
        cgagnep2.clear()
        gagnep1 = 0
        gagnep2 = 0

        // First band of edges: horizontal buttons btnh11 to btnh14 are edges 1 to 4, vertical
        // buttons btnv11 to btnv15 are edges 5 to 9. Playgame disabled and coloured each played
        // edge, so each must be made white and enabled again.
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
        // Second band: btnh2x are edges 10 to 13, the line between box rows 1 and 2, and btnv2x
        // are edges 14 to 18, the sides of the row-2 boxes.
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
        // Third band: edges 19 to 22 across, then 23 to 27 down the sides of the row-3 boxes.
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
        // Fourth band: edges 28 to 31 across and 32 to 36 down.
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
        // Fifth band: edges 37 to 40 across and 41 to 45 down.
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
        // Sixth band: edges 46 to 49 across and 50 to 54, the last row of vertical edges.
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
        // The bottom line, edges 55 to 58, has horizontal buttons only, because there is no box
        // row beneath it.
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

        // Box markers for the first row are named car1 to car4, without the row digit the other
        // rows use. All 24 markers are made white and hidden, and the box checks make each one
        // visible again with a circle or a cross once it is won.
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

        // Markers for box row 2, reset the same way.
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

        // Markers for box row 3; rows 4 to 6 below follow the same pattern.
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

        // Every restart counts toward an ad. With jeu at 0 the first restart only raises it to 1,
        // so an ad is first attempted on the second restart and, after each show, again two
        // restarts later.
        jeu++

        if( jeu > 1)
        {
            // The second unit gets priority once the first has been shown at least twice since vid
            // was last reset; with vid = 2 the next restart that qualifies tries mInterstitialAd2
            // first.
            if(vid > 1 )
            {
                if (mInterstitialAd2.isLoaded())
                {
                    mInterstitialAd2.show()
                    // Showing the second unit restarts both counts, so the first unit is preferred
                    // again for the next two shows.
                    jeu = 0
                    vid = 0
                }
                else
                {
                    // When the second unit is not ready, a fresh load is requested and the first
                    // unit is tried instead; vid is not raised on this path, so the second unit
                    // stays preferred next time.
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded())
                    {
                        mInterstitialAd.show()
                        // jeu is zeroed here as well as in the close callback, so the next restart
                        // does not try another ad straight away.
                        jeu = 0
                    }
                    else
                    {
                        // Neither unit is ready: both now have a load pending and jeu keeps its
                        // value above 1, so the very next restart tries again.
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            }
            else
            {
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show()
                    jeu = 0
                    // Each show of the first unit moves the next choice toward the second; after
                    // two shows vid is 2 and the branch above is taken.
                    vid++
                }
                else
                {
                    // Not ready: a load is requested and jeu stays above 1, so the next restart
                    // retries.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Click handler for every edge button: it turns the button's view id into the edge id, files
     * that id under each box the edge borders, then passes both to Playgame. For example btnv12 is
     * edge 6, the right side of box 11 and the left side of box 12, so 6 goes into car11 and
     * car12.
     */
    fun buSelect(view: View)    {
        val buchoice = view as Button
        var cellid = 0
        when (buchoice.id)  //Quand un bouton est il cliquer et on rcuper son numero associ a l'endroit o la carte se trouve dans le jeu
        {
            // First-row horizontal edges are the tops of row-1 boxes and border no other box, so
            // each goes into one list only.
            R.id.btnh11 -> {car11!!.add(1); cellid = 1}
            R.id.btnh12 -> {car12!!.add(2);cellid = 2}
            R.id.btnh13 -> {car13!!.add(3);cellid = 3}
            R.id.btnh14 -> {car14!!.add(4);cellid = 4}

            // Interior horizontal edges are the bottom of one box and the top of the box beneath:
            // edge 10 is the bottom of box 11 (9*1+1) and the top of box 21 (9*(2-1)+1).
            R.id.btnh21 -> {cellid = 10;car11!!.add(cellid);car21!!.add(cellid)}
            R.id.btnh22 -> {cellid = 11;car12!!.add(cellid);car22!!.add(cellid)}
            R.id.btnh23 -> {cellid = 12;car13!!.add(cellid);car23!!.add(cellid)}
            R.id.btnh24 -> {cellid = 13;car14!!.add(cellid);car24!!.add(cellid)}

            // Edges 19 to 22 separate box rows 2 and 3, so each lands in a row-2 list and a row-3
            // list.
            R.id.btnh31 -> {cellid = 19;car21!!.add(cellid);car31!!.add(cellid)}
            R.id.btnh32 -> {cellid = 20;car22!!.add(cellid);car32!!.add(cellid)}
            R.id.btnh33 -> {cellid = 21;car23!!.add(cellid);car33!!.add(cellid)}
            R.id.btnh34 -> {cellid = 22;car24!!.add(cellid);car34!!.add(cellid)}

            // Edges 28 to 31 separate box rows 3 and 4.
            R.id.btnh41 -> {cellid = 28;car31!!.add(cellid);car41!!.add(cellid)}
            R.id.btnh42 -> {cellid = 29;car32!!.add(cellid);car42!!.add(cellid)}
            R.id.btnh43 -> {cellid = 30;car33!!.add(cellid);car43!!.add(cellid)}
            R.id.btnh44 -> {cellid = 31;car34!!.add(cellid);car44!!.add(cellid)}

            R.id.btnh51 -> {cellid = 37;car41!!.add(cellid);car51!!.add(cellid)}
            R.id.btnh52 -> {cellid = 38;car42!!.add(cellid);car52!!.add(cellid)}
            R.id.btnh53 -> {cellid = 39;car43!!.add(cellid);car53!!.add(cellid)}
            R.id.btnh54 -> {cellid = 40;car44!!.add(cellid);car54!!.add(cellid)}

            R.id.btnh61 -> {cellid = 46;car51!!.add(cellid);car61!!.add(cellid)}
            R.id.btnh62 -> {cellid = 47;car52!!.add(cellid);car62!!.add(cellid)}
            R.id.btnh63 -> {cellid = 48;car53!!.add(cellid);car63!!.add(cellid)}
            R.id.btnh64 -> {cellid = 49;car54!!.add(cellid);car64!!.add(cellid)}

            // Bottom-line edges close only the row-6 box above them.
            R.id.btnh71 -> {cellid = 55;car61!!.add(cellid)}
            R.id.btnh72 -> {cellid = 56;car62!!.add(cellid)}
            R.id.btnh73 -> {cellid = 57;car63!!.add(cellid)}
            R.id.btnh74 -> {cellid = 58;car64!!.add(cellid)}

            // In each band the first vertical edge is the left side of the column-1 box only and
            // the last is the right side of the column-4 box only, while the three between are
            // shared: edge 7 is the right side of box 12 (9*0+5+2) and the left side of box 13
            // (9*0+4+3).
            R.id.btnv11 -> {car11!!.add(5);cellid = 5}
            R.id.btnv12 -> {car11!!.add(6);car12!!.add(6);cellid = 6}
            R.id.btnv13 -> {car13!!.add(7);car12!!.add(7);cellid = 7}
            R.id.btnv14 -> {car13!!.add(8);car14!!.add(8);cellid = 8}
            R.id.btnv15 -> {car14!!.add(9);cellid = 9}

            // Band 2 verticals: 14 and 18 touch one box each, 15 to 17 touch two.
            R.id.btnv21 -> {car21!!.add(14);cellid = 14}
            R.id.btnv22 -> {car21!!.add(15);car22!!.add(15);cellid = 15}
            R.id.btnv23 -> {car22!!.add(16);car23!!.add(16);cellid = 16}
            R.id.btnv24 -> {car23!!.add(17);car24!!.add(17);cellid = 17}
            R.id.btnv25 -> {car24!!.add(18);cellid = 18}

            R.id.btnv31 -> {car31!!.add(23);cellid = 23}
            R.id.btnv32 -> {car31!!.add(24);car32!!.add(24);cellid = 24}
            R.id.btnv33 -> {car32!!.add(25);car33!!.add(25);cellid = 25}
            R.id.btnv34 -> {car33!!.add(26);car34!!.add(26);cellid = 26}
            R.id.btnv35 -> {car34!!.add(27);cellid = 27}

            R.id.btnv41 -> {car41!!.add(32);cellid = 32}
            R.id.btnv42 -> {car41!!.add(33);car42!!.add(33);cellid = 33}
            R.id.btnv43 -> {car42!!.add(34);car43!!.add(34);cellid = 34}
            R.id.btnv44 -> {car43!!.add(35);car44!!.add(35);cellid = 35}
            R.id.btnv45 -> {car44!!.add(36);cellid = 36}

            R.id.btnv51 -> {car51!!.add(41);cellid = 41}
            R.id.btnv52 -> {car51!!.add(42);car52!!.add(42);cellid = 42}
            R.id.btnv53 -> {car52!!.add(43);car53!!.add(43);cellid = 43}
            // The two lists are filled in the opposite order from the neighbouring lines; the
            // order does not matter, since only membership and sizes are read later.
            R.id.btnv54 -> {car54!!.add(44);car53!!.add(44);cellid = 44}
            R.id.btnv55 -> {car54!!.add(45);cellid = 45}

            R.id.btnv61 -> {car61!!.add(50);cellid = 50}
            R.id.btnv62 -> {car61!!.add(51);car62!!.add(51);cellid = 51}
            R.id.btnv63 -> {car62!!.add(52);car63!!.add(52);cellid = 52}
            R.id.btnv64 -> {car63!!.add(53);car64!!.add(53);cellid = 53}
            R.id.btnv65 -> {car64!!.add(54);cellid = 54}
        }

        // Playgame runs for every tap; by the time the screen can take another tap, the nested
        // device moves started inside it have finished and handed the turn back to the human,
        // unless the board filled up.
        Playgame(cellid,buchoice)

    }

    /**
     * Plays one edge for whichever side activePlayer names, checks that side's boxes and, when the
     * turn has passed to the device and free edges remain, starts AutoPlay, which calls back into
     * this method. The recursion ends when a device move completes no new box or clic reaches 58.
     */
    fun Playgame(cellid: Int, buchoice: Button) {
        // A disabled button cannot be tapped again, and AutoPlay only chooses edges absent from
        // both move lists, so each edge is played at most once.
        buchoice.isEnabled = false
        // Counted before the side is chosen, so human and device moves both count toward the
        // 58-edge limit.
        clic++
        if (activePlayer == 1)
        {
            buchoice.setBackgroundResource(R.color.colorAccent)
            player1.add(cellid)
            // The turn passes to the device before the check; checkWinner puts it back to 1 only
            // if this edge finished a box not yet in cgagnep1, giving the human another move.
            activePlayer = 2
            checkWinner()
            // With clic at 58 every edge is taken, so there would be nothing for AutoPlay to
            // choose.
            if (activePlayer == 2 && clic < 58) {AutoPlay()}
        }
        else
        {
            // Device edges are painted blue and human edges with colorAccent, so the board shows
            // who played each one.
            buchoice.setBackgroundResource(R.color.blue)
            player2.add(cellid)
            activePlayer = 1
            // If this device edge completed a new box, checkWinnerAuto sets activePlayer back to 2
            // and the next line starts another device move inside this call; otherwise the human
            // moves next.
            checkWinnerAuto()
            // For example, a device move at clic 20 that finishes box 11 leads straight into
            // AutoPlay again; its next move is clic 21, and so on until a move finishes nothing.
            if (activePlayer == 2 && clic < 58) {AutoPlay()}
        }
        // The score is rewritten on each Playgame call, so after a chain of nested device moves
        // the outermost call writes last; the gagnep values never fall during a game, so the final
        // text shows the latest counts.
        val resbt = findViewById<TextView>(R.id.result)
        resbt.text = "Player:" + gagnep1 + " - " + gagnep2 + ":Android"
    }
    
    /**
     * Chooses and plays the device's move. Up to five passes fill emptyCell with candidate edges,
     * each pass running only when the earlier ones found nothing, then one candidate is picked at
     * random, filed in the mcar lists and played through Playgame. In priority order the passes
     * finish a box the device has three edges of, block a box the human has three edges of, extend
     * a box the device has two edges of, spoil a box the human has two edges of, and otherwise
     * take any free edge.
     */
    fun AutoPlay() {

        // chance turns 1 once a pass adds a candidate, which skips every later pass.
        val emptyCell = ArrayList<Int>()
        var chance = 0

        // each pass only looks at the first square that matches it
        if(mcar11.size == 3 && car11.size == 0){
            // Pass 1, box 11 (edges 1, 5, 6, 10): the range runs from its top edge to its bottom
            // edge, the test keeps only its four edges, and the mcar11 check drops the three the
            // device holds. With mcar11 = [1, 5, 6] only 10 is added; since car11 is empty the
            // human has not played it either, so it is free and completes the box.
            for(cellid in 1..10){
                if ((cellid == 1 || cellid == 5 || cellid == 6 || cellid == 10) && !mcar11.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar12.size == 3 && car12.size == 0){
            // Box 12 uses edges 2, 6, 7 and 11; with mcar12 = [2, 6, 11] the lone candidate is 7,
            // the side shared with box 13.
            for(cellid in 2..11){
                if ((cellid == 2 || cellid == 7 || cellid == 6 || cellid == 11) && !mcar12.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar13.size == 3 && car13.size == 0){
            for(cellid in 3..12){
                if ((cellid == 3 || cellid == 8 || cellid == 7 || cellid == 12) && !mcar13.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar14.size == 3 && car14.size == 0){
            for(cellid in 4..13){
                if ((cellid == 4 || cellid == 8 || cellid == 9 || cellid == 13) && !mcar14.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar21.size == 3 && car21.size == 0){
            // Box 21 uses edges 10, 14, 15 and 19; the range 10..19 covers them, and the four-way
            // test ignores the six ids between that belong to other boxes.
            for(cellid in 10..19){
                if ((cellid == 10 || cellid == 14 || cellid == 15 || cellid == 19) && !mcar21.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar22.size == 3 && car22.size == 0){
            for(cellid in 11..20){
                if ((cellid == 11 || cellid == 15 || cellid == 16 || cellid == 20) && !mcar22.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar23.size == 3 && car23.size == 0){
            for(cellid in 12..21){
                if ((cellid == 12 || cellid == 17 || cellid == 16 || cellid == 21) && !mcar23.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar24.size == 3 && car24.size == 0){
            for(cellid in 13..22){
                if ((cellid == 13 || cellid == 17 || cellid == 18 || cellid == 22) && !mcar24.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar31.size == 3 && car31.size == 0){
            // Box 31: top 19, left 23, right 24, bottom 28, from 9(r-1)+c and its neighbours with
            // r = 3, c = 1.
            for(cellid in 19..28){
                if ((cellid == 19 || cellid == 23 || cellid == 24 || cellid == 28) && !mcar31.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar32.size == 3 && car32.size == 0){
            for(cellid in 20..29){
                if ((cellid == 20 || cellid == 24 || cellid == 25 || cellid == 29) && !mcar32.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar33.size == 3 && car33.size == 0){
            for(cellid in 21..30){
                if ((cellid == 21 || cellid == 26 || cellid == 25 || cellid == 30) && !mcar33.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar34.size == 3 && car34.size == 0){
            for(cellid in 22..31){
                if ((cellid == 22 || cellid == 26 || cellid == 27 || cellid == 31) && !mcar34.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar41.size == 3 && car41.size == 0){
            for(cellid in 28..37){
                if ((cellid == 28 || cellid == 32 || cellid == 33 || cellid == 37) && !mcar41.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar42.size == 3 && car42.size == 0){
            for(cellid in 29..38){
                if ((cellid == 29 || cellid == 33 || cellid == 34 || cellid == 38) && !mcar42.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar43.size == 3 && car43.size == 0){
            for(cellid in 30..39){
                if ((cellid == 30 || cellid == 35 || cellid == 34 || cellid == 39) && !mcar43.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar44.size == 3 && car44.size == 0){
            for(cellid in 31..40){
                if ((cellid == 31 || cellid == 35 || cellid == 36 || cellid == 40) && !mcar44.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar51.size == 3 && car51.size == 0){
            for(cellid in 37..46){
                if ((cellid == 37 || cellid == 41 || cellid == 42 || cellid == 46) && !mcar51.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar52.size == 3 && car52.size == 0){
            for(cellid in 38..47){
                if ((cellid == 38 || cellid == 42 || cellid == 43 || cellid == 47) && !mcar52.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar53.size == 3 && car53.size == 0){
            for(cellid in 39..48){
                if ((cellid == 39 || cellid == 44 || cellid == 43 || cellid == 48) && !mcar53.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar54.size == 3 && car54.size == 0){
            for(cellid in 40..49){
                if ((cellid == 40 || cellid == 44 || cellid == 45 || cellid == 49) && !mcar54.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar61.size == 3 && car61.size == 0){
            // Box 61 uses edges 46, 50, 51 and 55, where 55 lies on the bottom line.
            for(cellid in 46..55){
                if ((cellid == 46 || cellid == 50 || cellid == 51 || cellid == 55) && !mcar61.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar62.size == 3 && car62.size == 0){
            for(cellid in 47..56){
                if ((cellid == 47 || cellid == 51 || cellid == 52 || cellid == 56) && !mcar62.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar63.size == 3 && car63.size == 0){
            for(cellid in 48..57){
                if ((cellid == 48 || cellid == 53 || cellid == 52 || cellid == 57) && !mcar63.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        else if(mcar64.size == 3 && car64.size == 0){
            // Last box, 64, with edges 49, 53, 54 and 58; if no box up to here matched, emptyCell
            // is still empty and chance stays 0.
            for(cellid in 49..58){
                if ((cellid == 49 || cellid == 53 || cellid == 54 || cellid == 58) && !mcar64.contains(cellid)) {
                    emptyCell.add(cellid)
                    chance = 1
                }}}

        // Pass 2 blocks: a box where the human holds three edges and the device none could be
        // finished by the human next, and taking its fourth edge denies it, because checkWinner
        // needs all four edges in player1.
        if(chance == 0 ){

            if(mcar11.size == 0 && car11.size == 3){
                for(cellid in 1..10){
                    // With car11 = [1, 5, 10] the candidate is 6; mcar11 is empty, so the device
                    // does not hold it either.
                    if ((cellid == 1 || cellid == 5 || cellid == 6 || cellid == 10) && !car11.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar12.size == 0 && car12.size == 3){
                for(cellid in 2..11){
                    if ((cellid == 2 || cellid == 7 || cellid == 6 || cellid == 11) && !car12.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar13.size == 0 && car13.size == 3){
                for(cellid in 3..12){
                    if ((cellid == 3 || cellid == 8 || cellid == 7 || cellid == 12) && !car13.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar14.size == 0 && car14.size == 3){
                for(cellid in 4..13){
                    if ((cellid == 4 || cellid == 8 || cellid == 9 || cellid == 13) && !car14.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar21.size == 0 && car21.size == 3){
                // Box 21 is blocked the same way: car21 = [10, 15, 19] gives 14.
                for(cellid in 10..19){
                    if ((cellid == 10 || cellid == 14 || cellid == 15 || cellid == 19) && !car21.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar22.size == 0 && car22.size == 3){
                for(cellid in 11..20){
                    if ((cellid == 11 || cellid == 15 || cellid == 16 || cellid == 20) && !car22.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar23.size == 0 && car23.size == 3){
                for(cellid in 12..21){
                    if ((cellid == 12 || cellid == 17 || cellid == 16 || cellid == 21) && !car23.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar24.size == 0 && car24.size == 3){
                for(cellid in 13..22){
                    if ((cellid == 13 || cellid == 17 || cellid == 18 || cellid == 22)  && !car24.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar31.size == 0 && car31.size == 3){
                for(cellid in 19..28){
                    if ((cellid == 19 || cellid == 23 || cellid == 24 || cellid == 28) && !car31.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar32.size == 0 && car32.size == 3){
                for(cellid in 20..29){
                    if ((cellid == 20 || cellid == 24 || cellid == 25 || cellid == 29) && !car32.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar33.size == 0 && car33.size == 3){
                for(cellid in 21..30){
                    if ((cellid == 21 || cellid == 26 || cellid == 25 || cellid == 30) && !car33.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar34.size == 0 && car34.size == 3){
                for(cellid in 22..31){
                    if ((cellid == 22 || cellid == 26 || cellid == 27 || cellid == 31) && !car34.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar41.size == 0 && car41.size == 3){
                // Box 41 uses edges 28, 32, 33 and 37; car41 = [28, 33, 37] gives 32.
                for(cellid in 28..37){
                    if ((cellid == 28 || cellid == 32 || cellid == 33 || cellid == 37)  && !car41.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar42.size == 0 && car42.size == 3){
                for(cellid in 29..38){
                    if ((cellid == 29 || cellid == 33 || cellid == 34 || cellid == 38) && !car42.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar43.size == 0 && car43.size == 3){
                for(cellid in 30..39){
                    if ((cellid == 30 || cellid == 35 || cellid == 34 || cellid == 39)  && !car43.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar44.size == 0 && car44.size == 3){
                for(cellid in 31..40){
                    if ((cellid == 31 || cellid == 35 || cellid == 36 || cellid == 40) && !car44.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar51.size == 0 && car51.size == 3){
                for(cellid in 37..46){
                    if ((cellid == 37 || cellid == 41 || cellid == 42 || cellid == 46) && !car51.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar52.size == 0 && car52.size == 3){
                for(cellid in 38..47){
                    if ((cellid == 38 || cellid == 42 || cellid == 43 || cellid == 47)  && !car52.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar53.size == 0 && car53.size == 3){
                for(cellid in 39..48){
                    if ((cellid == 39 || cellid == 44 || cellid == 43 || cellid == 48) && !car53.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar54.size == 0 && car54.size == 3){
                for(cellid in 40..49){
                    if ((cellid == 40 || cellid == 44 || cellid == 45 || cellid == 49)  && !car54.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar61.size == 0 && car61.size == 3){
                for(cellid in 46..55){
                    if ((cellid == 46 || cellid == 50 || cellid == 51 || cellid == 55) && !car61.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar62.size == 0 && car62.size == 3){
                for(cellid in 47..56){
                    if ((cellid == 47 || cellid == 51 || cellid == 52 || cellid == 56)  && !car62.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar63.size == 0 && car63.size == 3){
                for(cellid in 48..57){
                    if ((cellid == 48 || cellid == 53 || cellid == 52 || cellid == 57) && !car63.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar64.size == 0 && car64.size == 3){
                for(cellid in 49..58){
                    if ((cellid == 49 || cellid == 53 || cellid == 54 || cellid == 58) && !car64.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}
        }

        // Pass 3 builds toward a box: the device holds two edges and the human none, so both
        // missing edges are added and one is chosen at random. That leaves the box at three device
        // edges, which pass 1 finishes on the device's next move unless the human plays the fourth
        // edge first.
        if(chance == 0 ){

            if(mcar11.size == 2 && car11.size == 0){
                for(cellid in 1..10){
                    // With mcar11 = [5, 10] the candidates are 1 and 6, each picked with
                    // probability one half.
                    if ((cellid == 1 || cellid == 5 || cellid == 6 || cellid == 10) && !mcar11.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar12.size == 2 && car12.size == 0){
                for(cellid in 2..11){
                    if ((cellid == 2 || cellid == 7 || cellid == 6 || cellid == 11) && !mcar12.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar13.size == 2 && car13.size == 0){
                for(cellid in 3..12){
                    if ((cellid == 3 || cellid == 8 || cellid == 7 || cellid == 12) && !mcar13.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar14.size == 2 && car14.size == 0){
                for(cellid in 4..13){
                    if ((cellid == 4 || cellid == 8 || cellid == 9 || cellid == 13) && !mcar14.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar21.size == 2 && car21.size == 0){
                for(cellid in 10..19){
                    if ((cellid == 10 || cellid == 14 || cellid == 15 || cellid == 19) && !mcar21.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar22.size == 2 && car22.size == 0){
                for(cellid in 11..20){
                    if ((cellid == 11 || cellid == 15 || cellid == 16 || cellid == 20) && !mcar22.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar23.size == 2 && car23.size == 0){
                for(cellid in 12..21){
                    if ((cellid == 12 || cellid == 17 || cellid == 16 || cellid == 21) && !mcar23.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar24.size == 2 && car24.size == 0){
                for(cellid in 13..22){
                    if ((cellid == 13 || cellid == 17 || cellid == 18 || cellid == 22)  && !mcar24.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar31.size == 2 && car31.size == 0){
                for(cellid in 19..28){
                    if ((cellid == 19 || cellid == 23 || cellid == 24 || cellid == 28)  && !mcar31.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar32.size == 2 && car32.size == 0){
                for(cellid in 20..29){
                    if ((cellid == 20 || cellid == 24 || cellid == 25 || cellid == 29) && !mcar32.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar33.size == 2 && car33.size == 0){
                for(cellid in 21..30){
                    if ((cellid == 21 || cellid == 26 || cellid == 25 || cellid == 30) && !mcar33.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar34.size == 2 && car34.size == 0){
                for(cellid in 22..31){
                    if ((cellid == 22 || cellid == 26 || cellid == 27 || cellid == 31) && !mcar34.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar41.size == 2 && car41.size == 0){
                for(cellid in 28..37){
                    if ((cellid == 28 || cellid == 32 || cellid == 33 || cellid == 37)  && !mcar41.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar42.size == 2 && car42.size == 0){
                for(cellid in 29..38){
                    if ((cellid == 29 || cellid == 33 || cellid == 34 || cellid == 38)  && !mcar42.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar43.size == 2 && car43.size == 0){
                for(cellid in 30..39){
                    // Box 43 uses edges 30, 34, 35 and 39; mcar43 = [34, 39] gives candidates 30
                    // and 35.
                    if ((cellid == 30 || cellid == 35 || cellid == 34 || cellid == 39   )&& !mcar43.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar44.size == 2 && car44.size == 0){
                for(cellid in 31..40){
                    if ((cellid == 31 || cellid == 35 || cellid == 36 || cellid == 40) && !mcar44.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar51.size == 2 && car51.size == 0){
                for(cellid in 37..46){
                    if ((cellid == 37 || cellid == 41 || cellid == 42 || cellid == 46) && !mcar51.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar52.size == 2 && car52.size == 0){
                for(cellid in 38..47){
                    if ((cellid == 38 || cellid == 42 || cellid == 43 || cellid == 47) && !mcar52.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar53.size == 2 && car53.size == 0){
                for(cellid in 39..48){
                    if ((cellid == 39 || cellid == 44 || cellid == 43 || cellid == 48) && !mcar53.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar54.size == 2 && car54.size == 0){
                for(cellid in 40..49){
                    if ((cellid == 40 || cellid == 44 || cellid == 45 || cellid == 49)  && !mcar54.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar61.size == 2 && car61.size == 0){
                for(cellid in 46..55){
                    if ((cellid == 46 || cellid == 50 || cellid == 51 || cellid == 55)  && !mcar61.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar62.size == 2 && car62.size == 0){
                for(cellid in 47..56){
                    if ((cellid == 47 || cellid == 51 || cellid == 52 || cellid == 56) && !mcar62.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar63.size == 2 && car63.size == 0){
                for(cellid in 48..57){
                    if ((cellid == 48 || cellid == 53 || cellid == 52 || cellid == 57) && !mcar63.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar64.size == 2 && car64.size == 0){
                // Box 64: mcar64 = [49, 58] gives candidates 53 and 54.
                for(cellid in 49..58){
                    if ((cellid == 49 || cellid == 53 || cellid == 54 || cellid == 58) && !mcar64.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}
        }

        // Pass 4 spoils: the human holds two edges and the device none, so the device takes one of
        // the two missing edges. Once the device owns an edge of a box, player1 can never hold all
        // four, so that box can no longer score for the human.
        if(chance == 0 ){


            // With car11 = [1, 6] the candidates are 5 and 10.
            if(mcar11.size == 0 && car11.size == 2){
                for(cellid in 1..10){
                    if ((cellid == 1 || cellid == 5 || cellid == 6 || cellid == 10) && !car11.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar12.size == 0 && car12.size == 2){
                for(cellid in 2..11){
                    if ((cellid == 2 || cellid == 7 || cellid == 6 || cellid == 11)  && !car12.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar13.size == 0 && car13.size == 2){
                for(cellid in 3..12){
                    if ((cellid == 3 || cellid == 8 || cellid == 7 || cellid == 12) && !car13.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar14.size == 0 && car14.size == 2){
                for(cellid in 4..13){
                    if ((cellid == 4 || cellid == 8 || cellid == 9 || cellid == 13) && !car14.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar21.size == 0 && car21.size == 2){
                for(cellid in 10..19){
                    if ((cellid == 10 || cellid == 14 || cellid == 15 || cellid == 19) && !car21.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar22.size == 0 && car22.size == 2){
                for(cellid in 11..20){
                    if ((cellid == 11 || cellid == 15 || cellid == 16 || cellid == 20) && !car22.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar23.size == 0 && car23.size == 2){
                for(cellid in 12..21){
                    if ((cellid == 12 || cellid == 17 || cellid == 16 || cellid == 21) && !car23.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar24.size == 0 && car24.size == 2){
                for(cellid in 13..22){
                    if ((cellid == 13 || cellid == 17 || cellid == 18 || cellid == 22)  && !car24.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar31.size == 0 && car31.size == 2){
                for(cellid in 19..28){
                    if ((cellid == 19 || cellid == 23 || cellid == 24 || cellid == 28)  && !car31.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar32.size == 0 && car32.size == 2){
                for(cellid in 20..29){
                    if ((cellid == 20 || cellid == 24 || cellid == 25 || cellid == 29) && !car32.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar33.size == 0 && car33.size == 2){
                for(cellid in 21..30){
                    if ((cellid == 21 || cellid == 26 || cellid == 25 || cellid == 30) && !car33.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar34.size == 0 && car34.size == 2){
                for(cellid in 22..31){
                    if ((cellid == 22 || cellid == 26 || cellid == 27 || cellid == 31) && !car34.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar41.size == 0 && car41.size == 2){
                for(cellid in 28..37){
                    if ((cellid == 28 || cellid == 32 || cellid == 33 || cellid == 37)  && !car41.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar42.size == 0 && car42.size == 2){
                for(cellid in 29..38){
                    if ((cellid == 29 || cellid == 33 || cellid == 34 || cellid == 38) && !car42.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar43.size == 0 && car43.size == 2){
                for(cellid in 30..39){
                    if ((cellid == 30 || cellid == 35 || cellid == 34 || cellid == 39) && !car43.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar44.size == 0 && car44.size == 2){
                for(cellid in 31..40){
                    if ((cellid == 31 || cellid == 35 || cellid == 36 || cellid == 40)  && !car44.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar51.size == 0 && car51.size == 2){
                for(cellid in 37..46){
                    if ((cellid == 37 || cellid == 41 || cellid == 42 || cellid == 46) && !car51.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar52.size == 0 && car52.size == 2){
                for(cellid in 38..47){
                    if ((cellid == 38 || cellid == 42 || cellid == 43 || cellid == 47)  && !car52.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar53.size == 0 && car53.size == 2){
                for(cellid in 39..48){
                    if ((cellid == 39 || cellid == 44 || cellid == 43 || cellid == 48) && !car53.contains(cellid) ) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar54.size == 0 && car54.size == 2){
                for(cellid in 40..49){
                    if ((cellid == 40 || cellid == 44 || cellid == 45 || cellid == 49)  && !car54.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar61.size == 0 && car61.size == 2){
                for(cellid in 46..55){
                    if ((cellid == 46 || cellid == 50 || cellid == 51 || cellid == 55) && !car61.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar62.size == 0 && car62.size == 2){
                for(cellid in 47..56){
                    if ((cellid == 47 || cellid == 51 || cellid == 52 || cellid == 56)  && !car62.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar63.size == 0 && car63.size == 2){
                for(cellid in 48..57){
                    if ((cellid == 48 || cellid == 53 || cellid == 52 || cellid == 57) && !car63.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}

            else if(mcar64.size == 0 && car64.size == 2){
                // Box 64: car64 = [53, 54] gives candidates 49 and 58.
                for(cellid in 49..58){
                    if ((cellid == 49 || cellid == 53 || cellid == 54 || cellid == 58) && !car64.contains(cellid)) {
                        emptyCell.add(cellid)
                        chance = 1
                    }}}
        }

        // Pass 5 lists every edge id from 1 to 58 found in neither move list. Playgame calls
        // AutoPlay only while clic < 58, and clic equals the total size of both lists, so at least
        // one id is added here.
        if(chance == 0 ){
            for(cellid in 1..58){ if(!player1.contains(cellid) && !player2.contains(cellid)) { emptyCell.add(cellid) }}
        }

        // if the chance is 0 then we cannot find any entry that satisfy our search
        // then chooses an entry randomly

        val r = Random()
        // Passes 1 and 2 leave exactly one candidate, so the choice is fixed; passes 3 and 4 leave
        // two, and pass 5 leaves every free edge, each equally likely.
        val randindex = r.nextInt(emptyCell.size)
        val cellid1 = emptyCell[randindex]
        val buSelect: Button

        // Maps the chosen edge to its button and files it under each box it borders in the mcar
        // lists, matching how buSelect files human edges in the car lists. Edge 44, for instance,
        // is btnv54, the right side of box 53 (9*4+5+3) and the left side of box 54 (9*4+4+4).
        when (cellid1) {

            // Edges 1 to 4 are tops of row-1 boxes only, so each goes into one mcar list.
            1-> {buSelect = findViewById<Button>(R.id.btnh11); mcar11.add(1)}
            2-> {buSelect = findViewById<Button>(R.id.btnh12);mcar12.add(2)}
            3-> {buSelect = findViewById<Button>(R.id.btnh13);mcar13.add(3)}
            4-> {buSelect = findViewById<Button>(R.id.btnh14);mcar14.add(4)}
            5-> {buSelect = findViewById<Button>(R.id.btnv11);mcar11.add(5)}
            6-> {buSelect = findViewById<Button>(R.id.btnv12); mcar11.add(6);	mcar12.add(6)}
            7-> {buSelect = findViewById<Button>(R.id.btnv13); mcar13.add(7);	mcar12.add(7)}
            8-> {buSelect = findViewById<Button>(R.id.btnv14); mcar13.add(8);	mcar14.add(8)}
            9-> {buSelect = findViewById<Button>(R.id.btnv15); mcar14.add(9)}
            // Edge 10 is the bottom of box 11 and the top of box 21, so it is filed under both.
            10-> {buSelect = findViewById<Button>(R.id.btnh21); mcar11.add(10);	mcar21.add(10)}
            11-> {buSelect = findViewById<Button>(R.id.btnh22);mcar12.add(11);	mcar22.add(11)}
            12-> {buSelect = findViewById<Button>(R.id.btnh23);mcar13.add(12);	mcar23.add(12)}
            13-> {buSelect = findViewById<Button>(R.id.btnh24);mcar14.add(13);	mcar24.add(13)}
            14-> {buSelect = findViewById<Button>(R.id.btnv21);mcar21.add(14)}
            15-> {buSelect = findViewById<Button>(R.id.btnv22);	mcar21.add(15);	mcar22.add(15)}
            16-> {buSelect = findViewById<Button>(R.id.btnv23);mcar22.add(16);	mcar23.add(16)}
            17-> {buSelect = findViewById<Button>(R.id.btnv24);mcar23.add(17);	mcar24.add(17)}
            18-> {buSelect = findViewById<Button>(R.id.btnv25);mcar24.add(18)}
            19-> {buSelect = findViewById<Button>(R.id.btnh31);  mcar21.add(19);mcar31.add(19)}
            20-> {buSelect = findViewById<Button>(R.id.btnh32);  mcar22.add(20);mcar32.add(20)}
            21-> {buSelect = findViewById<Button>(R.id.btnh33);  mcar23.add(21);mcar33.add(21)}
            22-> {buSelect = findViewById<Button>(R.id.btnh34);  mcar24.add(22);mcar34.add(22)}
            23-> {buSelect = findViewById<Button>(R.id.btnv31); mcar31.add(23)}
            24-> {buSelect = findViewById<Button>(R.id.btnv32); mcar31.add(24);mcar32.add(24)}
            25-> {buSelect = findViewById<Button>(R.id.btnv33); mcar32.add(25);mcar33.add(25)}
            26-> {buSelect = findViewById<Button>(R.id.btnv34); mcar33.add(26);mcar34.add(26)}
            27-> {buSelect = findViewById<Button>(R.id.btnv35); mcar34.add(27)}
            28-> {buSelect = findViewById<Button>(R.id.btnh41);  mcar31.add(28);mcar41.add(28)}
            29-> {buSelect = findViewById<Button>(R.id.btnh42);  mcar32.add(29);mcar42.add(29)}
            30-> {buSelect = findViewById<Button>(R.id.btnh43);  mcar33.add(30);mcar43.add(30)}
            31-> {buSelect = findViewById<Button>(R.id.btnh44);  mcar34.add(31);mcar44.add(31)}
            32-> {buSelect = findViewById<Button>(R.id.btnv41); mcar41.add(32)}
            33-> {buSelect = findViewById<Button>(R.id.btnv42); mcar41.add(33);mcar42.add(33)}
            34-> {buSelect = findViewById<Button>(R.id.btnv43); mcar42.add(34);mcar43.add(34)}
            35-> {buSelect = findViewById<Button>(R.id.btnv44); mcar43.add(35);mcar44.add(35)}
            36-> {buSelect = findViewById<Button>(R.id.btnv45); mcar44.add(36)}
            37-> {buSelect = findViewById<Button>(R.id.btnh51);  mcar41.add(37);mcar51.add(37)}
            38-> {buSelect = findViewById<Button>(R.id.btnh52);  mcar42.add(38);mcar52.add(38)}
            39-> {buSelect = findViewById<Button>(R.id.btnh53);  mcar43.add(39);mcar53.add(39)}
            40-> {buSelect = findViewById<Button>(R.id.btnh54);  mcar44.add(40);mcar54.add(40)}
            41-> {buSelect = findViewById<Button>(R.id.btnv51);mcar51.add(41)}
            42-> {buSelect = findViewById<Button>(R.id.btnv52);mcar51.add(42);	mcar52.add(42)}
            43-> {buSelect = findViewById<Button>(R.id.btnv53);mcar52.add(43);	mcar53.add(43)}
            44-> {buSelect = findViewById<Button>(R.id.btnv54);mcar54.add(44);	mcar53.add(44)}
            45-> {buSelect = findViewById<Button>(R.id.btnv55);mcar54.add(45)}
            46-> {buSelect = findViewById<Button>(R.id.btnh61);mcar51.add(46);	mcar61.add(46)}
            47-> {buSelect = findViewById<Button>(R.id.btnh62);mcar52.add(47);	mcar62.add(47)}
            48-> {buSelect = findViewById<Button>(R.id.btnh63);	mcar53.add(48);mcar63.add(48)}
            49-> {buSelect = findViewById<Button>(R.id.btnh64);mcar54.add(49);	mcar64.add(49)}
            50-> {buSelect = findViewById<Button>(R.id.btnv61);mcar61.add(50)}
            51-> {buSelect = findViewById<Button>(R.id.btnv62);mcar61.add(51);	mcar62.add(51)}
            52-> {buSelect = findViewById<Button>(R.id.btnv63);mcar62.add(52);	mcar63.add(52)}
            53-> {buSelect = findViewById<Button>(R.id.btnv64);mcar63.add(53);	mcar64.add(53)}
            54-> {buSelect = findViewById<Button>(R.id.btnv65);mcar64.add(54)}
            // Bottom-line edges 55 to 58 belong to row-6 boxes only.
            55-> {buSelect = findViewById<Button>(R.id.btnh71);mcar61.add(55)}
            56-> {buSelect = findViewById<Button>(R.id.btnh72);mcar62.add(56)}
            57-> {buSelect = findViewById<Button>(R.id.btnh73);mcar63.add(57)}
            58-> {buSelect = findViewById<Button>(R.id.btnh74);mcar64.add(58)}

            else ->{ buSelect = findViewById<Button>(R.id.btnh11);mcar11.add(1)}
        }

        // AutoPlay is entered only when activePlayer is 2, so this call takes the device branch of
        // Playgame.
        Playgame(cellid1,buSelect)

    }

    /**
     * After each human move, tests all 24 boxes for four edges in player1, not just the boxes the
     * new edge touches. A complete box gets its marker shown with the circle drawable; a box not
     * yet in cgagnep1 is recorded and gives the human another move. gagnep1 is then set from the
     * list size.
     */
    fun checkWinner() {

        // Box 11, edges 1, 5, 6 and 10.
        if(player1.contains(1) && player1.contains(5) && player1.contains(6) && player1.contains(10)){
            val bt1 = findViewById<Button>(R.id.car1)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            // The marker is redrawn on every scan, but the name is added only once, and
            // activePlayer becomes 1 only for a box that is new on this move, so an old box never
            // grants extra turns. One edge can finish two boxes at once, such as edge 7 for boxes
            // 12 and 13; both are added, gagnep1 rises by 2, and the human still gets one more
            // move.
            if(!cgagnep1.contains("car1")) {cgagnep1.add("car1");activePlayer = 1}
         }

        // Box 12, edges 2, 6, 7 and 11.
        if(player1.contains(2) && player1.contains(7) && player1.contains(6) && player1.contains(11)){
            val bt1 = findViewById<Button>(R.id.car2)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car2")) {cgagnep1.add("car2");activePlayer = 1}
        }

        // Box 13, edges 3, 7, 8 and 12.
        if(player1.contains(3) && player1.contains(7) && player1.contains(8) && player1.contains(12)){
            val bt1 = findViewById<Button>(R.id.car3)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car3")) {cgagnep1.add("car3");activePlayer = 1}
        }

        // Box 14, edges 4, 8, 9 and 13; its marker is car4.
        if(player1.contains(4) && player1.contains(8) && player1.contains(9) && player1.contains(13)){
            val bt1 = findViewById<Button>(R.id.car4)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car4")) {cgagnep1.add("car4");activePlayer = 1}
        }

        // Box 21, edges 10, 14, 15 and 19; from here on the marker names carry the row digit.
        if(player1.contains(10) && player1.contains(14) && player1.contains(15) && player1.contains(19)){
            val bt1 = findViewById<Button>(R.id.car21)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car21")) {cgagnep1.add("car21");activePlayer = 1}
        }

        if(player1.contains(11) && player1.contains(16) && player1.contains(15) && player1.contains(20)){
            val bt1 = findViewById<Button>(R.id.car22)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car22")) {cgagnep1.add("car22");activePlayer = 1}
        }

        if(player1.contains(12) && player1.contains(16) && player1.contains(17) && player1.contains(21)){
            val bt1 = findViewById<Button>(R.id.car23)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car23")) {cgagnep1.add("car23");activePlayer = 1}
        }

        if(player1.contains(13) && player1.contains(17) && player1.contains(18) && player1.contains(22)){
            val bt1 = findViewById<Button>(R.id.car24)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car24")) {cgagnep1.add("car24");activePlayer = 1}
        }

        // Box 31, edges 19, 23, 24 and 28.
        if(player1.contains(19) && player1.contains(23) && player1.contains(24) && player1.contains(28)){
            val bt1 = findViewById<Button>(R.id.car31)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car31")) {cgagnep1.add("car31");activePlayer = 1}
        }

        if(player1.contains(20) && player1.contains(25) && player1.contains(24) && player1.contains(29)){
            val bt1 = findViewById<Button>(R.id.car32)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car32")) {cgagnep1.add("car32");activePlayer = 1}
        }

        if(player1.contains(21) && player1.contains(25) && player1.contains(26) && player1.contains(30)){
            val bt1 = findViewById<Button>(R.id.car33)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            // The box name is added and activePlayer set exactly as in the other blocks; only the
            // line break differs.
            if(!cgagnep1.contains("car33")) {cgagnep1.add("car33")
                activePlayer = 1}
        }

        if(player1.contains(22) && player1.contains(26) && player1.contains(27) && player1.contains(31)){
            val bt1 = findViewById<Button>(R.id.car34)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car34")) {cgagnep1.add("car34");activePlayer = 1}
        }

        // Box 41, edges 28, 32, 33 and 37.
        if(player1.contains(28) && player1.contains(32) && player1.contains(33) && player1.contains(37)){
            val bt1 = findViewById<Button>(R.id.car41)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car41")) {cgagnep1.add("car41");activePlayer = 1}
        }

        if(player1.contains(29) && player1.contains(34) && player1.contains(33) && player1.contains(38)){
            val bt1 = findViewById<Button>(R.id.car42)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car42")) {cgagnep1.add("car42");activePlayer = 1}
        }

        if(player1.contains(30) && player1.contains(34) && player1.contains(35) && player1.contains(39)){
            val bt1 = findViewById<Button>(R.id.car43)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car43")) {cgagnep1.add("car43");activePlayer = 1}
        }

        if(player1.contains(31) && player1.contains(35) && player1.contains(36) && player1.contains(40)){
            val bt1 = findViewById<Button>(R.id.car44)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car44")) {cgagnep1.add("car44");activePlayer = 1}
        }

        if(player1.contains(37) && player1.contains(41) && player1.contains(42) && player1.contains(46)){
            val bt1 = findViewById<Button>(R.id.car51)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car51")) {cgagnep1.add("car51");activePlayer = 1}
        }

        if(player1.contains(38) && player1.contains(43) && player1.contains(42) && player1.contains(47)){
            val bt1 = findViewById<Button>(R.id.car52)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car52")) {cgagnep1.add("car52");activePlayer = 1}
        }

        if(player1.contains(39) && player1.contains(43) && player1.contains(44) && player1.contains(48)){
            val bt1 = findViewById<Button>(R.id.car53)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car53")) {cgagnep1.add("car53");activePlayer = 1}
        }

        if(player1.contains(40) && player1.contains(44) && player1.contains(45) && player1.contains(49)){
            val bt1 = findViewById<Button>(R.id.car54)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car54")) {cgagnep1.add("car54");activePlayer = 1}
        }

        // Box 61, edges 46, 50, 51 and 55.
        if(player1.contains(46) && player1.contains(50) && player1.contains(51) && player1.contains(55)){
            val bt1 = findViewById<Button>(R.id.car61)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car61")) {cgagnep1.add("car61");activePlayer = 1}
        }

        if(player1.contains(47) && player1.contains(52) && player1.contains(51) && player1.contains(56)){
            val bt1 = findViewById<Button>(R.id.car62)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car62")) {cgagnep1.add("car62");activePlayer = 1}
        }

        if(player1.contains(48) && player1.contains(52) && player1.contains(53) && player1.contains(57)){
            val bt1 = findViewById<Button>(R.id.car63)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if(!cgagnep1.contains("car63")) {cgagnep1.add("car63");activePlayer = 1}
        }

        // Box 64, the last one: edges 49, 53, 54 and 58.
        if (player1.contains(49) && player1.contains(53) && player1.contains(54) && player1.contains(58)){
            val bt1 = findViewById<Button>(R.id.car64)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.cercle)
            if (!cgagnep1.contains("car64")) {cgagnep1.add("car64");activePlayer = 1}
        }

        // Set after the whole scan, so gagnep1 counts distinct boxes credited, such as 3 after
        // boxes 11, 12 and 21.
        gagnep1 = cgagnep1.size
    }

    /**
     * Same scan for player2 after each device move, with the cross drawable; a newly recorded box
     * sets activePlayer to 2, which makes Playgame start another AutoPlay. A box cannot appear in
     * both cgagnep lists, since its four edges would have to be in both move lists and each edge
     * is played once.
     */
    fun checkWinnerAuto() {

        if(player2.contains(1) && player2.contains(5) && player2.contains(6) && player2.contains(10)){
            val bt1 = findViewById<Button>(R.id.car1)
            bt1.visibility = View.VISIBLE
            // The same marker views serve both sides; the drawable chosen here shows that the
            // device won the box.
            bt1.setBackgroundResource(R.drawable.croix)
            // Setting activePlayer to 2 is what keeps the device moving: Playgame checks it right
            // after this method returns.
            if(!cgagnep2.contains("car1")) {cgagnep2.add("car1");activePlayer = 2}
        }

        if(player2.contains(2) && player2.contains(7) && player2.contains(6) && player2.contains(11)){
            val bt1 = findViewById<Button>(R.id.car2)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car2")) {cgagnep2.add("car2");activePlayer = 2}
        }

        if(player2.contains(3) && player2.contains(7) && player2.contains(8) && player2.contains(12)){
            val bt1 = findViewById<Button>(R.id.car3)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car3")) {cgagnep2.add("car3");activePlayer = 2}
        }

        if(player2.contains(4) && player2.contains(8) && player2.contains(9) && player2.contains(13)){
            val bt1 = findViewById<Button>(R.id.car4)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car4")) {cgagnep2.add("car4");activePlayer = 2}
        }

        if(player2.contains(10) && player2.contains(14) && player2.contains(15) && player2.contains(19)){
            val bt1 = findViewById<Button>(R.id.car21)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car21")) {cgagnep2.add("car21");activePlayer = 2}
        }

        if(player2.contains(11) && player2.contains(16) && player2.contains(15) && player2.contains(20)){
            val bt1 = findViewById<Button>(R.id.car22)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car22")) {cgagnep2.add("car22");activePlayer = 2}
        }

        if(player2.contains(12) && player2.contains(16) && player2.contains(17) && player2.contains(21)){
            val bt1 = findViewById<Button>(R.id.car23)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car23")) {cgagnep2.add("car23");activePlayer = 2}
        }

        if(player2.contains(13) && player2.contains(17) && player2.contains(18) && player2.contains(22)){
            val bt1 = findViewById<Button>(R.id.car24)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car24")) {cgagnep2.add("car24");activePlayer = 2}
        }

        // Box 31, edges 19, 23, 24 and 28.
        if(player2.contains(19) && player2.contains(23) && player2.contains(24) && player2.contains(28)){
            val bt1 = findViewById<Button>(R.id.car31)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car31")) {cgagnep2.add("car31");activePlayer = 2}
        }

        if(player2.contains(20) && player2.contains(25) && player2.contains(24) && player2.contains(29)){
            val bt1 = findViewById<Button>(R.id.car32)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car32")) {cgagnep2.add("car32");activePlayer = 2}
        }

        if(player2.contains(21) && player2.contains(25) && player2.contains(26) && player2.contains(30)){
            val bt1 = findViewById<Button>(R.id.car33)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car33")) {cgagnep2.add("car33");activePlayer = 2}
        }

        if(player2.contains(22) && player2.contains(26) && player2.contains(27) && player2.contains(31)){
            val bt1 = findViewById<Button>(R.id.car34)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car34")) {cgagnep2.add("car34");activePlayer = 2}
        }

        // Box 41, edges 28, 32, 33 and 37.
        if(player2.contains(28) && player2.contains(32) && player2.contains(33) && player2.contains(37)){
            val bt1 = findViewById<Button>(R.id.car41)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car41")) {cgagnep2.add("car41");activePlayer = 2}
        }

        if(player2.contains(29) && player2.contains(34) && player2.contains(33) && player2.contains(38)){
            val bt1 = findViewById<Button>(R.id.car42)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car42")) {cgagnep2.add("car42");activePlayer = 2}
        }

        if(player2.contains(30) && player2.contains(34) && player2.contains(35) && player2.contains(39)){
            val bt1 = findViewById<Button>(R.id.car43)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car43")) {cgagnep2.add("car43");activePlayer = 2}
        }

        if(player2.contains(31) && player2.contains(35) && player2.contains(36) && player2.contains(40)){
            val bt1 = findViewById<Button>(R.id.car44)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car44")) {cgagnep2.add("car44");activePlayer = 2}
        }

        if(player2.contains(37) && player2.contains(41) && player2.contains(42) && player2.contains(46)){
            val bt1 = findViewById<Button>(R.id.car51)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car51")) {cgagnep2.add("car51");activePlayer = 2}
        }

        if(player2.contains(38) && player2.contains(43) && player2.contains(42) && player2.contains(47)){
            val bt1 = findViewById<Button>(R.id.car52)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car52")) {cgagnep2.add("car52");activePlayer = 2}
        }

        if(player2.contains(39) && player2.contains(43) && player2.contains(44) && player2.contains(48)){
            val bt1 = findViewById<Button>(R.id.car53)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car53")) {cgagnep2.add("car53");activePlayer = 2}
        }

        if(player2.contains(40) && player2.contains(44) && player2.contains(45) && player2.contains(49)){
            val bt1 = findViewById<Button>(R.id.car54)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car54")) {cgagnep2.add("car54");activePlayer = 2}
        }

        // Box 61, edges 46, 50, 51 and 55.
        if(player2.contains(46) && player2.contains(50) && player2.contains(51) && player2.contains(55)){
            val bt1 = findViewById<Button>(R.id.car61)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car61")) {cgagnep2.add("car61");activePlayer = 2}
        }

        if(player2.contains(47) && player2.contains(52) && player2.contains(51) && player2.contains(56)){
            val bt1 = findViewById<Button>(R.id.car62)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car62")) {cgagnep2.add("car62");activePlayer = 2}
        }

        if(player2.contains(48) && player2.contains(52) && player2.contains(53) && player2.contains(57)){
            val bt1 = findViewById<Button>(R.id.car63)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car63")) {cgagnep2.add("car63");activePlayer = 2}
        }

        // Box 64, the last one: edges 49, 53, 54 and 58.
        if(player2.contains(49) && player2.contains(53) && player2.contains(54) && player2.contains(58)){
            val bt1 = findViewById<Button>(R.id.car64)
            bt1.visibility = View.VISIBLE
            bt1.setBackgroundResource(R.drawable.croix)
            if(!cgagnep2.contains("car64")) {cgagnep2.add("car64");activePlayer = 2}
        }

        // Copied after the whole scan, so a device move that finishes two boxes raises gagnep2 by
        // 2 before Playgame draws the score text.
        gagnep2 = cgagnep2.size
    }
}
