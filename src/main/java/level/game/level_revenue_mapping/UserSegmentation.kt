/*
 * Sorts each user into a revenue category and a device class, stores both in
 * DataPreferencesManager, and uses them to ask the payment API for a premium offer.
 * onOnboardingCompleted and getOfferTokenForNewUser write userRevenueCategory, and
 * updateUserDeviceType writes userDeviceType; getOfferTokenForNewUser then reads both into a
 * signed JWT payload. If neither field has been set, the payload falls back to intent 0 and device
 * type 2. getOfferedProductDetails turns Play Billing product and offer details into
 * DiscountedProductData. The two flow methods pass PaymentProcessor's purchase and failure streams
 * through to callers.
 */
package level.game.level_revenue_mapping

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import com.android.billingclient.api.Purchase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import level.game.feature_payments.data.PaymentApiService
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.PremiumOfferResponse
import level.game.level_core.data.RevenueMapper

class UserSegmentation(
    private val context: Context,
    val dataPreferencesManager: DataPreferencesManager,
    private val paymentProcessor: PaymentProcessor,
    private val paymentApiService: level.game.feature_payments.data.PaymentApiService,
    private val newCommonApiService: NewCommonApiService,
    private val jwtBuilder: JwtBuilder,
    private val eventHelper: EventHelper,
    private val levelContext: LevelContext
) : RevenueMapper {
    /**
     * Used only by updateUserDeviceType, whose classifyDevice result name is stored as
     * userDeviceType.
     */
    private val devicePerformanceMapper = DevicePerformanceMapper(context)

    override suspend fun collectNewPurchaseData(): Flow<Purchase?> {
        // Each value is emitted downstream before resetTheFlows runs, so the collector handles a
        // purchase before the reset happens.
        return flow {
            paymentProcessor.newPurchasesDetails.collect {
                emit(it)
                // Null values are passed on without a reset, and only a real purchase triggers
                // one.
                if (it != null) {
                    paymentProcessor.resetTheFlows("level.game.annual")
                }
            }
        }
    }

    override suspend fun getOfferTokenForNewUser(
        daysAfterOnboarding: Int, isFromCourseAd: Boolean,
        isFromFreeTrial: Boolean, isFromIap: Boolean, page: Int
    ): PremiumOfferResponse? {
        // Days 4 to 7 inclusive give HESITANT_TO_COMMIT and days above 7 give SHOPPING_AROUND,
        // while days 0 to 3 leave the category unchanged. The inequality checks stop the same
        // event from being sent again, and premium users are never moved. For example, day 9 with
        // HIGH_INTENT becomes SHOPPING_AROUND.
        if (daysAfterOnboarding in 4..7 && dataPreferencesManager.userRevenueCategory != "HESITANT_TO_COMMIT"
            && levelContext.userType.value != LevelUserType.PREMIUM) {
            // The event update runs in a separate IO scope that nothing waits for. The preference
            // is written right after it, so the read below already sees the new category.
            CoroutineScope(Dispatchers.IO).launch {
                eventHelper.updateUserDetails(
                    mapOf("RevenueCategory" to "HESITANT_TO_COMMIT")
                )
            }
            dataPreferencesManager.userRevenueCategory = "HESITANT_TO_COMMIT"
        }else if (daysAfterOnboarding > 7 && dataPreferencesManager.userRevenueCategory != "SHOPPING_AROUND"
            && levelContext.userType.value != LevelUserType.PREMIUM){
            CoroutineScope(Dispatchers.IO).launch {
                eventHelper.updateUserDetails(
                    mapOf("RevenueCategory" to "SHOPPING_AROUND")
                )
            }
            dataPreferencesManager.userRevenueCategory = "SHOPPING_AROUND"
        }

        val userIntent = dataPreferencesManager.userDeviceType
        val userRevenueCategory = dataPreferencesManager.userRevenueCategory
        var intent = 0
        // HIGH_INTENT, an unset value or any other category maps to 0.
        intent = when(userRevenueCategory){
            "HESITANT_TO_COMMIT" -> {1}
            "SHOPPING_AROUND" -> {2}
            else -> {0}
        }
        var pc = 2
        // HIGH_END maps to 0 and MID_END to 1; anything else, including an unset device type, maps
        // to 2.
        pc = when(userIntent){
            "HIGH_END" -> {0}
            "MID_END" -> {1}
            else -> {2}
        }
        val payload = mapOf(
            "user_intent" to intent,
            "device_type" to pc,
            "days_after_onboarding" to daysAfterOnboarding,
            "is_from_course_ad" to isFromCourseAd,
            "is_from_iap" to isFromIap,
            "page" to page,
            "is_from_free_trial" to isFromFreeTrial
        )
        val jwtToken = jwtBuilder.createJwt(payload)
        // A non-null server response is returned as it is. A null response or any exception falls
        // through to an empty PremiumOfferResponse, so this path gives callers a default object
        // rather than null.
        try {
            val res = paymentApiService.getPremiumOffer(jwtToken)
            res?.let {
                it.id
                it.offer.productId
                it.offer.offerId
                it.offer.offerPercent
                return res
            }
        } catch (e: Exception){
            e.message
            e.printStackTrace()
        }

        return PremiumOfferResponse()
    }

    /**
     * Takes the first product details for productId and looks for the subscription offer whose
     * offerId matches. If one matches, it works out prices and a discount from that offer.
     * Otherwise the block below builds the result from the first offer with a discount of 0. The
     * method returns null only when no product details come back.
     */
    override suspend fun getOfferedProductDetails(
        productId: String,
        offerId: String
    ): DiscountedProductData? {
        return paymentProcessor.getProductDetails(productId)?.first()?.let { prodDet ->
            val realProductId = prodDet.productId
            val realOfferDetFinal = prodDet.subscriptionOfferDetails
            val realOfferIds = realOfferDetFinal?.map { offerDet -> offerDet.offerId }
            realOfferIds.toString()
            realOfferDetFinal?.find { finalOfferDet ->
                finalOfferDet.offerId == offerId
            }?.let {
                // priceAmountMicros is converted to Int and divided by 1,000,000 with integer
                // division, so 4,990,000 micros becomes 4. A missing phase gives 0.
                val discountedPrice =
                    it.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toInt()
                        ?.div(1000000) ?: 0
                // For "offer-27" the full price is taken as twice the discounted one. Otherwise
                // the first offer's first pricing phase counts as the full price. With 30
                // discounted and 60 original, the percentage below is 50.
                val originalPrice = if (offerId == "offer-27"){discountedPrice * 2}
                else {realOfferDetFinal.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toInt()
                    ?.div(1000000) ?: 0}
                val discountedProdPrice =
                    it.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                val discountedBP =
                    realOfferDetFinal.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
                val originalProdPrice =
                    realOfferDetFinal.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                // The currency prefix is every character before the first digit, so "$59.99" gives
                // "$". A price whose symbol comes after the digits gives an empty prefix.
                val originalCurrency = originalProdPrice?.takeWhile { char -> !char.isDigit() }
                val updatedOriginalProdPrice = if (offerId == "offer-27"){"$originalCurrency${discountedPrice * 2}"} else originalProdPrice
                val discountedPercentage =
                    ((originalPrice.toFloat() - discountedPrice.toFloat()) / originalPrice.toFloat()) * 100
                // Taken from the last offer and passed as countryCode, while discountedBP from the
                // first offer is passed as currency.
                val updatedDiscountedBP =
                    realOfferDetFinal.lastOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod ?: ""
                // Divides the price into months: 12 for the annual product, 6 for the half-year
                // product and 1 for anything else.
                val monthsInYear = when (realProductId) {
                    "level.game.annual" -> 12
                    "level.game.halfyear" -> 6
                    else -> 1
                }
                // The float is cut at the decimal point instead of rounded. An annual price of 59
                // gives 4.9166…, then "4", then "$4".
                val currentMonthlyPrice = discountedPrice.toFloat().div(other = monthsInYear)
                val monthlyPrice = currentMonthlyPrice.toString().substringBefore('.')
                val updatedProdPriceDesc = originalCurrency.toString() + monthlyPrice
                return DiscountedProductData(
                    discountPercent = discountedPercentage.toInt(),
                    discountedPrice = discountedProdPrice ?: "",
                    actualPrice = updatedOriginalProdPrice ?: "",
                    productId = productId,
                    offerId = offerId,
                    priceWIthCurrency = updatedOriginalProdPrice ?: "",
                    countryCode = updatedDiscountedBP,
                    currency = discountedBP ?: "",
                    monthlyPrice = updatedProdPriceDesc
                )
            }
            // Reached when no offer matches offerId or the offer list is null. Price, billing
            // period and both price strings all come from the first offer's first phase, so the
            // discounted and original texts are the same.
            val discountedPrice = realOfferDetFinal?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.toInt()
                ?.div(1000000) ?: 0

            val discountedPriceDesc = realOfferDetFinal?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            val discountedBP =
                realOfferDetFinal?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
            val originalPriceDesc = realOfferDetFinal?.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            val originalCurrency = originalPriceDesc?.takeWhile { char -> !char.isDigit() }
            val monthsInYear = when (realProductId) {
                "level.game.annual" -> 12
                "level.game.halfyear" -> 6
                else -> 1
            }
            val currentMonthlyPrice = discountedPrice.toFloat().div(other = monthsInYear)
            val monthlyPrice = currentMonthlyPrice.toString().substringBefore('.')
            val updatedProdPriceDesc = originalCurrency.toString() + monthlyPrice
            return DiscountedProductData(
                0,
                discountedPriceDesc ?: "",
                originalPriceDesc ?: "",
                productId,
                offerId,
                originalPriceDesc ?: "",
                "",
                discountedBP ?: "",
                updatedProdPriceDesc
            )
        } ?: null
    }

    /**
     * Re-emits each failure state. Only true triggers resetTheFlows, after the value has been
     * emitted.
     */
    override suspend fun hasPaymentFailed(): Flow<Boolean> {
        return flow {
            paymentProcessor.isPaymentFailed().collect {
                emit(it)
                if (it) paymentProcessor.resetTheFlows("level.game.annual")
            }
        }
    }

    override suspend fun launchUpSellBillingFLow(
        activity: Activity,
        productId: String,
        userId: String,
        offerId: String
    ) {
        // Forwards the arguments unchanged, so choosing the offer is left to the caller.
        paymentProcessor.launchBillingFlow(
            activity = activity,
            productId = productId,
            userId = userId,
            offerId = offerId
        )
    }

    override suspend fun updateUserDeviceType(): String {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // Classification, the preference write and the "UserIntentType" event all run on
                // IO. The event is awaited before the class name is returned.
                val deviceType = devicePerformanceMapper.classifyDevice().name
                dataPreferencesManager.userDeviceType = deviceType
                eventHelper.updateUserDetails(
                    mapOf("UserIntentType" to deviceType),
                )
                deviceType
            }
        }
    }

    /**
     * The checks run in order: a non-empty course ad parameter gives HIGH_INTENT and Facebook
     * gives SHOPPING_AROUND. Both return false without sending an event or storing a date. Only
     * the install-time check can return true.
     */
    override fun onOnboardingCompleted(completedAt: Long): Boolean {
        try {
            if(dataPreferencesManager.courseAdParam.isNotEmpty()){
                dataPreferencesManager.userRevenueCategory = "HIGH_INTENT"
                return false
            }else if (dataPreferencesManager.isFromFacebook){
                dataPreferencesManager.userRevenueCategory = "SHOPPING_AROUND"
                return false
            } else {
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                val firstInstallTime = packageInfo.firstInstallTime
                val dayInMillis = 24 * 60 * 60 * 1000L // Number of milliseconds in a day
                // With install time T in epoch milliseconds, onboarding counts as high intent when
                // completedAt lies in [T − 86,400,000, T + 86,400,000]. Finishing 20 hours after
                // install returns true, while 30 hours gives HESITANT_TO_COMMIT and false.
                return if (completedAt <= firstInstallTime + dayInMillis &&
                    completedAt >= firstInstallTime - dayInMillis
                ) {
                    CoroutineScope(Dispatchers.IO).launch {
                        eventHelper.updateUserDetails(
                            mapOf("RevenueCategory" to "HIGH_INTENT")
                        )
                    }
                    dataPreferencesManager.userRevenueCategory = "HIGH_INTENT"
                    // The stored date is the current time, not completedAt, formatted as
                    // yyyy/MM/dd in the device locale.
                    val onBoardingCompletedDate = System.currentTimeMillis()
                    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val date = sdf.format(Date(onBoardingCompletedDate))
                    dataPreferencesManager.userOnboardingCompletedDate = date
                    true
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        eventHelper.updateUserDetails(
                            mapOf("RevenueCategory" to "HESITANT_TO_COMMIT")
                        )
                    }
                    dataPreferencesManager.userRevenueCategory = "HESITANT_TO_COMMIT"
                    false
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
}
