/*
 * Configures a yes/no confirmation alert for MainActivity and is passed as an Anko AlertBuilder
 * lambda. Yes clears the login flag in Prefs and opens LoginActivity. No has an empty handler.
 */
package com.dravirix.portaladmin.main

import android.content.DialogInterface
import android.content.Intent
import com.dravirix.portaladmin.login.LoginActivity
import com.dravirix.portaladmin.util.Prefs
import org.jetbrains.anko.AlertBuilder

internal class LogoutConfirmation(private val activity: MainActivity): (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            positiveButton(android.R.string.yes) {
                Prefs(activity.context).isLogin = false
                // Finishing the whole affinity stack first means Back cannot return to the admin
                // screens after logout.
                activity.finishAffinity()
                activity.startActivity(Intent(activity.context, LoginActivity::class.java))
            }
            negativeButton(android.R.string.no) {

            }
        }
    }

}
