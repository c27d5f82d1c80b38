/*
 * Runs a memory round: three of four image drawables are shown on bt1..bt3 in random order and
 * hidden after three seconds. The player then rebuilds the order by tapping four shuffled choice
 * buttons. remplir deals the round and starts a CountDownTimer whose onFinish shuffles the choices
 * and enables input. games fills answer slots bt4..bt6 in turn through the shared counter reponse
 * and calls checkgagne on the third pick. Func_retour steps reponse back to undo a pick, and
 * Repeterj resets state, deals again and decides whether to show one of two interstitial ads using
 * jeux1 and vid, which the ad listeners also reset.
 */
package com.valdatro.gamesmath

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

class Math2 : AppCompatActivity() {

    /**
     * Position, 1 to 4 within img1..img4, of the image dealt to slot 1, 2 or 3; null until remplir
     * sets it.
     */
    var numimg1: Int? = null
    var numimg2: Int? = null
    var numimg3: Int? = null

    /**
     * Count of plain interstitial ads shown since the second ad last showed; once above 1,
     * Repeterj tries mInterstitialAd2 first.
     */
    var vid=0
    /**
     * Images dealt to bt1..bt3, kept so checkgagne can reveal the sequence again after the timer
     * covered it.
     */
    var yosid1 =0
    var yosid2 =0
    var yosid3 =0
    /**
     * Pool for dealing the sequence; remplir adds the four images and removes each pick, so the
     * three slots get distinct images. Repeterj clears it before remplir refills it.
     */
    var choiximage= ArrayList<Int>()
    /**
     * Which answer slot the next choice tap fills: 1 is bt4, 2 is bt5, 3 is bt6. Values above 3
     * match no branch in games, so later taps only keep raising it until Repeterj resets it to 1.
     */
    var reponse = 1
    /**
     * Rounds counted toward the next ad. It starts at 1, Repeterj adds one per new round and tries
     * an ad once it reaches 3; closing the plain ad sets it to 1 and closing the second ad sets it
     * to 0, so the next attempt comes two or three rounds later.
     */
    var jeux1=1
    var img1 = R.drawable.lkhokh
    var img2 = R.drawable.friz
    var img3 = R.drawable.orange
    val img4 = R.drawable.apple
    /**
     * Images on the choice buttons bt7, bt8, bt9 and bt102; the timer replaces these initial
     * values when it deals the shuffled choices, and games reads them to learn which image a tap
     * picked.
     */
    var img_chng1 : Int = R.drawable.off
    var img_chng2 : Int = R.drawable.on
    var img_chng3 : Int = R.drawable.orange
    var img_chng4 : Int = R.drawable.friz
    /**
     * Cover image for hidden sequence slots and for choice buttons not yet dealt.
     */
    var imgfr : Int = R.drawable.point
    /**
     * Expected answer for slots 1 to 3, written alongside yosid1..3 in remplir and compared by
     * checkgagne.
     */
    var sonch1 : Int = R.drawable.off
    var sonch2 : Int = R.drawable.on
    var sonch3 : Int = R.drawable.orange
    /**
     * Player's picks for slots 1 to 3. A pick undone by Func_retour is not reset here; the next
     * tap into that slot overwrites it.
     */
    var monchoi1 : Int = R.drawable.banana
    var monchoi2 : Int = R.drawable.banana
    var monchoi3 : Int = R.drawable.banana
    /**
     * Images already dealt this round. Because each pick is also removed from choiximage, the
     * contains check in remplir finds nothing while the pool holds no duplicate.
     */
    var dejachoisi=  ArrayList<Int>()
    /**
     * Pool for shuffling the four choices; remplir adds the four images and the timer's onFinish
     * empties it by removing each one it places.
     */
    val changeimg= ArrayList<Int>()
    lateinit var mAdView : AdView
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mInterstitialAd2: InterstitialAd


