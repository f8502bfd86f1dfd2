package com.example.iaplibrary.iap_helper

import android.content.res.Resources
import com.android.billingclient.api.BillingClient
import com.example.iaplibrary.IapConnectorV2
import com.example.iaplibrary.model.TypeSub
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
- Helper for formatting Google Play pricing info for library consumer
- Formatting price,
- Find in-app price,
- Sale price for in-app,
- Amount pricing fee of a subscription per month,
- Discount percentage for subscription base vs sale
- Only base & sale & trail price
 */
object PricingHelper {

    /**
     * Format a price amount from Google Play to a formatted string with currency symbol.
     *
     * @param priceAmountMicros The price in micros (1 currency unit = 1,000,000 micros).
     * @param currencyCode Currency code (e.g. "USD", "VND").
     * @param locale (optional) Locale to format the price, default is current locale.
     * @return Formatted price string, e.g. "$9.99", "$5" or null if error.
     */
    fun formatPrice(
        priceAmountMicros: Long,
        currencyCode: String,
        locale: Locale = Locale.getDefault()
    ): String? {
        // Dividing by a Double keeps the cents. For example, 9_990_000 gives 9.99, not 9.
        val amount = priceAmountMicros / 1_000_000.0 // convert micros to currency amount
        return try {
            // Currency.getInstance throws on an unknown code, and that exception becomes a null
            // result here.
            val currency = Currency.getInstance(currencyCode)
            val formatter = NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency
                // Caps decimals to the currency's own digits, so USD shows two places and VND
                // shows none.
                maximumFractionDigits = currency.defaultFractionDigits
            }
            formatter.format(amount)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Get the formatted price of a one-time purchase (inapp).
     *
     * @param productId The product ID to get price for.
     * @return Formatted price string or null if product not found or not an inapp product.
     */
    fun getInappPriceFormatted(productId: String): String? {
        // Matches on both id and type, so a subscription with this id returns null.
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isInAppPackage() } ?: return null
        return product.inAppDetails?.formattedPrice
    }

    /**
     * Calculate discounted price for an inapp product, based on discount percentage.
     *
     * @param productId The product ID to get price for.
     * @param discountPercent Discount percentage (e.g., 20 means 20% off).
     * @param mLocale (optional) Locale to format the price.
     * @return Formatted discounted price string or null if not available.
     */

