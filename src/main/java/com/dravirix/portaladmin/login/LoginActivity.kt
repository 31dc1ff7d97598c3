/*
 * Runs a two-step phone login: a first submit sends the 10-digit mobile number to request an OTP,
 * and once the server answers with responsestatus 200 the screen switches to OTP mode. In that
 * mode each submit sends the mobile, the OTP and the stored fcm value to log in. isVerifiedUser
 * decides which of the two requests the submit button sends. Results come back through the view
 * model's LiveData, which observers() subscribes to. A successful login saves name, token and
 * login flag in Prefs and opens MainActivity. Between onStart and onStop, an EventBus subscriber
 * fills in the OTP from an SMS event and submits it.
 */
package com.dravirix.portaladmin.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.base.EnumToast
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.main.MainActivity
import com.dravirix.portaladmin.util.AppSignatureHelper
import com.dravirix.portaladmin.util.Prefs
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.login_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseActivity() {
    //region Variables
    @Inject
    lateinit var mobileVerificationViewModelFactory: MobileVerificationViewModelFactory

    private lateinit var mobileVerificationViewModel: MobileVerificationViewModel

    /**
     * Stays false until a mobile verification reply carries responsestatus 200; the submit click
     * uses it to choose otpValidation over requestOtp.
     */
    private var isVerifiedUser = false;
    //endregion

    override fun getLayoutResource(): Int {
        return R.layout.login_activity
    }

    //region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before observers(), because observers() reads the lateinit factory
        // and would throw if it were still unset.
        AndroidInjection.inject(this)
        listners()
        observers()
        LogUtils.e(AppSignatureHelper(context).appSignatures)
    }

    override fun onStart() {
        super.onStart()
        // The subscription is paired with the unregister in onStop, so SMS events reach
        // onSmsReceived only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onSmsReceived(message: Events.SMSReceived) {
        // Setting the text and then validating sends the login at once, without the user pressing
        // submit.
        otpEt.setText(message.otp)
        otpValidation()
    }
    //endregion

    //region Functions
    private fun listners() {
        mobileEt.requestFocus()
        submitBt.setOnClickListener {
            if (isVerifiedUser)
                otpValidation()
            else
                requestOtp()
        }
        // mobileEt is disabled after verification, so a resend always requests an OTP for the
        // number that was already verified.
        resendOtpTv.setOnClickListener { requestOtp() }
    }

    private fun receiveSMS() {
        // Called only after a successful mobile verification, so the SMS Retriever starts only
        // once an OTP has been sent.
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    private fun otpValidation() {
        // Only emptiness is checked here; any non-empty OTP is sent and the server judges it.
        if (otpEt.text.toString().isEmpty()) {
            toastShort(EnumToast.error, getString(R.string.login_validation_invalid_otp))
            return
        }
        // The dialog stays up until an observer in observers() sees SUCCESS or ERROR for this
        // request.
        showDialog(true)
        mobileVerificationViewModel.login(
            LoginReq(
                mobileEt.text.toString().toLong(),
                otpEt.text.toString(),
                fcm = Prefs(context).fcm
            )
        )
    }

    private fun requestOtp() {
        // The input must be exactly 10 characters; for example "98765" (5) or "98765432101" (11)
        // is rejected with a toast.
        if (mobileEt.text.toString().length != 10) {
            toastShort(EnumToast.error, getString(R.string.login_validation_invalid_mobile))
            return;
        }
        showDialog(true)
        mobileVerificationViewModel.mobileVerification(
            LoginReq(
                mobileEt.text.toString().toLong()
            )
        )
    }

    private fun observers() {
        // The factory builds the view model with its injected repository, and ViewModelProviders
        // returns the same instance for this activity across configuration changes.
        mobileVerificationViewModel =
            ViewModelProviders.of(this, mobileVerificationViewModelFactory)
                .get(MobileVerificationViewModel::class.java)
        mobileVerificationViewModel.login.observe(this, Observer { loginRes ->
            when (loginRes.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    // A transport-level SUCCESS can still be a rejection: only responsestatus 200
                    // logs in, and any other value goes to the error toast.
                    if (loginRes.data?.responsestatus == 200) {
                        toastShort(EnumToast.success, loginRes.data.message)
                        // The session values are written to Prefs before MainActivity starts, so
                        // they are already stored when it opens.
                        Prefs(context).isLogin = true
                        Prefs(context).name = loginRes.data.corporate!!.name!!
                        Prefs(context).token = loginRes.data.corporate.apptoken!!
                        startActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            )
                        )
                        // finishAffinity clears this screen from the back stack, so Back from
                        // MainActivity does not return to login.
                        finishAffinity()
                    } else {
                        toastShort(EnumToast.error, loginRes.data!!.message)
                    }
                }
                StatusCodes.ERROR -> showDialog(false)
            }
        })
        mobileVerificationViewModel.mobileVerification.observe(this, Observer { loginRes ->

            when (loginRes.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e(loginRes.data)
                    showDialog(false)
                    // This local value shadows the field, which is set to true further down only
                    // on success.
                    val isVerifiedUser =
                        loginRes.data?.responsestatus == 200
                    if (isVerifiedUser) {
                        receiveSMS()
                        this.isVerifiedUser = true
                        // Switches the screen to OTP mode: resend appears, the OTP field is
                        // enabled, the mobile field is locked and the button text changes.
                        resendOtpTv.visibility = View.VISIBLE
                        submitBt.text = getString(R.string.verify_and_proceed)
                        otpEt.isEnabled = true
                        mobileEt.isEnabled = false
                        otpEt.requestFocus()
                        toastShort(EnumToast.success, loginRes.data!!.message)
                    } else {
                        toastShort(EnumToast.error, loginRes.data!!.message)
                    }
                }
                StatusCodes.ERROR -> showDialog(false)
            }
        })
    }
    //endregion
}