    /**
     * Deals the first round, then sets up the banner and both interstitials. Each listener
     * requests a new ad after its ad closes or sends the user out of the app, so Repeterj can find
     * one loaded later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.img3verif)
        remplir()

        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // Closing or leaving the second ad restarts the round count at 0 and reloads both
        // interstitials.
        mInterstitialAd2.adListener=object :AdListener(){
            override fun onAdClosed() {
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
            override fun onAdLeftApplication() {
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        MobileAds.initialize(applicationContext,getString(R.string.jwinadV))
        mAdView=findViewById(R.id.adViewi3)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Closing or leaving the plain ad sets the round count to 1, one round nearer the next ad
        // than after the second ad.
        mInterstitialAd.adListener=object :AdListener(){
            override fun onAdClosed() {
                jeux1=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
            override fun onAdLeftApplication() {
                jeux1=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

    }

    /**
     * Deals one round: covers and disables the choice buttons and the repeat button, draws three
     * distinct images into bt1..bt3, and starts the three-second timer that hides them and deals
     * the choices. It expects choiximage and dejachoisi to be empty on entry; onCreate and
     * Repeterj call it to begin each round.
     */
    fun remplir(){
        val rep= findViewById<Button>(R.id.repet3)
        // Repeat stays disabled until the timer's onFinish enables it.
        rep.isEnabled=false
        val bt1= findViewById<Button>(R.id.button1)
        val bt2= findViewById<Button>(R.id.button2)
        val bt3= findViewById<Button>(R.id.button3)
        val bt7 = findViewById<Button>(R.id.button7)
        val bt8= findViewById<Button>(R.id.button8)
        val bt9= findViewById<Button>(R.id.button9)
        val bt102= findViewById<Button>(R.id.button102)
        bt7.setBackgroundResource(imgfr)
        bt8.setBackgroundResource(imgfr)
        bt9.setBackgroundResource(imgfr)
        bt102.setBackgroundResource(imgfr)
        bt7.isEnabled=false
        bt8.isEnabled=false
        bt9.isEnabled=false
        bt102.isEnabled=false
        choiximage.add(img1)
        choiximage.add(img2)
        choiximage.add(img3)
        choiximage.add(img4)
        changeimg.add(img1)
        changeimg.add(img2)
        changeimg.add(img3)
        changeimg.add(img4)
        val retour =findViewById<Button>(R.id.btn_retour)
        retour.isEnabled = true

        var i=1
        // i is the slot being filled and rises on every pass, so the loop runs three passes and
        // leaves through the break at i == 3.
        while (true){
            val r=Random()
            // nextInt(size) is an index in 0 until size. The list shrinks by one per pick (4, 3,
            // 2), so each slot draws from images not yet shown. nextInt throws on a size of 0.
            val randindex= r.nextInt(choiximage.size)
            val yosid= choiximage[randindex]
            if (!dejachoisi.contains(yosid)){
                dejachoisi.add(yosid)
                choiximage.remove(yosid)

                // Each slot keeps its image on the button, in yosidN for the later reveal, in
                // sonchN as the expected answer, and as its position in numimgN.
                when(i){
                    1->{
                        yosid1=yosid
                        sonch1=yosid
                        bt1.setBackgroundResource(yosid)
                        if (yosid==img1){
                            numimg1=1
                        }
                        if (yosid==img2){
                            numimg1=2
                        }
                        if (yosid==img3){
                            numimg1=3
                        }
                        if (yosid==img4){
                            numimg1=4
                        }
                    }
                    2->{
                        bt2.setBackgroundResource(yosid)
                        yosid2=yosid
                        sonch2=yosid
                        if (yosid==img1){
                            numimg2=1
                        }
                        if (yosid==img2){
                            numimg2=2
                        }
                        if (yosid==img3){
                            numimg2=3
                        }
                        if (yosid==img4){
                            numimg2=4
                        }
                    }
                    3->{
                        bt3.setBackgroundResource(yosid)
                        yosid3=yosid
                        sonch3=yosid
                        if (yosid==img1){
                            numimg3=1
                        }
                        if (yosid==img2){
                            numimg3=2
                        }
                        if (yosid==img3){
                            numimg3=3
                        }
                        if (yosid==img4){
                            numimg3=4
                        }
                    }
                }
            }


            // Starts the timer once the third slot is dealt, then leaves the loop; the timer's
            // callbacks run later, after remplir has returned.
            if (i==3){
                // After 3 seconds, hide the sequence and show the shuffled choices
                val timer=object :CountDownTimer(3000,1000){
                    // Covers the three sequence slots, then deals all four images onto the choice
                    // buttons in random order. The inner i shadows the outer counter and runs 1 to
                    // 4, one pass per choice button, emptying changeimg. Only after that are the
                    // choice and repeat buttons enabled.
                    override fun onFinish() {
                        bt1.setBackgroundResource(imgfr)
                        bt2.setBackgroundResource(imgfr)
                        bt3.setBackgroundResource(imgfr)
                        var i=1
                        while (true){
                            val r1=Random()
                            val randindex1= r1.nextInt(changeimg.size)
                            val yosidimg= changeimg[randindex1]
                            changeimg.remove(yosidimg)


                            if (i==1){
                                bt7.setBackgroundResource(yosidimg)
                                img_chng1=yosidimg

                            }
                            if (i==2){
                                bt8.setBackgroundResource(yosidimg)
                                img_chng2=yosidimg

                            }
                            if (i==3){
                                bt9.setBackgroundResource(yosidimg)
                                img_chng3=yosidimg

                            }
                            if (i==4){
                                bt102.setBackgroundResource(yosidimg)
                                img_chng4=yosidimg

                            }
                            changeimg.remove(yosidimg)
                            if (i==4){
                                break
                            }
                            i++
                        }
                        bt7.isEnabled=true
                        bt8.isEnabled=true
                        bt9.isEnabled=true
                        bt102.isEnabled=true
                        rep.isEnabled=true


                    }

                    override fun onTick(millisUntilFinished: Long) {

                    }

                }
                timer.start()


                break
            }
            i++
        }



    }

