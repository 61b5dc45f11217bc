package `in`.co.obtato.feelcom.html

/**
 * Process-wide state shared by MainActivity and the web view fragment.
 */
object FCHtmlData {

    internal var webviewTitle : String = ""
    // Asset page shown by FCWebViewLocal
    internal var localWebPage = ""

}
