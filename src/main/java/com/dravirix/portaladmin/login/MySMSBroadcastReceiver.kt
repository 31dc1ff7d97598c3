/*
 * Listens for SMS Retriever broadcasts and, on a success status, pulls a four-digit code from the
 * message text and posts it on the default EventBus as an SMSReceived event. A timeout status is
 * only logged.
 */
package com.dravirix.portaladmin.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class MySMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val b = intent.extras!!
            val status = b[SmsRetriever.EXTRA_STATUS] as Status?
            Log.e("MySMSBroadcastReceiver", Gson().toJson(status))
            // Status codes other than SUCCESS and TIMEOUT match no branch, so nothing happens for
            // them.
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = b[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                    EventBus.getDefault().post(Events.SMSReceived(parseCode(message)!!))

                }
                CommonStatusCodes.TIMEOUT -> {
                    Log.e("MySMSBroadcastReceiver", "timeout")
                }
            }
        }
    }

    // Returns the last standalone 4-digit number in the message, or "" if there is none
    fun parseCode(message: String?): String? {
        val p = Pattern.compile("\\b\\d{4}\\b")
        val m = p.matcher(message)
        var code = ""
        // Each match overwrites the last, so "Code 1234, ref 5678" gives "5678". "12345" gives no
        // match, because \b needs a boundary around exactly four digits.
        while (m.find()) {
            code = m.group(0)
        }
        return code
    }
}
