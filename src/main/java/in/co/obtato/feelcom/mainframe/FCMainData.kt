package `in`.co.obtato.feelcom.mainframe

/**
 * mainFragmentClass is a plain string, so renaming or moving FCWebViewLocal will not update it.
 */
object FCMainData {

    // The general fragment for the main theme
    const val mainFragmentClass = "in.co.obtato.feelcom.html.FCWebViewLocal"

    // From where this fragment was called
    internal var parentFragmentClass = ""
    // To where which fragment went
    internal var currentFragmentClass = mainFragmentClass

    // Counts the back button presses
    internal var backPressCount = 0


}
