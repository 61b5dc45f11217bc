/*
 * Shows a bundled HTML page from the app's assets in a WebView fragment. The page name comes from
 * FCHtmlData, which the activity sets before loading the fragment. The built WebView is handed to
 * MainActivity, so Back can step through the page's history.
 */
package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCWebViewLocal : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val rootView: View = inflater.inflate(R.layout.webview_layout_with_play_button, container, false)

        val webView: WebView = rootView.findViewById(R.id.webview)
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(WebViewClient())
        val url : String = "file:///android_asset/html/" + FCHtmlData.localWebPage
        webView.loadUrl(url)
        // Back walks this page's history before the quit rule.
        (activity as MainActivity).webView = webView


        return rootView

    }

}
