/*
 * Shared pro-mode flag, read by the ad, menu and back-press code.
 */
package `in`.co.obtato.feelcom

object FreePaid {

    var proVersion = false
    var packageName = "in.co.obtato.janaganamana"

}
