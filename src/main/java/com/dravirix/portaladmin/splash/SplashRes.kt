/*
 * Version-check response; supportingVersion is compared against the build's version code to force
 * updates.
 */
package com.dravirix.portaladmin.splash

data class SplashRes(val response:String, val responsestatus:Int, val version:Int,
                    val supportingVersion:Int, val message:String){
}
