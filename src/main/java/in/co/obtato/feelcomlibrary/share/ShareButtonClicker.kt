/*
 * Click listener holding the seven values for a deep-link share. Each tap creates a new
 * FCShareFunctions for the activity and passes the values to shareCurrentDeepLink.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class ShareButtonClicker(
    private val activity: AppCompatActivity,
    private val blogUrl: String,
    private val currentDeepLink: String,
    private val dynamicLinkDomain: String,
    private val currentPackageName: String,
    private val currentMenu: String,
    private val currentTitle: String,
    private val appName: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val shareFunctions = FCShareFunctions(activity)
        // The arguments are positional, so their order must match the parameter order of
        // shareCurrentDeepLink.
        shareFunctions.shareCurrentDeepLink(
            blogUrl,
            currentDeepLink,
            dynamicLinkDomain,
            currentPackageName,
            currentMenu,
            currentTitle,
            appName
        )
    }
}
