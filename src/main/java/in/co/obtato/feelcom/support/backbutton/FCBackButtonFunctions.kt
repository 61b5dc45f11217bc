package `in`.co.obtato.feelcom.support.backbutton

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCBackButtonFunctions(private val activity: MainActivity) {

 fun goFreeBack() {
  // Only on the local web view page does back count presses. The first press shows a hint, and a
  // press when the count is 1 resets it and finishes the activity.
  if(FCMainData.currentFragmentClass==FCMainData.mainFragmentClass){
   if(FCMainData.backPressCount==1){
    FCMainData.backPressCount=0
    activity.finish()
   }
   else{
    activity.fcToast("Press Back again to quit.")
    FCMainData.backPressCount++;
   }
  }
  else{
   // Any other page goes back to the fragment named in parentFragmentClass.
   FCFragmentFunctions(activity).loadFragmentByName(FCMainData.parentFragmentClass)
  }
 }

 fun goProBack() {
  if(FCMainData.currentFragmentClass==FCMainData.mainFragmentClass){
   if(FCMainData.backPressCount==1){
    FCMainData.backPressCount=0
    activity.finish()
   }
   else{
    activity.fcToast("Press Back again to quit.")
    FCMainData.backPressCount++;
   }
  }
  else{
   FCFragmentFunctions(activity).loadFragmentByName(FCMainData.parentFragmentClass)
  }
 }
}
