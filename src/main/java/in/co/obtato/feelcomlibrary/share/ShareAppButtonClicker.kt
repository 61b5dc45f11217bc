/*
 * Click listener that, on each tap, builds an FCShareFunctions for the held activity and calls
 * shareThisApp with the app name and package name.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class ShareAppButtonClicker(
    private val activity: AppCompatActivity,
    private val appName: String,
    private val packageName: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val shareFunctions = FCShareFunctions(activity)
        shareFunctions.shareThisApp(appName, packageName)
    }
}
