/*
 * It needs no constructor arguments, so the injector can build it without bindings; the Result
 * form always succeeds, wrapping the same empty list.
 */
package com.ralretia.vn.data.usecases

import com.ralretia.vn.data.models.BitcoinModel
import javax.inject.Inject

/**
 * The price list that the splash view model's sample calls ask for; the app has no price source,
 * so the list is empty.
 */
class BitcoinUseCase @Inject constructor() {
    fun getBitcoinPrices(): List<BitcoinModel> = emptyList()

    fun getBitcoinPricesByResult(): Result<List<BitcoinModel>> = Result.success(getBitcoinPrices())
}
