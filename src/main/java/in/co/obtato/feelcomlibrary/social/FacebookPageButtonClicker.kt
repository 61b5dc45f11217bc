/*
 * Click listener that, on each tap, creates an FCSocialFunctions for the activity and opens the
 * stored Facebook page URL.
 */
package `in`.co.obtato.feelcomlibrary.social

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class FacebookPageButtonClicker(private val activity: AppCompatActivity, private val facebookPageUrl: String) : View.OnClickListener {

    override fun onClick(v: View) {
        val socialFunctions = FCSocialFunctions(activity)
        socialFunctions.visitFacebookPage(facebookPageUrl)
    }
}
