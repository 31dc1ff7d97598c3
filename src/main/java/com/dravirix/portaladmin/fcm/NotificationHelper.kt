/*
 * Wraps a Context to create notification channels and to build and post notifications. On Android
 * O and later, each construction registers two channel groups and one channel in each, so the
 * channel ids used by the builders exist before anything is posted. getNotification1 builds an
 * expanded big-text notification on the primary channel. getNotification2 builds a plain
 * title-and-text one on the secondary channel. notify turns either builder into a Notification
 * under a given id.
 */
package com.dravirix.portaladmin.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dravirix.portaladmin.R

class NotificationHelper(ctx: Context) : ContextWrapper(ctx) {

    companion object {
        /**
         * Channel ids shared by init and the builders; changing one creates a new channel and
         * leaves the old one, with its user settings, behind.
         */
        val PRIMARY_CHANNEL = "primary"
        val SECONDARY_CHANNEL = "secondary"
    }

    /**
     * Created on first access, which on O and later happens inside init.
     */
    private val manager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    init {
        // Channels and groups exist only from API 26; below it none of this runs, and the builders
        // use the constructor without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // create groups in phone's settings
            val chanGroup1 = NotificationChannelGroup(
                "promotionGroup",
                "PROMOTIONS"
            )
            // Creating a group or channel whose id already exists does not duplicate it, so a
            // helper can be constructed for every message.
            manager.createNotificationChannelGroup(chanGroup1)

            val chanGroup2 = NotificationChannelGroup(
                "accountGroup",
                "ACCOUNT & TRIP RELATED"
            )
            manager.createNotificationChannelGroup(chanGroup2)

            // create channels
            val channel1 = NotificationChannel(
                PRIMARY_CHANNEL,
                "Default",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel1.description = "includes promotions, recommendations and product updates."
            // Must match the id of a group created above, so the groups are registered first.
            channel1.group = "promotionGroup"
            channel1.lightColor = Color.GREEN
            // Hides the content of these notifications on a secure lock screen.
            channel1.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(channel1)

            val channel2 = NotificationChannel(
                SECONDARY_CHANNEL,
                "Account & Trip",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel2.group = "accountGroup"
            manager.createNotificationChannel(channel2)


        }
    }

    /**
     * title becomes the expanded title, subText the summary line and body the expanded text; the
     * messaging service passes the same text for the last two.
     */
    fun getNotification1(title: String, subText: String, body: String): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel importance governs interruption, and setPriority only
            // affects older versions; auto-cancel removes the notification when tapped.
            builder = NotificationCompat.Builder(
                applicationContext,
                PRIMARY_CHANNEL
            )
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .setSummaryText(subText)
                        .bigText(body)
                )
                .setSmallIcon(smallIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
        } else {
            builder = NotificationCompat.Builder(
                applicationContext
            )
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .setSummaryText(subText)
                        .bigText(body)
                )
                .setSmallIcon(smallIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
        }
        return builder
    }

    /**
     * Plain collapsed notification on the secondary channel, with no style or priority set.
     */
    fun getNotification2(title: String, body: String): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationCompat.Builder(
                applicationContext,
                SECONDARY_CHANNEL
            )
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
        } else {
            builder = NotificationCompat.Builder(
                applicationContext
            )
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
        }
        return builder
    }

    /**
     * Builds a fresh Notification on each call; posting again with the same id replaces the one
     * shown.
     */
    fun notify(id: Int, notification: NotificationCompat.Builder) {
        manager.notify(id, notification.build())
    }

    /**
     * Launcher icon used as the status-bar icon by both builders.
     */
    private val smallIcon: Int
        get() = R.mipmap.ic_launcher
}
