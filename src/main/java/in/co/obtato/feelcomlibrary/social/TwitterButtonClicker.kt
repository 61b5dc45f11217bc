/*
 * Click listener that, on each tap, creates an FCSocialFunctions for the activity and passes both
 * the Twitter ID and the URL to visitTwitterAccount.
 */
package `in`.co.obtato.feelcomlibrary.social

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class TwitterButtonClicker(private val activity: AppCompatActivity, private val twitterID: String, private val twitterUrl: String) : View.OnClickListener {

    override fun onClick(v: View) {
        val socialFunctions = FCSocialFunctions(activity)
        socialFunctions.visitTwitterAccount(twitterID, twitterUrl)
    }
}
