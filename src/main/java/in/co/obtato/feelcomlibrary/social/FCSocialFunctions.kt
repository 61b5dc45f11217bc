package `in`.co.obtato.feelcomlibrary.social

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

class FCSocialFunctions(private val activity: AppCompatActivity) {

    fun visitFacebookGroup(url: String) {
        visitUrl(url)
    }

    fun visitFacebookPage(url: String) {
        visitUrl(url)
    }

    // Opens the profile in the Twitter app; where no app takes it, the web address instead.
    fun visitTwitterAccount(twitterID: String, twitterUrl: String) {
        try {
            visitUrl("twitter://user?screen_name=$twitterID")
        } catch (e: ActivityNotFoundException) {
            visitUrl(twitterUrl)
        }
    }

    private fun visitUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
