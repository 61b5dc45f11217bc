package `in`.co.obtato.feelcom.support.version

object FCVersionData {
 var notifiedVersion:Int=0 // dont change
 var previousVersion:Int=0 // dont change
 var updateAvailable:Boolean=false // dont change

 /**
  * setupAppVersion compares this with the stored "currentversion" and "latestversion" values.
  */
 var currentVersion:Int=4

 // if currentVersion > previousVersion - Set Version Setting of AppSettings/Preference
 //that is currentversion>currentversion in Prefernce
 var latestVersion:Int=4
}
