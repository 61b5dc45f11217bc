/*
 * Click listener that, on each tap, passes the held ImageView, app name and package name to a new
 * FCImageFunctions for screenshot sharing.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import `in`.co.obtato.feelcomlibrary.image.FCImageFunctions

class ShareScreenShotButtonClicker(
    private val activity: AppCompatActivity,
    private val view: ImageView,
    private val appName: String,
    private val packageName: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A new helper is built for each click, so no state carries over between taps.
        val imageFunctions = FCImageFunctions(activity)
        imageFunctions.shareScreenShot(view, appName, packageName)
    }
}
