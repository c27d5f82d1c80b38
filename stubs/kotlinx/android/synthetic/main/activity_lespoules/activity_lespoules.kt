// Stand-in for the view properties that kotlin-android-extensions generated for
// activity_lespoules; that compiler plugin no longer runs on current Kotlin. Each property looks
// its view up by id.
package kotlinx.android.synthetic.main.activity_lespoules

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.valdatro.gamesmath.R

/**
 * Unlike the plugin's accessors, which cached each view in the activity after its first lookup,
 * these call findViewById on every read.
 */
val Activity.Scorepoul18: TextView get() = findViewById(R.id.Scorepoul18)
val Activity.btn1: Button get() = findViewById(R.id.btn1)
val Activity.btn2: Button get() = findViewById(R.id.btn2)
val Activity.btn3: Button get() = findViewById(R.id.btn3)
val Activity.btn4: Button get() = findViewById(R.id.btn4)
val Activity.btn5: Button get() = findViewById(R.id.btn5)
val Activity.btn6: Button get() = findViewById(R.id.btn6)
val Activity.btn7: Button get() = findViewById(R.id.btn7)
val Activity.btn8: Button get() = findViewById(R.id.btn8)
val Activity.btn9: Button get() = findViewById(R.id.btn9)
val Activity.btn10: Button get() = findViewById(R.id.btn10)
val Activity.btn11: Button get() = findViewById(R.id.btn11)
val Activity.btn12: Button get() = findViewById(R.id.btn12)
val Activity.btn13: Button get() = findViewById(R.id.btn13)
val Activity.btn14: Button get() = findViewById(R.id.btn14)
val Activity.btn15: Button get() = findViewById(R.id.btn15)
val Activity.btn16: Button get() = findViewById(R.id.btn16)
val Activity.btn17: Button get() = findViewById(R.id.btn17)
val Activity.btn18: Button get() = findViewById(R.id.btn18)
