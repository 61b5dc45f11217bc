package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R

class FCWebViewLocal : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val rootView: View = inflater.inflate(R.layout.webview_layout_with_play_button, container, false)

        val webView: WebView = rootView.findViewById(R.id.webview)
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(WebViewClient())
        val url : String = "file:///android_asset/html/" + FCHtmlData.localWebPage
        webView.loadUrl(url)


        return rootView

    }

}
