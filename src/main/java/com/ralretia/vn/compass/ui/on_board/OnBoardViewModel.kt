/*
 * Holds two onboarding flags as LiveData, both starting false.
 */
package com.ralretia.vn.compass.ui.on_board

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ralretia.vn.compass.base.BaseViewModel

import javax.inject.Inject

class OnBoardViewModel @Inject constructor() : BaseViewModel() {
    val isShowingNative = MutableLiveData(false)
    val isShowedNative = MutableLiveData(false)

    /**
     * Returns the flag's previous value and then sets it to true, so the first call yields false
     * and every later call yields true. A null value counts as false, and the setter must run on
     * the main thread.
     */
    fun getIsShowingNative(): Boolean {
        Log.e("XXX", "getIsShowingNative: ${isShowingNative.value}")
        val value = isShowingNative.value ?: false
        isShowingNative.value = true
        return value
    }
}