    /**
     * Handles a tap on a choice button: shows its image in the answer slot chosen by reponse and
     * records it as that slot's pick. Example: with reponse 2, a tap on bt9 shows img_chng3 on
     * bt5, sets monchoi2 and leaves reponse at 3. The third pick also scores the round through
     * checkgagne.
     */
    @Suppress("DEPRECATION")
    fun games(view: View) {
        val bt4= findViewById<Button>(R.id.button4)
        val bt5= findViewById<Button>(R.id.button5)
        val bt6= findViewById<Button>(R.id.button6)

        when (reponse) {
            1 -> {
                when(view.id){
                    R.id.button7->{
                        bt4.setBackgroundResource(img_chng1)
                        monchoi1=img_chng1
                    }
                    R.id.button8->{
                        bt4.setBackgroundResource(img_chng2)
                        monchoi1=img_chng2
                    }
                    R.id.button9->{
                        bt4.setBackgroundResource(img_chng3)
                        monchoi1=img_chng3
                    }
                    R.id.button102->{
                        bt4.setBackgroundResource(img_chng4)
                        monchoi1=img_chng4
                    }
                }

            }


            2 -> {
                when(view.id){
                    R.id.button7->{
                        bt5.setBackgroundResource(img_chng1)
                        monchoi2=img_chng1
                    }
                    R.id.button8->{
                        bt5.setBackgroundResource(img_chng2)
                        monchoi2=img_chng2
                    }
                    R.id.button9->{
                        bt5.setBackgroundResource(img_chng3)
                        monchoi2=img_chng3
                    }
                    R.id.button102->{
                        bt5.setBackgroundResource(img_chng4)
                        monchoi2=img_chng4
                    }
                }
            }



            3 -> {
                when(view.id){
                    R.id.button7->{
                        bt6.setBackgroundResource(img_chng1)
                        monchoi3=img_chng1
                    }
                    R.id.button8->{
                        bt6.setBackgroundResource(img_chng2)
                        monchoi3=img_chng2
                    }
                    R.id.button9->{
                        bt6.setBackgroundResource(img_chng3)
                        monchoi3=img_chng3
                    }
                    R.id.button102->{
                        bt6.setBackgroundResource(img_chng4)
                        monchoi3=img_chng4
                    }
                }
                checkgagne()

            }
        }
        // Raised after every tap, even past 3, so once the round is scored Func_retour's checks
        // for 2 and 3 no longer match.
        reponse++


    }

    /**
     * Scores the round by comparing the three picks with the dealt sequence slot by slot, shows
     * the result as a toast, then puts the dealt images back on bt1..bt3. Example: sequence img2,
     * img4, img3 against picks img2, img3, img4 shows Next time.
     */
    fun checkgagne(){
        val bt1= findViewById<Button>(R.id.button1)
        val bt2= findViewById<Button>(R.id.button2)
        val bt3= findViewById<Button>(R.id.button3)
        val retour =findViewById<Button>(R.id.btn_retour)
        retour.isEnabled = true
        if(monchoi1 == sonch1 && monchoi2 == sonch2 && monchoi3 == sonch3){
            Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()

        }else{
            Toast.makeText(this, "Next time", Toast.LENGTH_SHORT).show()
        }
        bt1.setBackgroundResource(yosid1)
        bt2.setBackgroundResource(yosid2)
        bt3.setBackgroundResource(yosid3)

    }



    /**
     * Starts a new round: resets the slot counter and the dealing pools, whitens the answer slots,
     * deals again, then counts the round toward an ad. Example: from jeux1 = 1, the first call
     * reaches 2 and shows nothing; the second reaches 3 and, if the plain ad is loaded, shows it,
     * setting jeux1 to 0 and vid to 1.
     */
    fun Repeterj(view: View) {
        reponse = 1
        choiximage.clear()
        dejachoisi.clear()
        val bt4 = findViewById<Button>(R.id.button4)
        val bt5 = findViewById<Button>(R.id.button5)
        val bt6 = findViewById<Button>(R.id.button6)
        bt4.setBackgroundColor(Color.WHITE)
        bt5.setBackgroundColor(Color.WHITE)
        bt6.setBackgroundColor(Color.WHITE)
        remplir()
        jeux1++
        if (jeux1>=3){
            // With vid at 2 or more the second ad is preferred; if it is not loaded it is
            // requested and the plain ad is tried instead, without raising vid.
            if (vid>1){
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    vid = 0
                    jeux1 = 0
                }else{
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1 = 0
                    }else {
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            }else{
                // If the plain ad is not loaded, only a load is requested and jeux1 is kept, so
                // the next round tries again.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeux1 = 0
                    vid++
                }else {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }


    /**
     * Undoes the last pick: with reponse 2 it whitens bt4 and returns to slot 1, with reponse 3 it
     * whitens bt5 and returns to slot 2. The second check sees the already lowered value, so one
     * call undoes at most one pick. At 1, or at 4 or more after scoring, nothing changes.
     */
    fun Func_retour(view: View) {
        val bt4 = findViewById<Button>(R.id.button4)
        val bt5 = findViewById<Button>(R.id.button5)
        if (reponse==2){
            bt4.setBackgroundColor(Color.WHITE)
            reponse--
        }
        if (reponse==3){
            bt5.setBackgroundColor(Color.WHITE)
            reponse--
        }
    }

}
