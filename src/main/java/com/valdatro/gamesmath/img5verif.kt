/*
 * Runs a five-image memory round. Five top buttons show images drawn at random. After three
 * seconds those images are hidden and four choice buttons offer the four distinct images in random
 * order. Each tap on a choice button fills the next of five answer slots, tracked by reponse, and
 * the fifth tap calls checkgagne, which scores the taps and reveals the drawn images. Func_retour
 * steps back one slot. Repeterj deals a new round through remplir and may show one of two
 * interstitial ads, depending on the counters jeux1 and vid, which the ad listeners also reset.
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

class img5verif : AppCompatActivity() {

    /**
     * Its listener sets jeux1 to 1 and reloads the ad whenever it is closed or left, so the next
     * ad check needs two more replays.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Tried in place of the first ad once vid exceeds 1; its listener sets jeux1 to 0 and reloads
     * both ads.
     */
    lateinit var mInterstitialAd2: InterstitialAd
    /**
     * Counts first-ad shows since the second ad was last shown; at 2 the second ad is tried, and
     * showing it resets vid to 0.
     */
    var vid=0

    // valeur d'image
    var yosid1=0; var yosid2 = 0; var yosid3 = 0; var yosid4 = 0; var yosid5 = 0
    /**
     * Pool for the five top images: remplir adds each of the four images twice, so one image can
     * appear at most twice in a round.
     */
    var choiximage = arrayListOf<Int>()
    // jawb
    var reponse =1; var jeux1 = 1

    var img1 = R.drawable.banana; var img2 = R.drawable.rman
    var img3 = R.drawable.orange; val img4 = R.drawable.apple
    /**
     * img_chng1 to img_chng4 hold the image dealt to each choice button; the timer replaces these
     * initial values before the choice buttons are enabled.
     */
    var img_chng1 = R.drawable.off; var img_chng2 = R.drawable.on; var img_chng3 = R.drawable.orange; var img_chng4 = R.drawable.banana
    /**
     * Cover image for hidden top buttons and for choice buttons while they are disabled.
     */
    var imgfr = R.drawable.point

    // valeurs de reponses
    var sonch1 = R.drawable.off; var sonch2 = R.drawable.on; var sonch3 = R.drawable.orange; var sonch4 = R.drawable.orange; var sonch5 = R.drawable.orange
    var monchoi1 = R.drawable.banana; var monchoi2 = R.drawable.banana; var monchoi3 = R.drawable.banana; var monchoi4 = R.drawable.banana; var monchoi5 = R.drawable.banana
    /**
     * Collects every image drawn for the top row; Repeterj clears it before each new draw.
     */
    var dejachoisi = arrayListOf<Int>()
    /**
     * The four distinct images for the choice buttons; the timer's loop removes one per button, so
     * it is empty before the next remplir refills it.
     */
    val changeimg = arrayListOf<Int>()
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img5verif)
        remplir()
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        //implementation de bannière
        mAdView = findViewById(R.id.adView5)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = (getString(R.string.jakhatr))
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Reloading after each close keeps an ad ready for the next check, and jeux1 = 1 means the
        // check passes again after two replays (1+2=3, then 5).
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1= 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
            override fun onAdClosed() {
                jeux1= 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = (getString(R.string.jakhatr2))
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // After this ad, jeux1 restarts at 0, so the next check passes after two replays (0, 2,
        // 4).
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1= 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
            override fun onAdClosed() {
                jeux1= 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when(item.itemId) {
            R.id.sendm -> {
                // Opens the system share chooser with the app's share text; other menu items go to
                // the default handling.
                val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.envoies))
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts a round. It covers and disables the choice buttons and the replay button, refills the
     * pools and draws five images onto the top buttons. It then starts a three-second timer that
     * hides those images and deals the choice buttons. Choice and replay buttons stay disabled
     * until the timer fires, so games and Repeterj never run on a half-dealt round.
     */
    fun remplir(){

        var btrej = findViewById<Button>(R.id.btn_rejouer3)
        btrej.setEnabled(false)

        var bt1 = findViewById<Button>(R.id.button1); var bt2 = findViewById<Button>(R.id.button2); var bt3 = findViewById<Button>(R.id.button3)
        var bt4 = findViewById<Button>(R.id.button4); var bt5 = findViewById<Button>(R.id.button5)
        val bt11 = findViewById<Button>(R.id.button11); val bt12 = findViewById<Button>(R.id.button12)
        val bt13 = findViewById<Button>(R.id.button13); val bt14 = findViewById<Button>(R.id.button14)
        bt11.setBackgroundResource(imgfr); bt12.setBackgroundResource(imgfr); bt13.setBackgroundResource(imgfr); bt14.setBackgroundResource(imgfr)

        bt11.setEnabled(false); bt12.setEnabled(false); bt13.setEnabled(false); bt14.setEnabled(false)
        var i = 1
        // Images go into choiximage twice but into changeimg once, so the top row may repeat an
        // image while the four choice buttons always show four different ones.
        choiximage.add(img1); choiximage.add(img2); choiximage.add(img3); choiximage.add(img4)
        choiximage.add(img1); choiximage.add(img2); choiximage.add(img3); choiximage.add(img4)
        changeimg.add(img1); changeimg.add(img2); changeimg.add(img3); changeimg.add(img4)

        val retour = findViewById<Button>(R.id.btn_retour)
        retour.setEnabled(true)
        do{
            //remplir tableau
            //Choisir une image
            val r = java.util.Random()
            // remove takes the value, not the index, so only one copy leaves the pool; drawing
            // banana from 8 entries leaves 7, with one banana still drawable.
            val randIndex = r.nextInt(choiximage.size)
            val yosid : Int = choiximage[randIndex]
                dejachoisi.add(yosid)
            choiximage.remove(yosid)

            // Position i stores its image three times: as the button background, in yosidN for the
            // final reveal, and in sonchN for scoring.
            when (i) {
                1 -> {
                    yosid1 = yosid
                    sonch1 = yosid
                    bt1.setBackgroundResource(yosid)
                }
                2 -> {
                    bt2.setBackgroundResource(yosid)
                    yosid2 = yosid
                    sonch2 = yosid
                }
                3 -> {
                    bt3.setBackgroundResource(yosid)
                    yosid3 = yosid
                    sonch3 = yosid
                }
                4 -> {
                    bt4.setBackgroundResource(yosid)
                    yosid4 = yosid
                    sonch4 = yosid
                }
                5 -> {
                    bt5.setBackgroundResource(yosid)
                    yosid5= yosid
                    sonch5 = yosid
                }
            }

            // The timer starts only once, after the fifth draw, and break leaves the loop without
            // the last i++.
            if (i==5){

                object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                        bt1.setBackgroundResource(imgfr)
                        bt2.setBackgroundResource(imgfr)
                        bt3.setBackgroundResource(imgfr)
                        bt4.setBackgroundResource(imgfr)
                        bt5.setBackgroundResource(imgfr)
                        // This i shadows the outer counter and numbers the four choice buttons.
                        var i=1
                        do {
                            val r1 = java.util.Random()
                            // changeimg shrinks by one each pass (4, 3, 2, 1 entries), so the four
                            // buttons receive a random permutation of the four images.
                            val randIndex1 = r1.nextInt(changeimg.size)
                            val yosidimg : Int = changeimg[randIndex1]
                            changeimg.remove(yosidimg)
                            if (i==1)
                            {
                                bt11.setBackgroundResource(yosidimg)
                                img_chng1=yosidimg
                            }
                            if (i==2)
                            {
                                bt12.setBackgroundResource(yosidimg)
                                img_chng2=yosidimg
                            }
                            if (i==3)
                            {
                                bt13.setBackgroundResource(yosidimg)
                                img_chng3=yosidimg
                            }
                            if (i==4)
                            {
                                bt14.setBackgroundResource(yosidimg)
                                img_chng4=yosidimg
                            }
                            // The value was already removed above, and changeimg holds each image
                            // once, so this removal finds nothing.
                            changeimg.remove(yosidimg)
                            i++
                        } while (i<=4)

                        // Enabling the buttons only now means no pick can be made while the drawn
                        // images are still visible.
                        bt11.setEnabled(true)
                        bt12.setEnabled(true)
                        bt13.setEnabled(true)
                        bt14.setEnabled(true)
                        btrej.setEnabled(true)
                    }
                }.start()
                break
            }
        i++
        } while (i<=5)
    }

    /**
     * Click handler for the four choice buttons. The tapped button's image goes into answer slot
     * reponse (bt6 to bt10) and into the matching monchoi field. A tap from any other view leaves
     * the slot unchanged but still advances reponse.
     */
    fun games(view : View){
        val bt6 = findViewById<Button>(R.id.button6)
        val bt7 = findViewById<Button>(R.id.button7)
        val bt8 = findViewById<Button>(R.id.button8)
        val bt9 = findViewById<Button>(R.id.button9)
        val bt10 = findViewById<Button>(R.id.button10)

        when(reponse){
            1->{
                when (view.id){
                    R.id.button11 ->{
                        bt6.setBackgroundResource(img_chng1)
                        monchoi1=img_chng1
                    }
                    R.id.button12 ->{
                        bt6.setBackgroundResource(img_chng2)
                        monchoi1=img_chng2

                    }
                    R.id.button13 ->{
                        bt6.setBackgroundResource(img_chng3)
                        monchoi1=img_chng3
                    }
                    R.id.button14 ->{
                        bt6.setBackgroundResource(img_chng4)
                        monchoi1=img_chng4
                    }
                }
            }
            2->{
                when (view.id){
                    R.id.button11 ->{
                        bt7.setBackgroundResource(img_chng1)
                        monchoi2=img_chng1
                    }
                    R.id.button12 ->{
                        bt7.setBackgroundResource(img_chng2)
                        monchoi2=img_chng2
                    }
                    R.id.button13 ->{
                        bt7.setBackgroundResource(img_chng3)
                        monchoi2=img_chng3
                    }
                    R.id.button14 ->{
                        bt7.setBackgroundResource(img_chng4)
                        monchoi2=img_chng4
                    }
                }
            }
            3->{
                when (view.id){
                    R.id.button11 ->{
                        bt8.setBackgroundResource(img_chng1)
                        monchoi3=img_chng1
                    }
                    R.id.button12 ->{
                        bt8.setBackgroundResource(img_chng2)
                        monchoi3=img_chng2
                    }
                    R.id.button13 ->{
                        bt8.setBackgroundResource(img_chng3)
                        monchoi3=img_chng3
                    }
                    R.id.button14 ->{
                        bt8.setBackgroundResource(img_chng4)
                        monchoi3=img_chng4
                    }
                }
            }
            4->{
                when (view.id){
                    R.id.button11 ->{
                        bt9.setBackgroundResource(img_chng1)
                        monchoi4=img_chng1
                    }
                    R.id.button12 ->{
                        bt9.setBackgroundResource(img_chng2)
                        monchoi4=img_chng2
                    }
                    R.id.button13 ->{
                        bt9.setBackgroundResource(img_chng3)
                        monchoi4=img_chng3
                    }
                    R.id.button14 ->{
                        bt9.setBackgroundResource(img_chng4)
                        monchoi4=img_chng4
                    }
                }
            }
            5->{
                when (view.id){
                    R.id.button11 ->{
                        bt10.setBackgroundResource(img_chng1)
                        monchoi5=img_chng1
                    }
                    R.id.button12 ->{
                        bt10.setBackgroundResource(img_chng2)
                        monchoi5=img_chng2
                    }
                    R.id.button13 ->{
                        bt10.setBackgroundResource(img_chng3)
                        monchoi5=img_chng3
                    }
                    R.id.button14 ->{
                        bt10.setBackgroundResource(img_chng4)
                        monchoi5=img_chng4
                    }
                }
                // The fifth slot completes the answer, so scoring runs here; reponse then becomes
                // 6, and later taps match no branch until Repeterj resets it.
                checkgagne()
            }
        }
        reponse++
    }

    /**
     * A win needs all five picks to equal the drawn images position by position. For example, if
     * the draw was banana, apple, banana, orange, rman, the taps must follow exactly that order.
     * Either way, the top buttons are then restored from yosid1 to yosid5 so the player can
     * compare.
     */
    fun checkgagne(){
        var retour = findViewById<Button>(R.id.btn_retour)
        retour.setEnabled(true)
        if (monchoi1==sonch1 && monchoi2==sonch2 && monchoi3==sonch3 && monchoi4==sonch4 && monchoi5==sonch5){
            Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, "Next time", Toast.LENGTH_SHORT).show()
        }
            var bt1 = findViewById<Button>(R.id.button1); var bt2 = findViewById<Button>(R.id.button2); var bt3 = findViewById<Button>(R.id.button3)
            var bt4 = findViewById<Button>(R.id.button4); var bt5 = findViewById<Button>(R.id.button5)
            bt1.setBackgroundResource(yosid1)
            bt2.setBackgroundResource(yosid2)
            bt3.setBackgroundResource(yosid3)
            bt4.setBackgroundResource(yosid4)
            bt5.setBackgroundResource(yosid5)
    }

    /**
     * Replay handler: resets the slot counter, clears the draw pools, whitens the five answer
     * slots and deals a new round. choiximage must be cleared because three of its eight entries
     * are left after each draw of five.
     */
    fun Repeterj(view : View){
        reponse=1
        choiximage.clear()
        dejachoisi.clear()
        val bt6 = findViewById<Button>(R.id.button6)
        val bt7 = findViewById<Button>(R.id.button7)
        val bt8 = findViewById<Button>(R.id.button8)
        val bt9 = findViewById<Button>(R.id.button9)
        val bt10 = findViewById<Button>(R.id.button10)
        bt6.setBackgroundColor(Color.WHITE)
        bt7.setBackgroundColor(Color.WHITE)
        bt8.setBackgroundColor(Color.WHITE)
        bt9.setBackgroundColor(Color.WHITE)
        bt10.setBackgroundColor(Color.WHITE)
        remplir()

        // Starting from jeux1 = 1, the first replay gives 3, which is below the threshold, and the
        // second gives 5, which runs the ad check. If no ad is shown, jeux1 stays high, so the
        // next replay checks again.
        jeux1++;jeux1++
        if (jeux1>=4){
            // After two first-ad shows (vid 0, 1, 2), the second ad is preferred. If it is not
            // loaded, the first ad is shown instead and vid is left unchanged, so the second ad is
            // tried again next time.
            if (vid>1){
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    vid=0
                }else{
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1=0
                    }else{
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            }else{
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    // This 0 is later replaced by 1 when the ad's listener reports the ad closed
                    // or left.
                    jeux1=0
                    vid++
                }else{
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Undo for the last filled slot: the slot numbered reponse minus one is whitened and reponse
     * is decremented. The checks run in rising order, so each tap undoes at most one slot. At
     * reponse 1 nothing is filled, and at 6 the round is already scored, so neither case changes
     * anything. The undone slot's monchoi value stays until the next tap overwrites it.
     */
    fun Func_retour(view : View)
    {
        val bt6 = findViewById<Button>(R.id.button6)
        val bt7 = findViewById<Button>(R.id.button7)
        val bt8 = findViewById<Button>(R.id.button8)
        val bt9 = findViewById<Button>(R.id.button9)
        if (reponse==2){bt6.setBackgroundColor(Color.WHITE); reponse--}
        if (reponse==3){bt7.setBackgroundColor(Color.WHITE); reponse--}
        if (reponse==4){bt8.setBackgroundColor(Color.WHITE); reponse--}
        if (reponse==5){bt9.setBackgroundColor(Color.WHITE); reponse--}
    }
}
