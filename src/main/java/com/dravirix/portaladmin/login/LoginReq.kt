/*
 * Request body for both steps; otp and fcm are set only when logging in.
 */
package com.dravirix.portaladmin.login

import com.dravirix.portaladmin.di.module.Device

data class LoginReq(
    val mobile: Long,
    val otp: String? = null,
    val device: Device = Device(),
    val fcm: String? = null
)
