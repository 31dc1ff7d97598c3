/*
 * Reloads the test request: each call to getTest() sets the trigger, and switchMap swaps in a new
 * repository LiveData built from testReq.
 */
package com.dravirix.portaladmin.sample

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.JsonObject

import javax.inject.Inject

class ViewModel @Inject constructor(repository: Repository) : androidx.lifecycle.ViewModel() {

    private val reloadTrigger = MutableLiveData<Boolean>()
    private var testReq = JsonObject()

    internal val getTest = Transformations.switchMap(reloadTrigger) {
        repository.getTest(testReq)
    }

    fun getTest() {
        reloadTrigger.value = false
    }


}
