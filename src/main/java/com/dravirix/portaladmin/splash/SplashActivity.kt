/*
 * Decides where the app goes at launch. Once connectivity is reported, the ViewModel runs the
 * version check. A status-200 response either starts an immediate Play in-app update when the
 * server's supportingVersion exceeds this build's version code, or opens MainActivity or
 * LoginActivity based on the saved login flag and clears the task. Error results trigger another
 * check, and a non-200 response shows its message as a toast.
 */
package com.dravirix.portaladmin.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.dravirix.portaladmin.BuildConfig
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.base.EnumToast
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.login.LoginActivity
import com.dravirix.portaladmin.main.MainActivity
import com.dravirix.portaladmin.util.NetworkConnectionLiveData
import com.dravirix.portaladmin.util.Prefs
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : BaseActivity() {


     override fun getLayoutResource(): Int
         = R.layout.splash


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState )
        // Injection must run before observers(), which reads viewModelFactory; an uninitialized
        // lateinit would throw.
        AndroidInjection.inject(this )
        observers()
        // Must follow observers(), because the connectivity callback calls viewModel, which is
        // only assigned there.
        networkChange()

    }

    override fun onResume() {
        super.onResume()

    }

    private fun networkChange() {
        NetworkConnectionLiveData(context).observe(this, Observer {
            // Only a connected state starts a check, and every later reconnect starts another.
            if (it) {
                viewModel.versionCheck()
            }
        })
    }

    private fun observers() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ViewModel::class.java]
        viewModel.versionCheck.observe(this, Observer {
            when (it.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e(it?.data)
                    if (it?.data != null && it.data?.responsestatus == 200) {
                        // A missing supportingVersion counts as 0. For example, if the server
                        // sends 12 and VERSION_CODE is 10, then 12 > 10 and the update flow
                        // starts; with 10 or less the user proceeds.
                        if(it.data?.supportingVersion?.toInt() ?: 0 > BuildConfig.VERSION_CODE){
                            updateApp()
                        } else {
                            if (Prefs(context).isLogin) {
                                startActivity(Intent(context,MainActivity::class.java))
                            } else {
                                startActivity(Intent(context, LoginActivity::class.java))
                            }
                            // Clears this task's activities so Back from the next screen does not
                            // return to the splash.
                            finishAffinity()
                        }
                    } else {
                        // A null message shows an empty toast.
                        toastShort(EnumToast.error, it.data?.message ?: "")
                    }
                }
                StatusCodes.ERROR -> {
                    // Fires the trigger again, so failures keep retrying as long as they recur.
                    viewModel.versionCheck()
                }
            }
        })
    }

    private fun updateApp() {
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Starts the immediate update only when Play reports one available and allows the
        // IMMEDIATE type; otherwise nothing happens and the splash stays open.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        IMMEDIATE,
                        this ,
                        100)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
