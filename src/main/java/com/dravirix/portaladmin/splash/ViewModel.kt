/*
 * Exposes the version-check result, fetched again whenever versionCheck() fires the trigger.
 */
package com.dravirix.portaladmin.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dravirix.portaladmin.data.Resource
import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()
    internal val versionCheck: LiveData<Resource<SplashRes>> = Transformations.switchMap(reloadTrigger) {
        repository.versionCheck()
    }

    fun versionCheck() {
        // Any assignment, even a repeated false, emits and makes switchMap switch to a new
        // repository LiveData; call it on the main thread.
        reloadTrigger.value = false
    }
}
