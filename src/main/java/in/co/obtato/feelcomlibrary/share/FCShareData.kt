package `in`.co.obtato.feelcomlibrary.share

/**
 * Read by ShareTextButtonClicker on each click, so set it before that button is pressed.
 */
object FCShareData {
    var textToShare: String = "" //for sharing only simple text not deepLinks
}
