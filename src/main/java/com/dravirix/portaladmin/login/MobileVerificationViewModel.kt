/*
 * Exposes one LiveData stream for mobile verification and one for login, each a switchMap over its
 * own private trigger. Calling mobileVerification or login first stores the request and then sets
 * the trigger. switchMap then calls the repository with the stored request and switches to the new
 * LiveData it returns. The order matters: the lambda reads a lateinit field, so that field must be
 * set before the trigger fires.
 */
package com.dravirix.portaladmin.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.dravirix.portaladmin.data.Resource
import javax.inject.Inject

class MobileVerificationViewModel @Inject
constructor(loginRepository: LoginRepository) : ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()
    private lateinit var mobileVerificationReq: LoginReq
    internal val mobileVerification : LiveData<Resource<LoginRes>>

    fun mobileVerification(request: LoginReq) {
        this.mobileVerificationReq = request
        // The value false carries no meaning; setting any value, even a repeat of the last one,
        // makes switchMap issue a new request.
        reloadTrigger.value = false
    }

    private val reloadTrigger1 = MutableLiveData<Boolean>()
    private lateinit var loginReq: LoginReq
    internal val login : LiveData<Resource<LoginRes>>

    fun login(request: LoginReq) {
        this.loginReq = request
        reloadTrigger1.value = false
    }

    init {
        mobileVerification = Transformations.switchMap(reloadTrigger) { loginRepository.mobileVerification(mobileVerificationReq) }
        login = Transformations.switchMap(reloadTrigger1) { loginRepository.login(loginReq) }
    }
}
