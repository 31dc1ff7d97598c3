/*
 * Holds the single message object parsed from an incoming push payload.
 */
package com.dravirix.portaladmin.fcm

data class FcmDataType1(
    val message: MessageType1
)
