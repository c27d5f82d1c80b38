/*
 * Runs a toggle puzzle on 36 buttons treated as a 6-by-6 grid numbered row by row. commencer
 * lights nine random cells. Each press goes through Evlampe, which flips the pressed cell and its
 * 3-by-3 neighbourhood (cut off at the grid edge) through changeetat, and checkWinner ends the
 * round once no cell is lit. The list allume is the board state that these methods read and write.
 * The chronometer runs from the first press of a round to the win, and the finishing time is kept
 * as a best score in shared preferences. rejouerl starts a new round and paces two interstitial
 * ads with the counters jeux1 and vid, which the ad listeners also reset.
 */
package com.valdatro.gamesmath

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

/**
 * Holds the board, the round timer and the ad counters for one screen. The grid methods look up
 * the buttons btn1 to btn36 by id each time they need them and keep no references, so the layout
 * set in onCreate must contain all 36 of them before commencer or Evlampe runs.
 */
class Lespoules2 : AppCompatActivity() {
    /**
     * This is assigned only in crono, so it is null until the first cell press. Every `!!` on it
     * relies on crono having run: checkWinner is reached only from Evlampe, which calls crono
     * first, and rejouerl checks running, which only crono sets to true.
     */
    private var chronometre: Chronometer? = null
    /**
     * Number of presses that have started the timer in the current round: 0 until the first press,
     * then 1. commencer resets it to 0, so the first press of every round restarts chronometre
     * from 00:00.
     */
    var clic=0
    /**
     * Banner view found in the layout and given one request in onCreate; nothing else in this
     * class touches it after that.
     */
    lateinit var mAdView : AdView
    /**
     * First interstitial. rejouerl shows it by default. Its listener sets jeux1 to 1 when it
     * closes or the user leaves the app, so the next ad comes two replays later instead of three.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Second interstitial. rejouerl tries it first once vid has passed 1. Its listener sets jeux1
     * to 0, so three replays pass before another ad is tried.
     */
    lateinit var mInterstitialAd2: InterstitialAd
    /**
     * Counts showings of mInterstitialAd since mInterstitialAd2 was last shown. When it exceeds 1,
     * rejouerl turns to mInterstitialAd2. Only a successful showing of mInterstitialAd2 sets it
     * back to 0.
     */
    var vid=0
    /**
     * Replays since the last ad. It starts at 1, so the first two replays reach 2 and then 3, and
     * the third replay to reach 3 or more tries an ad. It stays at 3 or more while no ad is
     * loaded, so each later replay tries again.
     */
    var jeux1=1
    /**
     * True while chronometre is running. It is nullable, but only ever assigned true or false,
     * and it is tested with `== true`.
     */
    var running:Boolean?=false
    /**
     * Numbers (1 to 36) of the cells currently showing the lit background. changeetat keeps it in
     * step with each button's drawable, and checkWinner treats an empty list as the win.
     */
    var allume = arrayListOf<Int>()
    /**
     * Filled by changeetat with each cell it turns off and cleared of each cell it turns on.
     * commencer clears it and then adds only cells 1 and 19 when they start unlit.
     */
    var Etteindre = arrayListOf<Int>()
    /**
     * Pool of cell numbers 1 to 18 that commencer draws the five starting lit cells from. Each
     * drawn value is removed, so no cell is picked twice.
     */
    var choixhaut = arrayListOf<Int>()
    /**
     * Pool of cell numbers 19 to 36 that commencer draws the four starting lit cells from, again
     * removing each value as it is drawn.
     */
    var choixbs = arrayListOf<Int>()
    /**
     * Sets up the layout, shows any saved best time, builds both interstitials, deals the first
     * board and loads the banner. setContentView must come first because commencer looks up the
     * grid buttons by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lespoules2)
        // The default of getString marks that no best time has been saved yet; in that case the
        // label keeps whatever text the layout gives it.
        val prefs=getSharedPreferences("use4", Context.MODE_PRIVATE)
        val sc= prefs.getString("monscorepoul36","rien")
        if(sc!="rien"){
            findViewById<TextView>(R.id.Scorepoul36).setText("Top Score : "+sc)
        }
        // mInterstitialAd2 is built before mInterstitialAd exists. Its listener reads
        // mInterstitialAd only when a callback fires, and that comes after onCreate has assigned
        // it.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // Both callbacks do the same thing: push the next ad three replays away and request fresh
        // copies of both interstitials, so whichever one rejouerl picks next has a chance to be
        // loaded.
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
            override fun onAdClosed() {
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        // Deals the first board. It must come after setContentView and touches no ad objects, so
        // its place among the ad setup calls does not matter.
        commencer()
        // Initialises the ads SDK with an id from resources before the banner and the first
        // interstitial are requested.
        MobileAds.initialize(applicationContext,getString(R.string.jwinadV))
        mAdView=findViewById(R.id.adViewn42)
        val adRequest:AdRequest=AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Mirrors the listener of mInterstitialAd2, except that jeux1 becomes 1, so the ad after
        // this one is due two replays later.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                jeux1=1
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
    }
    /**
     * Inflates the menu that holds the share entry handled in onOptionsItemSelected; returning
     * true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    /**
     * Only the sendm entry is handled here: it opens a chooser for a plain-text share of a
     * resource string. Every item, handled or not, is also passed to the superclass, and its
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== R.id.sendm){
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type= "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.envoies))
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Button handler for a new round. It stops the timer if a round is in progress, deals a fresh
     * board, and then may show an interstitial based on jeux1 and vid. Trace from launch: the
     * first two replays bring jeux1 to 2 and then 3. At 3, mInterstitialAd shows if loaded, jeux1
     * becomes 0 and vid becomes 1. After the next ad of that kind vid is 2, so the one after that
     * prefers mInterstitialAd2.
     */
    fun rejouerl(view: View){
        // running is true only after crono, so chronometre is non-null inside this branch.
        if(running==true){
            chronometre!!.stop()
            running=false
        }
        // commencer leaves the timer stopped and clic at 0, so the new round's time starts only at
        // its first press.
        commencer()
        jeux1++
        if(jeux1>=3){
            // Two or more showings of mInterstitialAd have happened since mInterstitialAd2 was
            // last shown, so mInterstitialAd2 gets the turn.
            if(vid>1){
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    // Only this branch sets vid back to 0. If mInterstitialAd is shown as the
                    // fallback below, vid stays above 1, and mInterstitialAd2 is tried again at
                    // the next due replay.
                    vid = 0
                    jeux1=0
                }
                else {
                    // mInterstitialAd2 is not ready, so it is requested again and mInterstitialAd
                    // is offered in its place for this replay.
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1=0
                    }
                    else {
                        // Neither ad is ready. jeux1 is left at 3 or more, so the very next replay
                        // tries again instead of waiting another cycle.
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            }
            else{
                // Normal case: show mInterstitialAd if ready and count the showing in vid, which
                // moves toward handing the next turn to mInterstitialAd2.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeux1=0
                    vid++
                }
                else {
                    // Not loaded: request it and leave jeux1 and vid unchanged, so the next replay
                    // checks again.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }
    /**
     * Starts chronometre from zero. The base is the current elapsedRealtime, so the display
     * starts at 00:00.
     */
    fun crono(){
        // The view is looked up on every call, so chronometre always refers to the chronometer in
        // the current layout.
        chronometre=findViewById(R.id.chronometerpoul36) //map the Chronometer object to its id in the layout
        chronometre!!.base = SystemClock.elapsedRealtime()
        chronometre!!.start()      // start the chronometer
        running = true
    }
    /**
     * Deals a new board: resets the click count, refills both draw pools, enables all 36 buttons,
     * picks nine distinct lit cells (five from 1 to 18 and four from 19 to 36) and paints every
     * button lit or unlit. It does not touch the timer; rejouerl stops it first.
     */
    fun commencer(){
        // With clic back at 0, the next Evlampe call starts chronometre again from zero.
        clic=0
        choixbs.clear()
        choixhaut.clear()
        for (ligne in 1..18) {
            choixhaut.add(ligne)
        }

        for (ligne in 19..36) {
            choixbs.add(ligne)
        }
        // Buttons may have been disabled by checkWinner at the end of the last round, so all 36
        // are enabled again here.
        findViewById<Button>(R.id.btn1).isEnabled = true
        findViewById<Button>(R.id.btn2).isEnabled = true
        findViewById<Button>(R.id.btn3).isEnabled = true
        findViewById<Button>(R.id.btn4).isEnabled = true
        findViewById<Button>(R.id.btn5).isEnabled = true
        findViewById<Button>(R.id.btn6).isEnabled = true
        findViewById<Button>(R.id.btn7).isEnabled = true
        findViewById<Button>(R.id.btn8).isEnabled = true
        findViewById<Button>(R.id.btn9).isEnabled = true
        findViewById<Button>(R.id.btn10).isEnabled = true
        findViewById<Button>(R.id.btn11).isEnabled = true
        findViewById<Button>(R.id.btn12).isEnabled = true
        findViewById<Button>(R.id.btn13).isEnabled = true
        findViewById<Button>(R.id.btn14).isEnabled = true
        findViewById<Button>(R.id.btn15).isEnabled = true
        findViewById<Button>(R.id.btn16).isEnabled = true
        findViewById<Button>(R.id.btn17).isEnabled = true
        findViewById<Button>(R.id.btn18).isEnabled = true
        findViewById<Button>(R.id.btn19).isEnabled = true
        findViewById<Button>(R.id.btn20).isEnabled = true
        findViewById<Button>(R.id.btn21).isEnabled = true
        findViewById<Button>(R.id.btn22).isEnabled = true
        findViewById<Button>(R.id.btn23).isEnabled = true
        findViewById<Button>(R.id.btn24).isEnabled = true
        findViewById<Button>(R.id.btn25).isEnabled = true
        findViewById<Button>(R.id.btn26).isEnabled = true
        findViewById<Button>(R.id.btn27).isEnabled = true
        findViewById<Button>(R.id.btn28).isEnabled = true
        findViewById<Button>(R.id.btn29).isEnabled = true
        findViewById<Button>(R.id.btn30).isEnabled = true
        findViewById<Button>(R.id.btn31).isEnabled = true
        findViewById<Button>(R.id.btn32).isEnabled = true
        findViewById<Button>(R.id.btn33).isEnabled = true
        findViewById<Button>(R.id.btn34).isEnabled = true
        findViewById<Button>(R.id.btn35).isEnabled = true
        findViewById<Button>(R.id.btn36).isEnabled = true
        // Both state lists are emptied before the draw, so no cell carries over from the previous
        // board.
        allume.clear()
        Etteindre.clear()
        // Each pass picks a random index into what is left of the pool. For example, pass one
        // picks from 18 values and pass five from 14, leaving 13 in choixhaut.
        for (ligne in 1..5) {
            val r = Random()
            val randindex = r.nextInt(choixhaut.size)
            val yosid = choixhaut[randindex]
            // On a list of Int, remove with an Int value removes that element, not the element at
            // that index. Taking the drawn value out of the pool is what keeps the nine lit cells
            // distinct.
            choixhaut.remove(yosid)
            allume.add(yosid)
        }
        // Same draw for the lower half: four distinct cells from 19 to 36, so allume holds exactly
        // nine numbers once both loops finish.
        for (ligne in 1..4) {
            val r = Random()
            val randindex = r.nextInt(choixbs.size)
            val yosid = choixbs[randindex]
            choixbs.remove(yosid)
            allume.add(yosid)
        }
        // Paints each button from allume: the lit drawable for drawn cells and the unlit one for
        // all others. This overwrites whatever the previous round left on screen.
        for (ligne in 1..36) {
            if (ligne== 1){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn1).setBackgroundResource(R.drawable.on)
                }
                else {
                    Etteindre.add(ligne)
                    findViewById<Button>(R.id.btn1).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 2){
                if (allume.contains(ligne)) {
                    findViewById<Button>(R.id.btn2).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn2).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 3){
                if (allume.contains(ligne)) {
                    findViewById<Button>(R.id.btn3).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn3).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 4){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn4).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn4).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 5){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn5).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn5).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 6){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn6).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn6).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 7){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn7).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn7).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 8){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn8).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn8).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 9){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn9).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn9).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 10){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn10).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn10).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 11){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn11).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn11).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 12){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn12).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn12).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 13){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn13).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn13).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 14){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn14).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn14).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 15){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn15).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn15).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 16){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn16).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn16).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 17){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn17).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn17).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 18){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn18).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn18).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 19){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn19).setBackgroundResource(R.drawable.on)
                }
                else {
                    Etteindre.add(ligne)
                    findViewById<Button>(R.id.btn19).setBackgroundResource(R.drawable.off1)
                }
            }
            if (ligne== 20){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn20).setBackgroundResource(R.drawable.on)
                }
                else {
                    findViewById<Button>(R.id.btn20).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 21){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn21).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn21).setBackgroundResource(R.drawable.off1)

                }
            }
            if(ligne== 22){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn22).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn22).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 23){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn23).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn23).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 24){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn24).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn24).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 25){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn25).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn25).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 26){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn26).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn26).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 27){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn27).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn27).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 28){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn28).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn28).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 29){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn29).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn29).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 30){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn30).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn30).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 31){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn31).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn31).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 32){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn32).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn32).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 33){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn33).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn33).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 34){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn34).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn34).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 35){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn35).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn35).setBackgroundResource(R.drawable.off1)
                }
            }
            if(ligne== 36){
                if (allume.contains(ligne)) {

                    findViewById<Button>(R.id.btn36).setBackgroundResource(R.drawable.on)

                }
                else {
                    findViewById<Button>(R.id.btn36).setBackgroundResource(R.drawable.off1)
                }
            }
        }

    }
    /**
     * Click handler shared by all 36 grid buttons. On the first press of a round it starts the
     * timer. It then flips the pressed cell and every cell next to it, including diagonals, within
     * a 6-wide grid numbered row by row, and finally checks for a win. Example: pressing 9 (row 2,
     * column 3) flips 2, 3, 4, 8, 9, 10, 14, 15 and 16. If allume was [3, 9, 20], it becomes [20,
     * 2, 4, 8, 10, 14, 15, 16].
     */
    fun Evlampe(view: View){
        // Ensures crono runs only once per round, so the timer measures from the first move, not
        // from when the board was dealt.
        if(clic==0){
            crono()
            clic+=1
        }
        // Each btnN local holds just the id of that view. The chain below compares the pressed
        // view's id against them to pick a branch. A view that is none of the 36 matches no branch
        // and only reaches checkWinner.
        val butt: Int =view.id
        val btn1 = findViewById<Button>(R.id.btn1).id
        val btn2 = findViewById<Button>(R.id.btn2).id
        val btn3 = findViewById<Button>(R.id.btn3).id
        val btn4 = findViewById<Button>(R.id.btn4).id
        val btn5 = findViewById<Button>(R.id.btn5).id
        val btn6 = findViewById<Button>(R.id.btn6).id
        val btn7 = findViewById<Button>(R.id.btn7).id
        val btn8 = findViewById<Button>(R.id.btn8).id
        val btn9 = findViewById<Button>(R.id.btn9).id
        val btn10 = findViewById<Button>(R.id.btn10).id
        val btn11 = findViewById<Button>(R.id.btn11).id
        val btn12 = findViewById<Button>(R.id.btn12).id
        val btn13 = findViewById<Button>(R.id.btn13).id
        val btn14 = findViewById<Button>(R.id.btn14).id
        val btn15 = findViewById<Button>(R.id.btn15).id
        val btn16 = findViewById<Button>(R.id.btn16).id
        val btn17 = findViewById<Button>(R.id.btn17).id
        val btn18 = findViewById<Button>(R.id.btn18).id
        val btn19 = findViewById<Button>(R.id.btn19).id
        val btn20 = findViewById<Button>(R.id.btn20).id
        val btn21 = findViewById<Button>(R.id.btn21).id
        val btn22 = findViewById<Button>(R.id.btn22).id
        val btn23 = findViewById<Button>(R.id.btn23).id
        val btn24 = findViewById<Button>(R.id.btn24).id
        val btn25 = findViewById<Button>(R.id.btn25).id
        val btn26 = findViewById<Button>(R.id.btn26).id
        val btn27 = findViewById<Button>(R.id.btn27).id
        val btn28 = findViewById<Button>(R.id.btn28).id
        val btn29 = findViewById<Button>(R.id.btn29).id
        val btn30 = findViewById<Button>(R.id.btn30).id
        val btn31 = findViewById<Button>(R.id.btn31).id
        val btn32 = findViewById<Button>(R.id.btn32).id
        val btn33 = findViewById<Button>(R.id.btn33).id
        val btn34 = findViewById<Button>(R.id.btn34).id
        val btn35 = findViewById<Button>(R.id.btn35).id
        val btn36 = findViewById<Button>(R.id.btn36).id

        // Corner cell: only four cells exist in its 3-by-3 block (1, 2, 7, 8). The order of the
        // changeetat calls within a branch does not matter, because each cell is flipped once.
        if (butt == btn1) {
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(1,findViewById<Button>(R.id.btn1))
            changeetat(7,findViewById<Button>(R.id.btn7))
            changeetat(8,findViewById<Button>(R.id.btn8))
        }
        else if (butt == btn2) {
            changeetat(7,findViewById<Button>(R.id.btn7))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(1,findViewById<Button>(R.id.btn1))
        }
        else if (butt == btn3) {
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(9,findViewById<Button>(R.id.btn9))
        }
        else if (butt == btn4) {
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(9,findViewById<Button>(R.id.btn9))
        }
        else if (butt == btn5) {
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(6,findViewById<Button>(R.id.btn6))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
        }
        else if (butt == btn6) {
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(6,findViewById<Button>(R.id.btn6))
        }
        else if (butt == btn7) {
            changeetat(1,findViewById<Button>(R.id.btn1))
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(7,findViewById<Button>(R.id.btn7))
        }
        else if (butt == btn8) {
            changeetat(1,findViewById<Button>(R.id.btn1))
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(7,findViewById<Button>(R.id.btn7))
        }
        else if (butt == btn9) {
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(2,findViewById<Button>(R.id.btn2))
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
        }
        else if (butt == btn10) {
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(3,findViewById<Button>(R.id.btn3))
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(15,findViewById<Button>(R.id.btn15))
        }
        else if (butt == btn11) {
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
            changeetat(4,findViewById<Button>(R.id.btn4))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(6,findViewById<Button>(R.id.btn6))
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(18,findViewById<Button>(R.id.btn18))
        }
        else if (butt == btn12) {
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
            changeetat(6,findViewById<Button>(R.id.btn6))
            changeetat(5,findViewById<Button>(R.id.btn5))
            changeetat(18,findViewById<Button>(R.id.btn18))
            changeetat(17,findViewById<Button>(R.id.btn17))
        }
        else if (butt == btn13) {
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(7,findViewById<Button>(R.id.btn7))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(20,findViewById<Button>(R.id.btn20))
        }
        else if (butt == btn14) {
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(7,findViewById<Button>(R.id.btn7))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(20,findViewById<Button>(R.id.btn20))
        }
        else if (butt == btn15) {
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(8,findViewById<Button>(R.id.btn8))
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(20,findViewById<Button>(R.id.btn20))
        }
        else if (butt == btn16) {
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(9,findViewById<Button>(R.id.btn9))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(23,findViewById<Button>(R.id.btn23))
        }
        else if (butt == btn17) {
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(18,findViewById<Button>(R.id.btn18))
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(10,findViewById<Button>(R.id.btn10))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(24,findViewById<Button>(R.id.btn24))
        }
        else if (butt == btn18) {
            changeetat(18,findViewById<Button>(R.id.btn18))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(11,findViewById<Button>(R.id.btn11))
            changeetat(12,findViewById<Button>(R.id.btn12))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(24,findViewById<Button>(R.id.btn24))
        }
        else if (butt == btn19) {
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(20,findViewById<Button>(R.id.btn20))
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(26,findViewById<Button>(R.id.btn26))
        }
        else if (butt == btn20) {
            changeetat(13,findViewById<Button>(R.id.btn13))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(20,findViewById<Button>(R.id.btn20))
        }
        else if (butt == btn21) {
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(14,findViewById<Button>(R.id.btn14))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(20,findViewById<Button>(R.id.btn20))
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(21,findViewById<Button>(R.id.btn21))
        }
        else if (butt == btn22) {
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(15,findViewById<Button>(R.id.btn15))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(22,findViewById<Button>(R.id.btn22))
        }
        else if (butt == btn23) {
            changeetat(16,findViewById<Button>(R.id.btn16))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(18,findViewById<Button>(R.id.btn18))
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(24,findViewById<Button>(R.id.btn24))
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(30,findViewById<Button>(R.id.btn30))
            changeetat(23,findViewById<Button>(R.id.btn23))
        }
        else if (butt == btn24) {
            changeetat(24,findViewById<Button>(R.id.btn24))
            changeetat(18,findViewById<Button>(R.id.btn18))
            changeetat(17,findViewById<Button>(R.id.btn17))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(30,findViewById<Button>(R.id.btn30))
        }
        else if (butt == btn25) {
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(20,findViewById<Button>(R.id.btn20))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(31,findViewById<Button>(R.id.btn31))
            changeetat(32,findViewById<Button>(R.id.btn32))
        }
        else if (butt == btn26) {
            changeetat(19,findViewById<Button>(R.id.btn19))
            changeetat(20,findViewById<Button>(R.id.btn20))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(31,findViewById<Button>(R.id.btn31))
            changeetat(32,findViewById<Button>(R.id.btn32))
            changeetat(33,findViewById<Button>(R.id.btn33))
            changeetat(26,findViewById<Button>(R.id.btn26))
        }
        else if (butt == btn27) {
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(20,findViewById<Button>(R.id.btn20))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(32,findViewById<Button>(R.id.btn32))
            changeetat(33,findViewById<Button>(R.id.btn33))
            changeetat(27,findViewById<Button>(R.id.btn27))
        }
        else if (butt == btn28) {
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(21,findViewById<Button>(R.id.btn21))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(33,findViewById<Button>(R.id.btn33))
            changeetat(28,findViewById<Button>(R.id.btn28))
        }
        else if (butt == btn29) {
            changeetat(22,findViewById<Button>(R.id.btn22))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(24,findViewById<Button>(R.id.btn24))
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(30,findViewById<Button>(R.id.btn30))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(36,findViewById<Button>(R.id.btn36))
            changeetat(29,findViewById<Button>(R.id.btn29))
        }
        else if (butt == btn30) {
            changeetat(30,findViewById<Button>(R.id.btn30))
            changeetat(23,findViewById<Button>(R.id.btn23))
            changeetat(24,findViewById<Button>(R.id.btn24))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(36,findViewById<Button>(R.id.btn36))
        }
        else if (butt == btn31) {
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(32,findViewById<Button>(R.id.btn32))
            changeetat(31,findViewById<Button>(R.id.btn31))
        }
        else if (butt == btn32) {
            changeetat(25,findViewById<Button>(R.id.btn25))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(33,findViewById<Button>(R.id.btn33))
            changeetat(31,findViewById<Button>(R.id.btn31))
            changeetat(32,findViewById<Button>(R.id.btn32))
        }
        else if (butt == btn33) {
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(26,findViewById<Button>(R.id.btn26))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(32,findViewById<Button>(R.id.btn32))
            changeetat(33,findViewById<Button>(R.id.btn33))
        }
        else if (butt == btn34) {
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(27,findViewById<Button>(R.id.btn27))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(33,findViewById<Button>(R.id.btn33))
        }
        else if (butt == btn35) {
            changeetat(28,findViewById<Button>(R.id.btn28))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(30,findViewById<Button>(R.id.btn30))
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(34,findViewById<Button>(R.id.btn34))
            changeetat(36,findViewById<Button>(R.id.btn36))
        }
        else if (butt == btn36) {
            changeetat(35,findViewById<Button>(R.id.btn35))
            changeetat(29,findViewById<Button>(R.id.btn29))
            changeetat(30,findViewById<Button>(R.id.btn30))
            changeetat(36,findViewById<Button>(R.id.btn36))
        }

        // Runs after all the flips of this press, so a win is seen only when the whole move leaves
        // no cell lit.
        checkWinner()

    }

    /**
     * Flips one cell. If i is in allume it is removed, added to Etteindre and given the unlit
     * drawable; otherwise the reverse. Example: with allume [4, 9], changeetat(9, btn9) paints
     * btn9 unlit, leaves allume [4] and adds 9 to Etteindre. The caller must pass the button that
     * matches i, since the list and the drawable are updated together.
     */
    fun changeetat(i: Int, bu: Button) {
        if (allume.contains(i)) {

            bu.setBackgroundResource(R.drawable.off1)
            Etteindre.add(i)
            allume.remove(i)
            }
        else {

            // The lit branch takes i out of Etteindre before adding it to allume, so a cell is not
            // kept in both lists.
            Etteindre.remove(i)
            allume.add(i)
            bu.setBackgroundResource(R.drawable.on)
            }
    }

    /**
     * Does nothing until allume is empty. On a win it stops the timer, saves the time if it beats
     * the stored one, shows a message, plays a sound and disables the grid until rejouerl deals a
     * new board.
     */
    fun checkWinner() {
        if (allume.size==0) {
            // chronometre is set here because checkWinner is reached only through Evlampe, which
            // calls crono on the first press.
            chronometre!!.stop()
            // With running false, the next rejouerl call skips stopping the chronometer, which is
            // already stopped here.
            running = false
            // Same preferences file and key that onCreate reads, so a new best time shows up on
            // the next launch as well as in the label below.
            val prefs=getSharedPreferences("use4", Context.MODE_PRIVATE)
            val sc= prefs.getString("monscorepoul36","rien")
            if(sc!="rien"){
                // The stored and current times are compared as text, character by character.
                // Example: "00:58" against stored "01:03" differs first at the second character,
                // where '0' is less than '1', so the result is negative and 00:58 replaces the
                // record. An equal time gives 0 and is not saved.
                if((chronometre!!.text.toString()).compareTo(sc)<0){
                    val editor=prefs.edit()
                    editor.putString("monscorepoul36",chronometre!!.text.toString())
                    editor.apply()
                    findViewById<TextView>(R.id.Scorepoul36).setText("Top Score : "+chronometre!!.text.toString())
                }
            }
            else{
                // No time has been stored yet, so the first finished round always becomes the best
                // time.
                val editor=prefs.edit()
                editor.putString("monscorepoul36",chronometre!!.text.toString())
                editor.apply()
                findViewById<TextView>(R.id.Scorepoul36).setText("Top Score : "+chronometre!!.text.toString())
            }
            Toast.makeText( this,"you are the winner",Toast.LENGTH_SHORT).show()
            // Each win creates its own player and releases it once playback completes, so players
            // from repeated wins are freed as they finish.
            val mp = MediaPlayer.create(this, R.raw.howa)
            mp.start()
            mp.setOnCompletionListener { it.release() }
            // Disabling every grid button stops further presses from flipping cells or reaching
            // checkWinner again after the win. commencer is the only shown code that enables them
            // again.
            findViewById<Button>(R.id.btn1).isEnabled = false
            findViewById<Button>(R.id.btn2).isEnabled = false
            findViewById<Button>(R.id.btn3).isEnabled = false
            findViewById<Button>(R.id.btn4).isEnabled = false
            findViewById<Button>(R.id.btn5).isEnabled = false
            findViewById<Button>(R.id.btn6).isEnabled = false
            findViewById<Button>(R.id.btn7).isEnabled = false
            findViewById<Button>(R.id.btn8).isEnabled = false
            findViewById<Button>(R.id.btn9).isEnabled = false
            findViewById<Button>(R.id.btn10).isEnabled = false
            findViewById<Button>(R.id.btn11).isEnabled = false
            findViewById<Button>(R.id.btn12).isEnabled = false
            findViewById<Button>(R.id.btn13).isEnabled = false
            findViewById<Button>(R.id.btn14).isEnabled = false
            findViewById<Button>(R.id.btn15).isEnabled = false
            findViewById<Button>(R.id.btn16).isEnabled = false
            findViewById<Button>(R.id.btn17).isEnabled = false
            findViewById<Button>(R.id.btn18).isEnabled = false
            findViewById<Button>(R.id.btn19).isEnabled = false
            findViewById<Button>(R.id.btn20).isEnabled = false
            findViewById<Button>(R.id.btn21).isEnabled = false
            findViewById<Button>(R.id.btn22).isEnabled = false
            findViewById<Button>(R.id.btn23).isEnabled = false
            findViewById<Button>(R.id.btn24).isEnabled = false
            findViewById<Button>(R.id.btn25).isEnabled = false
            findViewById<Button>(R.id.btn26).isEnabled = false
            findViewById<Button>(R.id.btn27).isEnabled = false
            findViewById<Button>(R.id.btn28).isEnabled = false
            findViewById<Button>(R.id.btn29).isEnabled = false
            findViewById<Button>(R.id.btn30).isEnabled = false
            findViewById<Button>(R.id.btn31).isEnabled = false
            findViewById<Button>(R.id.btn32).isEnabled = false
            findViewById<Button>(R.id.btn33).isEnabled = false
            findViewById<Button>(R.id.btn34).isEnabled = false
            findViewById<Button>(R.id.btn35).isEnabled = false
            findViewById<Button>(R.id.btn36).isEnabled = false
        }
    }
}
