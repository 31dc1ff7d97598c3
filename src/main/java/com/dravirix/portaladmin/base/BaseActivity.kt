/*
 * Gives subclassed screens a common base: each supplies a layout, and onCreate inflates it, stores
 * the activity as context, then watches connectivity so an endless banner appears while offline
 * and hides once connected. The rest are helpers that subclasses call: a back-arrow toolbar, a
 * single blocking progress dialog tracked in one field, toasts and banners, opening a WhatsApp
 * chat, and placing a phone call after asking for permission. The helpers that use context must
 * run after onCreate.
 */
package com.dravirix.portaladmin.base

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.tapadoo.alerter.Alerter
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.util.NetworkConnectionLiveData

import es.dmoral.toasty.Toasty

import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.alert

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Passed to setContentView in onCreate, so it must be a valid layout resource id.
     */
    protected abstract fun getLayoutResource(): Int
    /**
     * Null means no dialog is showing; showDialog uses this to keep at most one dialog.
     */
    private var progressDialog: ProgressDialog? = null
    private var toolbar: Toolbar? = null
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        // Must come before networkChange, which builds the LiveData and banner colors from
        // context.
        context = this
        networkChange()
    }

    private fun networkChange() {
        val networkConnectionLiveData = NetworkConnectionLiveData(context)
        // Observing with this activity as lifecycle owner stops the updates once it is destroyed.
        networkConnectionLiveData.observe(this,
            Observer { isConnected ->
                if (isConnected) {
                    // A connected update with no banner showing does nothing.
                    if (Alerter.isShowing())
                        Alerter.hide()
                } else {
                    // Infinite duration keeps this banner up until a later connected update hides
                    // it.
                    Alerter.create(this)
                        .setTitle("Connectivity Error")
                        .setText("Please enable internet connection")
                        .setBackgroundColorRes(R.color.new_black1)
                        .enableInfiniteDuration(true)
                        .setIcon(R.drawable.ic_wifi_off)
                        .setIconColorFilter(ContextCompat.getColor(context, R.color.white))
                        .show()
                }

            })
    }

    protected fun setToolBar(title: String) {
        // If the layout has no R.id.toolbar, nothing below runs.
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar!!.title = title
            toolbar!!.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
            setSupportActionBar(toolbar)
            // The back arrow closes the screen with a slide-out animation.
            toolbar!!.setNavigationOnClickListener {
                finish()
                overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }

        }
    }

    /**
     * Repeated true calls don't stack dialogs; false dismisses and clears the field so the next
     * true builds a fresh one. Any exception is printed and swallowed.
     */
    fun showDialog(flag: Boolean) {
        try {
            if (flag) {
                if (progressDialog == null) {
                    progressDialog = createProgressDialog(this)
                    progressDialog!!.show()
                }
            } else if (null != progressDialog && !flag) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createProgressDialog(mContext: Context): ProgressDialog {
        val dialog = ProgressDialog(mContext)
        try {
            // The custom layout is set after show, because the dialog builds its default content
            // on first show and would replace a layout set earlier.
            dialog.show()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.progressdialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned even if a step above failed.
        return dialog
    }

    fun setToast(str: String) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
    }

    fun toastShort(toast: EnumToast, message: String) {
        // This Toasty setting is global, so it also affects later toastLong calls.
        Toasty.Config.getInstance()
            .tintIcon(false) // optional (apply textColor also to the icon)
            .apply() // required

        when (toast) {
            EnumToast.success -> {
                Toasty.success(context, message, Toast.LENGTH_SHORT, true)
                    .show()
            }
            EnumToast.error -> {
                Toasty.error(context, message, Toast.LENGTH_SHORT, true)
                    .show()
            }

        }
    }

    fun toastLong(toast: EnumToast, message: String) {
        when (toast) {
            EnumToast.success -> {
                Toasty.success(context, message, Toast.LENGTH_LONG, true)
                    .show()
            }

            EnumToast.error -> {
                Toasty.error(context, message, Toast.LENGTH_LONG, true)
                    .show()
            }
        }
    }

    /**
     * Gives the picked day at local midnight; month is zero-based as Calendar expects, so 5 March
     * passes month 2.
     */
    fun DatePicker.getDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun chooseWhatsappClient(phoneNumber: String) {

        // Without the Business app, regular WhatsApp opens directly; with it, a dialog lets the
        // user choose.
        if (!AppUtils.isAppInstalled("com.whatsapp.w4b")) {
            sendWhatsapp("com.whatsapp", phoneNumber)
        } else {
            alert {
                title = "Choose WhatsApp"
                positiveButton("WhatsApp") {
                    sendWhatsapp("com.whatsapp", phoneNumber)
                }
                negativeButton("WhatsApp Business") {
                    sendWhatsapp("com.whatsapp.w4b", phoneNumber)
                }
            }.show()
        }

    }

    // Opens a chat in the given WhatsApp app, prefixing the number with the +91 country code
    fun sendWhatsapp(appPackage: String, phoneNumber: String) {
        // Pass the number without its country code: "9876543210" becomes
        // wa.me/+919876543210/?text=. Because of setPackage, startActivity throws if that app is
        // missing.
        val sendIntent = Intent("android.intent.action.VIEW")
        sendIntent.setPackage(appPackage)
        sendIntent.data =
            Uri.parse("https://wa.me/+91$phoneNumber/?text=")
        startActivity(sendIntent)
    }

    fun makeCall(phoneNo: String) {
        // If CALL_PHONE is granted the number is called directly; if denied, the dialer opens with
        // it filled in, which needs no permission.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CALL_PHONE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // If this second check fails, the dialer opens instead of the call.
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        PhoneUtils.call(phoneNo)
                    } else {
                        PhoneUtils.dial(phoneNo)
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    PhoneUtils.dial(phoneNo)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken
                ) {
                    // Continues without showing a rationale, so the system prompt appears again.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Uses Alerter's default duration, unlike the endless offline banner.
     */
    fun showAlerterError(title: String, text: String) {
        Alerter.create(this@BaseActivity)
            .setTitle(title)
            .setText(text)
            .setBackgroundColorRes(R.color.red)
            .show()
    }

    fun showAlerterSuccess(title: String, text: String) {
        Alerter.create(this@BaseActivity)
            .setTitle(title)
            .setText(text)
            .setBackgroundColorRes(R.color.green)
            .show()
    }


}
