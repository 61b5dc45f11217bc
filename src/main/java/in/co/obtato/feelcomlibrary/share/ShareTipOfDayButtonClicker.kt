/*
 * Click listener that, on each tap, passes the held WebView to a new FCImageFunctions so a
 * screenshot of it is shared.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import `in`.co.obtato.feelcomlibrary.image.FCImageFunctions

class ShareTipOfDayButtonClicker(private val activity: AppCompatActivity, private val mWebView: WebView) : View.OnClickListener {

    override fun onClick(v: View) {
        val imageFunctions = FCImageFunctions(activity)
        imageFunctions.shareWebViewScreenShot(mWebView)
    }
}
