/*
 * Click listener that, on each tap, creates an FCSocialFunctions for the activity and opens the
 * stored Facebook group URL.
 */
package `in`.co.obtato.feelcomlibrary.social

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class FacebookGroupButtonClicker(private val activity: AppCompatActivity, private val facebookGroupUrl: String) : View.OnClickListener {

    override fun onClick(v: View) {
        val socialFunctions = FCSocialFunctions(activity)
        socialFunctions.visitFacebookGroup(facebookGroupUrl)
    }
}
