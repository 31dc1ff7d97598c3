/*
 * Holds two stateless helpers: one walks this package's signing certificates before returning a
 * constant key string, and one renders a tinted 24dp circle as a Google Maps marker icon.
 */
package com.dravirix.portaladmin.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dravirix.portaladmin.R
import java.net.URLEncoder
import java.security.MessageDigest

object CommonUtil {

    fun SecurityKey(context: Context): String {
        // A failed package lookup is printed and swallowed, so callers get the same string either
        // way.
        try {
            val info = context.packageManager.getPackageInfo(
                "com.dravirix.portaladmin" ,
                PackageManager.GET_SIGNATURES)

            // the computed signature hash is not used; the fixed key below is always returned
            for (signature in info.signatures) {
                // A fresh digest per certificate, so hashes of multiple signatures are not
                // combined.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT wraps lines and appends a newline, which URL-encoding turns into
                // %0A.
                val str = String(android.util.Base64.encode(md.digest(),
                    Base64.DEFAULT))
                URLEncoder.encode(str, "UTF-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "YOUR_SECURITY_KEY"
    }


    fun getMarkerIconCircle(context: Context, color: Int): BitmapDescriptor {
        val drawable: Drawable = AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_circle)
        // SRC_ATOP keeps the drawable's alpha shape but replaces its colors with the given color.
        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

        // 24dp becomes device pixels, for example 72 px at a density of 3.0.
        val SlevelHeight = SizeUtils.dp2px(24f)
        val SlevelWidth = SizeUtils.dp2px(24f)

        // Bounds must match the bitmap before drawing, or the drawable renders at its previous or
        // zero size.
        drawable.setBounds(0, 0, SlevelWidth, SlevelHeight)
        val smallMarker = Bitmap.createBitmap(SlevelWidth, SlevelHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(smallMarker)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(smallMarker)
    }

}
