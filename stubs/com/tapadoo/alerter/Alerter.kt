// Stand-in for Tapadoo's Alerter (com.tapadoo:alerter), which no registry here serves: the members that
// BaseActivity calls. show() adds a banner (icon, white title and text) on top of the activity's window, replacing
// the one showing; hide() removes it. Without enableInfiniteDuration it goes by itself after three seconds.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Banner views are built on creation; show adds the banner to the top of the window's decor view
 * at once, and hide removes it at once, with no slide animation, unlike Alerter, which animates
 * alerts in and out.
 */
class Alerter private constructor(private val activity: Activity) {
    private val banner = LinearLayout(activity)
    private val icon = ImageView(activity)
    private val title = TextView(activity)
    private val text = TextView(activity)
    private var infiniteDuration = false

    init {
        title.setTextColor(Color.WHITE)
        text.setTextColor(Color.WHITE)
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        banner.setPadding(padding, padding, padding, padding)
        val texts = LinearLayout(activity)
        texts.orientation = LinearLayout.VERTICAL
        texts.addView(title)
        texts.addView(text)
        banner.addView(icon)
        banner.addView(texts)
    }

    fun setTitle(title: CharSequence) = apply { this.title.text = title }

    fun setText(text: CharSequence) = apply { this.text.text = text }

    fun setBackgroundColorRes(colorRes: Int) = apply { banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes)) }

    fun enableInfiniteDuration(infiniteDuration: Boolean) = apply { this.infiniteDuration = infiniteDuration }

    fun setIcon(iconId: Int) = apply { icon.setImageResource(iconId) }

    fun setIconColorFilter(color: Int) = apply { icon.setColorFilter(color) }

    fun show(): Alerter {
        hide()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        (activity.window.decorView as ViewGroup).addView(banner, params)
        showing = this
        if (!infiniteDuration) banner.postDelayed({ if (showing === this) hide() }, 3000)
        return this
    }

    companion object {
        private var showing: Alerter? = null

        fun create(activity: Activity) = Alerter(activity)

        fun isShowing() = showing != null

        fun hide() {
            showing?.let { (it.banner.parent as ViewGroup?)?.removeView(it.banner) }
            showing = null
        }
    }
}
