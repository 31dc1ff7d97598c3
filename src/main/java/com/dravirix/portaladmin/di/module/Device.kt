/*
 * Holds device and OS details; every default is read again each time Device is constructed without
 * that argument.
 */
package com.dravirix.portaladmin.di.module

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import java.lang.reflect.Modifier

data class Device(
    val os : String = "1",
    val manufacturer  : String = DeviceUtils.getManufacturer(),
    val model  : String = DeviceUtils.getModel(),
    val versionName  : String = DeviceUtils.getSDKVersionName(),
    val versionCode  : Int = DeviceUtils.getSDKVersionCode(),
    val uniqueDeviceId  : String = DeviceUtils.getUniqueDeviceId(),
    val deviceid  : String = DeviceUtils.getAndroidID(),
    val name  : String = Build.VERSION_CODES::class.java.fields.first { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }.name
     )
