/*
 * Prepares the subscription offers shown on the payment page. It records the event id, fetches the
 * page variant once through a JWT-signed request, chooses offer token details, sets up the offer
 * products and then reorders the cards and fills in the upsell recommendation. State moves through
 * the payment and upsell state flows, which are written with update and read back through their
 * current values. The variant fetch must run before the offer choice, because that choice reads
 * newPaymentPageData.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import level.game.feature_payments.data.OfferData
import level.game.level_core.components.LevelUserType
import level.game.level_core.networking.Status
import unnamed.NewPaymentPageResponse

internal suspend fun PaymentsViewModel.loadSubsProductsDetails(scope: CoroutineScope, event: PaymentPageEvents) {
    levelPaymentRepository.apply {
        val addRecordToNumberVerificationEventLive = addRecordToNumberVerificationEventLiveData

        // The cast throws ClassCastException unless the event is LoadSubsProductsDetails, so
        // callers must route only that event here.
        var newValue = (event as PaymentPageEvents.LoadSubsProductsDetails).eventId
        addRecordToNumberVerificationEventLive.update { newValue }

        // Fetch the payment page variant when it hasn't been loaded yet
        if (paymentPageState.value.newPaymentPageData == null) {

            // The JWT carries isFreeTrial as 1 or 0, taken from showTrialPage, together with the
            // event offer id.
            val httpResult = jwtBuilder.createJwt(
                data = mapOf(
                    "isFreeTrial" to if (paymentPageState.value.showTrialPage) 1 else 0,
                    "eventOfferId" to event.eventId,
                ),
            ).let {
                getPaymentPageVariant(
                    jwt = it
                )
            }

            val userDataFromServer = if (httpResult.status == Status.SUCCESS) {
                (httpResult.data as NewPaymentPageResponse?)
            } else null

            val newUser = userDataFromServer?.data

            // A failed request or a response with null data leaves newPaymentPageData null, so the
            // next call fetches again.
            if (newUser != null) {
                paymentPageStateLiveData.update {
                    it.copy(
                        newPaymentPageData = newUser
                    )
                }
            } else {
                paymentPageStateLiveData.update {
                    it.copy(
                        paymentPageVariantData = null
                    )
                }
            }
        }

        // The stored upsell triple is used directly only for premium users whose stored event id
        // is null or empty. Every other user falls through to the checks below.
        val offerTokenDetails =
            if (levelContext.userType.value == LevelUserType.PREMIUM && addRecordToNumberVerificationEventLive.value.isNullOrEmpty()) {
                val upsellData = upsellPageState.value.upsellProductDetails
                OfferData(upsellData.first, upsellData.second, upsellData.third, "")
            } else {
                // Takes the first product card title whose offerId is not blank after trimming.
                val models = paymentPageState.value.newPaymentPageData?.productCardTitles?.values?.firstOrNull { it.offerId?.trim()?.isNotEmpty() == true }
                val isFreeTrial = paymentPageState.value.showTrialPage

                if (models != null) {
                    getOfferTokenForNewUser(
                        isFreeTrialPage = isFreeTrial,
                        paymentPageResponse = paymentPageState.value.newPaymentPageData
                    )
                } else {
                    val upsellData = upsellPageState.value.upsellProductDetails
                    // An empty first element of the upsell triple means no upsell product is set,
                    // so the new-user offer token is computed instead.
                    if (upsellData.first.isEmpty()) {
                        getOfferTokenForNewUser(
                            isFreeTrialPage = isFreeTrial,
                            paymentPageResponse = paymentPageState.value.newPaymentPageData
                        )
                    } else {
                        OfferData(upsellData.first, upsellData.second, upsellData.third, "")
                    }
                }

            }

        // Awaiting at once keeps setup finished before the card list below is read.
        val offerSetupDeferred = scope.async {
            setUpOfferProducts(offerTokenDetails = offerTokenDetails)
        }

        // Wait for the offer products to be set up
        offerSetupDeferred.await()

        paymentPageStateLiveData.apply {

            // Sorts ascending by discount only when some card has a positive discount. For
            // example, discounts 20, 0, 33 become 0, 20, 33.
            if (paymentPageState.value.productCardDetails.any { it.offerDiscount > 0 } == true) {
                update {

                    val list = paymentPageState.value.productCardDetails.sortedBy { it.offerDiscount }

                    // Uses the first card title with a non-empty banner, else the annual id.
                    it.copy(
                        productCardDetails = list,
                        facebookCourseId = paymentPageState.value.newPaymentPageData?.productCardTitles?.values?.firstOrNull { itCard ->
                            itCard.banner.isNotEmpty()
                        }?.productId ?: "level.game.annual"
                    )
                }
            }


            // This runs after the sort and needs the annual card with non-zero discount and real
            // prices. Without such a card, the upsell state is left unchanged.
            val recommendedPlan =
                paymentPageState.value.productCardDetails.firstOrNull { planCard ->
                    planCard.run {
                        productId == "level.game.annual" && discountPrice != 0 && realPrice != 0
                    }
                }

            //Setting up the dynamic upsell recommendation
            recommendedPlan?.let { subsCard ->
                upsellPageStateLiveData.update {

                    // Every card with the annual id is dropped, so only the other plans remain.
                    val listOfOtherPlans = paymentPageState.value.productCardDetails.filterNot { card ->
                        card.productId == "level.game.annual"
                    }

                    it.copy(
                        upsellProductDetails = Triple(
                            "level.game.annual",
                            "offer-33",
                            33
                        ),
                        recommendedPlan = subsCard,
                        otherPlans = listOfOtherPlans
                    )
                }
            }
        }
    }
}
