/*
 * Builds IapProductData values from the payment processor's product details, looking the product
 * up again each time the processor reports its in-app query as completed; nothing is emitted when
 * the product is not found.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import level.game.level_core.extensions.convertMicroAmountToPrice

class PaymentsHelper(private val paymentProcessor: PaymentProcessor) {

    suspend fun getIapProductData(productId: String): Flow<IapProductData> = flow {
        // Each true value from the completion flow triggers a fresh lookup, so the same product
        // can be emitted more than once; false values are skipped.
        paymentProcessor.inAppPaymentsQueryingCompleted.collect { queryingCompleted ->
            if (!queryingCompleted) return@collect
            val oneTimePurchase =
                paymentProcessor.getProductDetails(productId)?.firstOrNull()
            if (oneTimePurchase != null) {
                val price =
                    oneTimePurchase.oneTimePurchaseOfferDetails?.formattedPrice
                        ?: ""
                val currencyCode =
                    oneTimePurchase.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                // Missing offer details or a missing micro amount give an amount of 0 instead of
                // failing.
                val priceInt = oneTimePurchase.oneTimePurchaseOfferDetails?.priceAmountMicros?.convertMicroAmountToPrice() ?: 0
                val productId = oneTimePurchase.productId
                // Keeps only the text before the first '.', so "$4.99" becomes "$4"; a price with
                // no '.' is kept whole.
                val priceWithoutCurrency = price.takeWhile { it != '.' }
                emit(
                    IapProductData(
                        productId = productId,
                        priceWithoutCurrency,
                        currencyCode = currencyCode,
                        amount = priceInt
                    )
                )
            }
        }
    }
}
