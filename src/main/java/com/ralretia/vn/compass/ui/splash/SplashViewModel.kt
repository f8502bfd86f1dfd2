/*
 * Loads bitcoin prices through the injected use case on the IO dispatcher and logs the outcome,
 * with loading showing progress. Both methods launch in viewModelScope, so they end when the view
 * model is cleared, and each returns its Job to the caller.
 */
package com.ralretia.vn.compass.ui.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralretia.vn.compass.base.BaseViewModel
import com.ralretia.vn.data.usecases.BitcoinUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(private val bitcoinUseCase: BitcoinUseCase) :
    BaseViewModel() {

    val loading = MutableLiveData(false)

    private val TAG = "CharacterViewModel"

    fun test(): Job = viewModelScope.launch {
        // loading is set on the main dispatcher of viewModelScope before and after the IO switch,
        // since setValue must run on the main thread.
        loading.value = true
        val list = withContext(Dispatchers.IO) {
            bitcoinUseCase.getBitcoinPrices()
        }
        loading.value = false
        Log.e(TAG, "fetched: $list")
    }

    fun test2(): Job = viewModelScope.launch {
        loading.value = true
        val result = withContext(Dispatchers.IO) {
            bitcoinUseCase.getBitcoinPricesByResult()
        }
        // The use case returns a Result here, so a failure is logged through exceptionOrNull.
        if (result.isSuccess) {
            Log.e(TAG, "fetched: $result")
        } else {
            Log.e(TAG, "fetched: ${result.exceptionOrNull()}")
        }
        loading.value = false
    }


}
