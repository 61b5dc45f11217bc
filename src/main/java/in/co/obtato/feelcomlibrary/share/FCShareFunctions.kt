/*
 * Builds plain-text shares: shareThisApp and shareCurrentDeepLink only compose a message and pass
 * it to shareSimpleText, which wraps an ACTION_SEND text intent in a chooser and starts it.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

class FCShareFunctions(private val activity: AppCompatActivity) {

    fun shareThisApp(appName: String, packageName: String) {
        shareSimpleText("Hey, Download This $appName App https://play.google.com/store/apps/details?id=$packageName")
    }

    fun shareSimpleText(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * The shared link opens the page blogUrl + currentDeepLink through the dynamic link domain,
     * handing it to the app currentPackageName where that is installed.
     */
    fun shareCurrentDeepLink(
        blogUrl: String,
        currentDeepLink: String,
        dynamicLinkDomain: String,
        currentPackageName: String,
        currentMenu: String,
        currentTitle: String,
        appName: String
    ) {
        val dynamicLink = "https://$dynamicLinkDomain/?link=" + Uri.encode(blogUrl + currentDeepLink) + "&apn=" + Uri.encode(currentPackageName)
        shareSimpleText("$currentTitle ($currentMenu) in $appName App $dynamicLink")
    }
}
