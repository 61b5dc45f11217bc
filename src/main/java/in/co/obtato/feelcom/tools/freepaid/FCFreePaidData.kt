/*
 * Holds the package name and pro status, which default to the free package and "no".
 */
package `in`.co.obtato.feelcom.tools.freepaid

object FCFreePaidData {
 internal var currentPackageName:String=freePackageName

 internal var currentProStatus:String="no"

 const val freePackageName : String = "in.co.obtato.janaganamana"
 const val paidPackageName : String = "in.co.obtato.janaganamanaadfree"
}
