/*
 * Shows a splash screen for two seconds, then opens MainActivity and closes itself. onCreate fills
 * in the version label and icon, starts three view animations and posts the delayed launch on a
 * Handler. onDestroy clears that Handler's queue, so no launch happens after the splash is gone.
 */
package `in`.co.obtato.feelcom.mainframe

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import `in`.co.obtato.application.R

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Delay in milliseconds before MainActivity opens; 2000 is two seconds.
         */
        private const val SPLASH_TIME_OUT = 2000
    }

    /**
     * With no argument, Handler binds to the Looper of the thread that builds the activity, which
     * is the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_layout)

        val appIconView = findViewById<ImageView>(R.id.appIconView)
        val appNameView = findViewById<ImageView>(R.id.appNameView)
        val developerNameView = findViewById<ImageView>(R.id.developerNameView)
        val versionIconView = findViewById<ImageView>(R.id.versionIconView)

        val versionView = findViewById<TextView>(R.id.versionView)
        versionView.text = "Version : Tiger"

        // Version icon drawable is named after the lowercase version name
        var versionIconName = "Tiger"
        // Resource names are lowercase, so "Tiger" becomes "tiger" and is looked up as a drawable
        // in this package.
        versionIconName = versionIconName.toLowerCase()
        versionIconView.setImageResource(resources.getIdentifier(versionIconName, "drawable", packageName))

        // Animate
        val appIconViewAnim = AnimationUtils.loadAnimation(this, R.anim.fadeout)
        appIconView.animation = appIconViewAnim

        val appNameViewAnim = AnimationUtils.loadAnimation(this, R.anim.overshoot_left)
        appNameView.animation = appNameViewAnim

        val developerNameViewAnim = AnimationUtils.loadAnimation(this, R.anim.overshoot_right)
        developerNameView.animation = developerNameViewAnim



        // Open the main activity after the splash delay and close the splash
        handler.postDelayed({
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return to it.
            finish()
        }, SPLASH_TIME_OUT.toLong())

    }

    override fun onDestroy() {
        // Leaving the splash early, e.g. with Back, cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
