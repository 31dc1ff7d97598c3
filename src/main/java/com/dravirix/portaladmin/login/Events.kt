/*
 * Groups event classes; SMSReceived only holds an otp string.
 */
package com.dravirix.portaladmin.login

class Events {
    class SMSReceived(val otp: String)
}
