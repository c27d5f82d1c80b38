/*
 * Runs a memory round in one activity. remplir deals five drawables in random order onto buttons
 * 1–5, covers them after two seconds with a timer, then deals the same five in a new random order
 * onto choice buttons 11–15 and enables them. Each press handled by games copies the pressed
 * choice's image into the next answer slot (buttons 6–10, chosen by the counter reponse), and the
 * fifth press calls checkgagne, which compares the picks with the dealt order, shows a toast and
 * uncovers the dealt row. Func_retour steps reponse back one slot, and Repeterj resets and deals
 * again, showing an interstitial ad every few rounds; a banner ad and a share menu sit alongside.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import java.util.ArrayList
import java.util.Random

class img5choi5 : AppCompatActivity()  {
    lateinit var mAdView: AdView
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * yosid1..yosid5 hold the dealt order left to right; checkgagne uses them to uncover buttons
     * 1–5 after the fifth pick.
     */
    var yosid1 = 0
    var yosid2 = 0
    var yosid3 = 0
    var yosid4 = 0
    var yosid5 = 0
    /**
     * Pool the hidden order is drawn from; remplir fills it with the five images and empties it
     * one random draw at a time, so each image is dealt exactly once.
     */
    var choiximage = ArrayList<Int>()
    /**
     * Index of the answer slot the next pick fills, 1 to 5; games raises it after every press,
     * Func_retour lowers it, and Repeterj sets it back to 1.
     */
    var reponse = 1
    /**
     * Counts rounds since the last interstitial; Repeterj raises it and tries to show the ad once
     * it reaches 3, and the ad listener sets it back to 1.
     */
    var jeux1 = 1
    var img1 = R.drawable.banana
    var img2 = R.drawable.aghsay
    var img3 = R.drawable.orange
    val img4 = R.drawable.apple
    var img5 = R.drawable.br9o9
    /**
     * img_chng1..img_chng5 record which image the timer put on choice buttons 11–15, so games can
     * map a pressed button to its image; the starting values are replaced before those buttons are
     * enabled.
     */
    var img_chng1 =  R.drawable.off1
    var img_chng2 = R.drawable.on
    var img_chng3 = R.drawable.orange
    var img_chng4 = R.drawable.banana
    var img_chng5 = R.drawable.off1
    /**
     * Cover image for the shown row once the two seconds pass, and for the choice row until it is
     * dealt.
     */
    var imgfr = R.drawable.point
    /**
     * sonch1..sonch5 get the same values as yosid1..yosid5 and are the targets checkgagne compares
     * against; the starting drawables are overwritten in every remplir.
     */
    var sonch1 = R.drawable.off
    var sonch2 = R.drawable.on
    var sonch3 = R.drawable.orange
    var sonch4 = R.drawable.orange
    var sonch5 = R.drawable.orange
    /**
     * monchoi1..monchoi5 hold the player's picks for slots 1–5, written by games.
     */
    var monchoi1 = R.drawable.banana
    var monchoi2 = R.drawable.banana
    var monchoi3 = R.drawable.banana
    var monchoi4 = R.drawable.banana
    var monchoi5 = R.drawable.banana
    /**
     * Collects each image as it is dealt to the shown row; Repeterj clears it between rounds.
     */
    var dejachoisi = ArrayList<Int>()
    /**
     * Pool for the choice row; as a val it is the same list every round, refilled by remplir and
     * emptied again by the timer's five draws.
     */
    val changeimg = ArrayList<Int>()
    /**
     * remplir runs right after setContentView because it looks up the layout's buttons; the ad
     * setup that follows does not touch the game state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.img5choi5)
        remplir()

        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adView55)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.jakhatr))
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // After the interstitial is closed, or the user leaves the app through it, the round
        // counter restarts at 1 and a new ad is requested so one can be ready the next time
        // Repeterj tries to show it.
        mInterstitialAd.setAdListener(object: AdListener() {
            override fun onAdLeftApplication(){
                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed(){
                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        } )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    /**
     * Only the share item gets its own handling; every item still goes to the superclass, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.sendm -> {
                // Opens a chooser to send the text of the envoies string as plain text.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = getString(R.string.envoies)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share via"))

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deals a new round. It expects reponse at 1 and the answer slots cleared, which Repeterj does
     * first. The choice buttons and replay button stay disabled until the timer deals the choice
     * row, so no pick can be made while the shown row is visible.
     */
    fun remplir() {
        val bt1:Button  = findViewById(R.id.button1)
        val bt2:Button  = findViewById(R.id.button2)
        val bt3:Button  = findViewById(R.id.button3)
        val bt4:Button  = findViewById(R.id.button4)
        val bt5:Button  = findViewById(R.id.button5)
        val btrej:Button = findViewById(R.id.btn_rejouer5v)

        val bt11:Button  = findViewById(R.id.button11)
        val bt12:Button  = findViewById(R.id.button12)
        val bt13:Button  = findViewById(R.id.button13)
        val bt14:Button  = findViewById(R.id.button14)
        val bt15:Button  = findViewById(R.id.button15)

        bt11.setBackgroundResource(imgfr)
        bt12.setBackgroundResource(imgfr)
        bt13.setBackgroundResource(imgfr)
        bt14.setBackgroundResource(imgfr)
        bt15.setBackgroundResource(imgfr)

        bt11.setEnabled(false)
        bt12.setEnabled(false)
        bt13.setEnabled(false)
        bt14.setEnabled(false)
        bt15.setEnabled(false)
        btrej.setEnabled(false)

        // Both pools get the same five images; with five distinct resources, removing by value
        // takes out exactly the drawn one.
        choiximage.add(img1)
        choiximage.add(img2)
        choiximage.add(img3)
        choiximage.add(img4)
        choiximage.add(img5)
        changeimg.add(img1)
        changeimg.add(img2)
        changeimg.add(img3)
        changeimg.add(img4)
        changeimg.add(img5)
        // Back is enabled at once, but it only acts once reponse is 2 or more.
        val retour:Button  = findViewById(R.id.btn_retour)
        retour.setEnabled(true)

        // i1 counts positions 1 to 5. nextInt(size) gives an index into what is left: with 5
        // images it yields 0–4, and if 2 is drawn the third image goes to this position and the
        // next draw is from the remaining 4.
        var i1 = 1
        while (true) {
            val r = Random()
            val randindex: Int = r.nextInt(choiximage.size)
            val yosid:Int = choiximage.get(randindex)
            dejachoisi.add(yosid)
            choiximage.remove(yosid)
            when (i1) {
                1 -> { yosid1 = yosid
                    sonch1 = yosid
                    bt1.setBackgroundResource(yosid)}
                2 -> { bt2.setBackgroundResource(yosid)
                    yosid2 = yosid
                    sonch2 = yosid
                }
                3 -> { bt3.setBackgroundResource(yosid)
                    yosid3 = yosid
                    sonch3 = yosid
                }
                4 -> { bt4.setBackgroundResource(yosid)
                    yosid4 = yosid
                    sonch4 = yosid
                }
                5 -> { bt5.setBackgroundResource(yosid)
                    yosid5 = yosid
                    sonch5 = yosid
                }
            }
            // After the fifth position is dealt the loop ends, and the timer leaves the row
            // visible for two seconds; onTick is empty because only the end of the countdown
            // matters.
            if (i1 == 5) {

                object : CountDownTimer(2000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {}

                    /**
                     * Runs on the main thread once the two seconds are up: it covers the shown
                     * row, deals the choice row the same way, then unlocks picking and replay.
                     */
                    override fun onFinish() {
                        bt1.setBackgroundResource(imgfr)
                        bt2.setBackgroundResource(imgfr)
                        bt3.setBackgroundResource(imgfr)
                        bt4.setBackgroundResource(imgfr)
                        bt5.setBackgroundResource(imgfr)

                        // prend le num image
                        var i:Int = 1

                        while (true) {
                                val r = Random()
                                val randindex1: Int = r.nextInt(changeimg.size)
                                val yosidimg:Int = changeimg.get(randindex1)
                                changeimg.remove(yosidimg)

                            // i selects which choice button, 11 to 15, gets this draw, and
                            // img_chng records it for games.
                            if (i == 1) {
                                bt11.setBackgroundResource(yosidimg)
                                 img_chng1 = yosidimg
                            }
                            if (i == 2) {
                                bt12.setBackgroundResource(yosidimg)
                                img_chng2 = yosidimg
                            }
                            if (i == 3) {
                                bt13.setBackgroundResource(yosidimg)
                                img_chng3 = yosidimg
                            }
                            if (i == 4) {
                                bt14.setBackgroundResource(yosidimg)
                                img_chng4 = yosidimg
                            }
                            if (i == 5) {
                                bt15.setBackgroundResource(yosidimg)
                                img_chng5 = yosidimg
                            }
                            changeimg.remove(yosidimg)
                            if (i == 5) {
                                break
                            }
                            i++
                        }

                        bt11.setEnabled(true)
                        bt12.setEnabled(true)
                        bt13.setEnabled(true)
                        bt14.setEnabled(true)
                        bt15.setEnabled(true)
                        btrej.setEnabled(true)
                    }
                }.start()
                break
            }
            i1++
        }
    }

    /**
     * Handles a press on a choice button. The image recorded for that button goes into the answer
     * slot chosen by reponse: with reponse 3, a press on button 13 puts img_chng3 on button 8 and
     * into monchoi3. A press from any other view fills no slot but still advances reponse.
     */
    fun games(view: View) {
        val bt6:Button  = findViewById(R.id.button6)
        val bt7:Button  = findViewById(R.id.button7)
        val bt8:Button  = findViewById(R.id.button8)
        val bt9:Button  = findViewById(R.id.button9)
        val bt10:Button  = findViewById(R.id.button10)

        when (reponse) {
            1 -> { when (view.getId()) {
                R.id.button11 ->  {  bt6.setBackgroundResource(img_chng1)
                                     monchoi1 = img_chng1}
                R.id.button12 ->  {  bt6.setBackgroundResource(img_chng2)
                                     monchoi1 = img_chng2}
                R.id.button13 ->  {  bt6.setBackgroundResource(img_chng3)
                                     monchoi1 = img_chng3}
                R.id.button14 ->  {  bt6.setBackgroundResource(img_chng4)
                                     monchoi1 = img_chng4}
                R.id.button15 ->  {  bt6.setBackgroundResource(img_chng5)
                                     monchoi1 = img_chng5}
            } }
            2 -> { when (view.getId()) {
                R.id.button11 ->  {  bt7.setBackgroundResource(img_chng1)
                                    monchoi2 = img_chng1}
                R.id.button12 ->  {  bt7.setBackgroundResource(img_chng2)
                                    monchoi2 = img_chng2}
                R.id.button13 ->  {  bt7.setBackgroundResource(img_chng3)
                                    monchoi2 = img_chng3}
                R.id.button14 ->  {  bt7.setBackgroundResource(img_chng4)
                                    monchoi2 = img_chng4}
                R.id.button15 ->  {  bt7.setBackgroundResource(img_chng5)
                                    monchoi2 = img_chng5}
            } }
            3 -> { when (view.getId()) {
                R.id.button11 ->  {  bt8.setBackgroundResource(img_chng1)
                                   monchoi3 = img_chng1}
                R.id.button12 ->  {  bt8.setBackgroundResource(img_chng2)
                                   monchoi3 = img_chng2}
                R.id.button13 ->  {  bt8.setBackgroundResource(img_chng3)
                                   monchoi3 = img_chng3}
                R.id.button14 ->  {  bt8.setBackgroundResource(img_chng4)
                                   monchoi3 = img_chng4}
                R.id.button15 ->  {  bt8.setBackgroundResource(img_chng5)
                                   monchoi3 = img_chng5}
            } }
            4 -> { when (view.getId()) {
                R.id.button11 ->  {  bt9.setBackgroundResource(img_chng1)
                                   monchoi4 = img_chng1}
                R.id.button12 ->  {  bt9.setBackgroundResource(img_chng2)
                                   monchoi4 = img_chng2}
                R.id.button13 ->  {  bt9.setBackgroundResource(img_chng3)
                                   monchoi4 = img_chng3}
                R.id.button14 ->  {  bt9.setBackgroundResource(img_chng4)
                                   monchoi4 = img_chng4}
                R.id.button15 ->  {  bt9.setBackgroundResource(img_chng5)
                                   monchoi4 = img_chng5}
            } }
            5 -> { when (view.getId()) {
                R.id.button11 ->  { bt10.setBackgroundResource(img_chng1)
                monchoi5 = img_chng1}
                R.id.button12 ->  { bt10.setBackgroundResource(img_chng2)
                monchoi5 = img_chng2}
                R.id.button13 ->  { bt10.setBackgroundResource(img_chng3)
                monchoi5 = img_chng3}
                R.id.button14 ->  { bt10.setBackgroundResource(img_chng4)
                monchoi5 = img_chng4}
                R.id.button15 ->  { bt10.setBackgroundResource(img_chng5)
                monchoi5 = img_chng5}
            } }
        }

        // The fifth pick ends the round; reponse then becomes 6, which matches no slot, so later
        // presses fill nothing and the check does not run again.
        if (reponse == 5)  {  // verifi gagne ou perdu

            checkgagne()
        }
        reponse++
    }

    /**
     * The player wins only if all five picks equal the dealt images in the same positions; any
     * mismatch shows the other toast. Either way, buttons 1–5 are then uncovered to show the dealt
     * order.
     */
    fun checkgagne() {
        val retour: Button = findViewById(R.id.btn_retour)
        retour.setEnabled(true)
        if ((monchoi1==sonch1) && (monchoi2==sonch2) && (monchoi3==sonch3) && (monchoi4==sonch4) && (monchoi5==sonch5) ) {
            Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()

        } else {
            Toast.makeText(this, "Next time", Toast.LENGTH_SHORT).show()

        }

        val bt1:Button  = findViewById(R.id.button1)
        val bt2:Button  = findViewById(R.id.button2)
        val bt3:Button  = findViewById(R.id.button3)
        val bt4:Button  = findViewById(R.id.button4)
        val bt5:Button  = findViewById(R.id.button5)
        bt1.setBackgroundResource(yosid1)
        bt2.setBackgroundResource(yosid2)
        bt3.setBackgroundResource(yosid3)
        bt4.setBackgroundResource(yosid4)
        bt5.setBackgroundResource(yosid5)
    }

    /**
     * Starts a new round: resets the slot index, empties the pools, whitens the answer slots and
     * deals again. jeux1 goes from 1 to 2 on the first replay and to 3 on the second, when the ad
     * is shown if loaded. If it is not loaded, the counter moves up once more and a new load is
     * requested, so later replays keep trying.
     */
    fun Repeterj( view: View) {
        reponse = 1
        choiximage.clear()
        dejachoisi.clear()
        val bt6: Button = findViewById(R.id.button6)
        val bt7: Button = findViewById(R.id.button7)
        val bt8: Button = findViewById(R.id.button8)
        val bt9: Button = findViewById(R.id.button9)
        val bt10: Button = findViewById(R.id.button10)
        bt6.setBackgroundColor(Color.WHITE)
        bt7.setBackgroundColor(Color.WHITE)
        bt8.setBackgroundColor(Color.WHITE)
        bt9.setBackgroundColor(Color.WHITE)
        bt10.setBackgroundColor(Color.WHITE)
        remplir()
        jeux1++
        if (jeux1 >= 3) {
            if (mInterstitialAd.isLoaded())
                mInterstitialAd.show()
            else{
                jeux1++
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

    }

    /**
     * Undoes the latest pick by whitening its slot and stepping reponse back one; that slot's
     * monchoi keeps its value until the next pick overwrites it. The checks run in rising order,
     * so only one fires: with reponse 4, button 8 is whitened and reponse drops to 3, which no
     * later check matches. At 1, and at 6 after the round is over, nothing happens.
     */
    fun Func_retour(view: View) {

        val bt6: Button = findViewById(R.id.button6)
        val bt7: Button = findViewById(R.id.button7)
        val bt8: Button = findViewById(R.id.button8)
        val bt9: Button = findViewById(R.id.button9)

        if (reponse == 2) {
            bt6.setBackgroundColor(Color.WHITE)
            reponse--
        }
        if (reponse == 3) {
            bt7.setBackgroundColor(Color.WHITE)
            reponse--
        }
        if (reponse == 4) {
            bt8.setBackgroundColor(Color.WHITE)
            reponse--
        }
        if (reponse == 5) {
            bt9.setBackgroundColor(Color.WHITE)
            reponse--
        }
    }


}