    fun getInappSalePriceFormatted(
        productId: String,
        discountPercent: Int, mLocale: Locale? = null
    ): String? {
        // The locale falls back from the argument, to the first system locale, to the JVM default.
        val locale =
            mLocale ?: Resources.getSystem().configuration.locales.takeIf { !it.isEmpty }?.get(
                0
            ) ?: Locale.getDefault()

        val product = IapConnectorV2.getProductDetailByProductId(productId) ?: return null
        if (product.productType == BillingClient.ProductType.INAPP) {
            val priceInfo = product.oneTimePurchaseOfferDetails ?: return null
            // For example, 9_990_000 micros at 20% gives 9.99 * 80 / 100 = 7.992, which is
            // formatted as 7.99 in USD.
            val price = priceInfo.priceAmountMicros / 1_000_000.0 * (100 - discountPercent) / 100.0
            val priceCurrencyCode = priceInfo.priceCurrencyCode
            // This call has no try, so an unknown currency code throws to the caller instead of
            // returning null.
            val currency = Currency.getInstance(priceCurrencyCode)
            val formatter = NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency
                maximumFractionDigits = currency.defaultFractionDigits
            }
            return formatter.format(price)
        } else {
            return null
        }
    }

    fun getMaxPhasePriceFormatted(productId: String): String? {
        val product = IapConnectorV2.getProductDetailByProductId(productId) ?: return null
        return when (product.productType) {
            // A one-time product has a single price, so min and max both return it.
            BillingClient.ProductType.INAPP -> product.oneTimePurchaseOfferDetails?.formattedPrice
            BillingClient.ProductType.SUBS -> {
                // Phases from every offer are merged. A product with no offers yields an empty
                // list, and the result is null.
                val allPricingPhases = product.subscriptionOfferDetails
                    ?.flatMap { it.pricingPhases.pricingPhaseList }
                    ?: emptyList()
                allPricingPhases.maxByOrNull { it.priceAmountMicros }?.formattedPrice
            }
            else -> null
        }
    }

    fun getMinPhasePriceFormatted(productId: String): String? {
        val product = IapConnectorV2.getProductDetailByProductId(productId) ?: return null
        return when (product.productType) {
            BillingClient.ProductType.INAPP -> product.oneTimePurchaseOfferDetails?.formattedPrice
            BillingClient.ProductType.SUBS -> {
                val allPricingPhases = product.subscriptionOfferDetails
                    ?.flatMap { it.pricingPhases.pricingPhaseList }
                    ?: emptyList()
                allPricingPhases.minByOrNull { it.priceAmountMicros }?.formattedPrice
            }
            else -> null
        }
    }

    fun getSubBasePriceFormatted(productId: String): String? {
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isSubPackage() } ?: return null
        // Only the first detail of this type is used.
        val priceInfo = product.subscriptionDetails?.find { it.typeSub == TypeSub.Base }
        return priceInfo?.formattedPrice
    }

    fun getSubSalePriceFormatted(productId: String): String? {
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isSubPackage() } ?: return null
        val priceInfo = product.subscriptionDetails?.find { it.typeSub == TypeSub.Sale }
        return priceInfo?.formattedPrice
    }

    fun getSubTrialPriceFormatted(productId: String): String? {
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isSubPackage() } ?: return null
        val priceInfo = product.subscriptionDetails?.find { it.typeSub == TypeSub.Trail }
        return priceInfo?.formattedPrice
    }
    /** Calculate discounted price for the subscription offer of the given type, based on discount percentage. */
    fun getSubSalePriceFormatted(productId: String,discountPercent: Int,typeSub: TypeSub,   locale: Locale = Locale.getDefault()): String? {
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isSubPackage() } ?: return null

        val priceInfo = product.subscriptionDetails?.find { it.typeSub == typeSub } ?: return null
        // Same arithmetic as the in-app sale price, applied to the first subscription detail of
        // the requested type.
        val price = priceInfo.priceAmountMicros / 1_000_000.0 * (100 - discountPercent) / 100.0
        val currency = Currency.getInstance(priceInfo.priceCurrencyCode)
        val formatter = NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency
            maximumFractionDigits = currency.defaultFractionDigits
        }
        return formatter.format(price)
    }

    /**
     * Calculate the discount percentage between the base price and the sale price.
     *
     * @param productId The product ID to get price for.
     * @return Discount percentage as integer (e.g., 20 means 20% off), or null if not available.
     */
    fun getSubDiscountPercentBaseAndSale(productId: String): Int? {
        val product =  IapConnectorV2.allProductModel.find { it.productId == productId && it.isSubPackage() } ?: return null

        // Both a base and a sale detail must exist, otherwise no percentage is returned.
        val baseDetails = product.subBase ?: return null
        val saleDetails = product.subSale ?: return null

        val basePrice = baseDetails.priceAmountMicros
        val salePrice = saleDetails.priceAmountMicros

        // An equal or higher sale price gives null rather than 0.
        return if (salePrice < basePrice) {
            // Rounds up, so any saving shows at least 1%. For example, 9_990_000 base and
            // 6_990_000 sale gives 30.03, which becomes 31. The subtraction is converted to Double
            // before dividing, so Long integer division cannot truncate it to 0.
            Math.ceil((basePrice - salePrice).toDouble() / basePrice * 100).toInt()
        } else {
            null
        }
    }

    /**
     * Get the monthly price of a subscription (price of the highest-priced pricing phase divided by
     * the months of its billing period).
     *
     * @param productId The product ID.
     * @param locale Locale to format price.
     * @return Formatted monthly price string or null if not available.
     */
    fun getSubPricePerMonthFormatted(productId: String, locale: Locale = Locale.getDefault()): String? {
        val product = IapConnectorV2.getProductDetailByProductId(productId) ?: return null
        if (product.productType != BillingClient.ProductType.SUBS) return null
        val pricingPhases = product.subscriptionOfferDetails
            ?.flatMap { it.pricingPhases.pricingPhaseList } ?: return null

        // The most expensive phase across all offers counts as the base, so free-trial (0 micros)
        // and cheaper intro phases are never divided.
        val basePhase = pricingPhases.maxByOrNull { it.priceAmountMicros } ?: return null
        // Only these four ISO 8601 periods are mapped. Any other period, such as "P1W", returns
        // null.
        val months = when (basePhase.billingPeriod) {
            "P1M" -> 1
            "P3M" -> 3
            "P6M" -> 6
            "P1Y" -> 12
            else -> null
        }
        if (months != null) {
            // For example, 239_880_000 micros on "P1Y" gives 239.88 / 12 = 19.99 per month.
            val monthlyPrice = basePhase.priceAmountMicros.toDouble() / months / 1_000_000.0
            val currency = Currency.getInstance(basePhase.priceCurrencyCode)
            val formatter = NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency
            }
            return formatter.format(monthlyPrice)
        } else {
            return null
        }
    }

}
