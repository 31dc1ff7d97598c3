/*
 * Exercises the login screen against the backend, which keeps every message it sends in its
 * outbox. requestOtp launches LoginActivity, types a mobile and presses submit. Tests then read
 * the toasts, the enabled state of the fields and Prefs. Submit works in two steps: first it asks
 * for an OTP, then it verifies the typed code. A correct code stores the session and starts
 * MainActivity.
 */
package com.dravirix.portaladmin

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dravirix.portaladmin.login.LoginActivity
import com.dravirix.portaladmin.login.MySMSBroadcastReceiver
import com.dravirix.portaladmin.util.Prefs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginJobsTest : AppTest() {
    private lateinit var login: LoginActivity
    /**
     * These getters look the views up on each use, since login is assigned only in requestOtp.
     */
    private val mobile get() = login.findViewById<EditText>(R.id.mobileEt)
    private val otp get() = login.findViewById<EditText>(R.id.otpEt)
    private val submit get() = login.findViewById<Button>(R.id.submitBt)

    private fun requestOtp(number: String) {
        login = launch(LoginActivity::class.java)
        mobile.setText(number)
        click(submit)
    }

    @Test
    fun aKnownAdminGetsAnOtpAndCanAskAgain() {
        requestOtp("9876543210")
        assertEquals("✔ OTP sent to 9876543210", toast())
        assertEquals(1, backend.outbox.size)
        assertTrue(bodies("mobile_verification").single().contains("\"name\":\"VANILLA_ICE_CREAM\""))
        assertTrue(otp.isEnabled)
        // After sending, the mobile field locks and the OTP field unlocks. Resending adds a second
        // message to the outbox.
        assertFalse(mobile.isEnabled)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.resendOtpTv).visibility)
        assertEquals(login.getString(R.string.verify_and_proceed), submit.text.toString())
        click(login.findViewById(R.id.resendOtpTv))
        assertEquals(2, backend.outbox.size)
    }

    @Test
    fun aMobileThatIsNotTenDigitsSendsNothing() {
        // Five digits fail the check before any request, so the outbox stays empty.
        requestOtp("98765")
        assertEquals("✖ " + login.getString(R.string.login_validation_invalid_mobile), toast())
        assertTrue(backend.outbox.isEmpty())
        assertFalse(otp.isEnabled)
    }

    @Test
    fun anUnknownMobileGetsTheServersMessage() {
        requestOtp("9000000000")
        // The server's own error text is shown after the ✖ prefix.
        assertEquals("✖ 9000000000 is not registered with Portal Admin", toast())
        assertFalse(otp.isEnabled)
    }

    @Test
    fun aRequestThatFailsEndsItsProgress() {
        // Neither a 500 answer nor a closed server may leave the progress dialog showing, and the
        // failed send keeps the OTP field locked.
        answerAll(MockResponse().setResponseCode(500))
        requestOtp("9876543210")
        assertFalse(sheet().isShowing || otp.isEnabled)
        server.shutdown()
        click(submit)
        assertFalse(sheet().isShowing)
    }

    @Test
    fun theRightOtpLogsInAndOpensTheDashboard() {
        requestOtp("9876543210")
        // The OTP is the last four characters of the message the backend sent.
        otp.setText(backend.outbox.last().takeLast(4))
        click(submit)
        assertTrue(Prefs(app).isLogin)
        assertEquals("Asha Menon", Prefs(app).name)
        assertTrue(Prefs(app).token.isNotEmpty())
        assertEquals(".main.MainActivity", startedName())
    }

    @Test
    fun anEmptyOrWrongOtpDoesNotLogIn() {
        requestOtp("9876543210")
        click(submit)
        assertEquals("✖ " + login.getString(R.string.login_validation_invalid_otp), toast())
        // Chooses a code that differs from the one sent, whatever that code is.
        otp.setText(if (backend.outbox.last().endsWith("0000")) "1111" else "0000")
        click(submit)
        assertEquals("✖ Invalid OTP", toast())
        assertFalse(Prefs(app).isLogin)
        assertNull(startedName())
    }

    @Test
    fun theOtpIsReadFromTheSmsAndVerified() {
        requestOtp("9876543210")
        // The broadcast carries the backend's message as SmsRetriever would. The field is then
        // expected to fill and the login to finish without pressing submit.
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.outbox.last())
        )
        settle()
        assertEquals(backend.outbox.last().takeLast(4), otp.text.toString())
        assertTrue(Prefs(app).isLogin)
        assertEquals(".main.MainActivity", startedName())
    }

    @Test
    fun theCodeIsTheLastStandaloneFourDigitNumber() {
        val receiver = MySMSBroadcastReceiver()
        // The code must be exactly four digits standing alone. Both 1234 and 5678 qualify and the
        // later one wins. 98765 has five digits and 12 has two, so nothing qualifies and the
        // result is empty.
        assertEquals("4821", receiver.parseCode("<#> Your Portal Admin OTP is 4821 FA+9qCX9VSu"))
        assertEquals("5678", receiver.parseCode("Trip 1234, code 5678"))
        assertEquals("", receiver.parseCode("Call 98765 or 12 now"))
    }
}
