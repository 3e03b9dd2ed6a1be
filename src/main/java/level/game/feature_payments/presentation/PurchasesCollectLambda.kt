/*
 * Handles each non-null purchase from the payment processor on two paths. A launched coroutine
 * marks the page state purchased with the order id, then refetches today's dynamic structure using
 * a segmentation JWT and caches it as JSON. At the same time the collector calls app-activity with
 * a user-details JWT, saves the returned user locally and stores premium_till as validTill.
 */
package level.game.feature_payments.presentation

import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import level.game.level_core.domain.User
import level.game.level_core.networking.Status
import level.game.level_dynamic_rendering.data.DynamicRenderedData
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.PaymentProcessor

class PurchasesCollectLambda(
    private val viewModel: PaymentsViewModel,
    private val events: PaymentPageEvents,
)  {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.paymentProcessor.newPurchasesDetails.collect{ purchased_sku_details ->
            if (purchased_sku_details != null) {
                // Mark the product as purchased and refresh today's dynamic structure for the user's segment
                coroutineScope.launch{
                    // Maps the stored device tier to 0, 1 or 2, and any unrecognised or missing
                    // value falls to 2.
                    val usertype = when(viewModel.preferencesManager.userDeviceType){
                        "HIGH_END" -> 0
                        "MID_END" -> 1
                        else -> 2
                    }
                    // Uses the same three-way mapping for revenue category, so
                    // "HESITANT_TO_COMMIT" gives 1 and anything unlisted gives 2.
                    val userintent = when(viewModel.preferencesManager.userRevenueCategory){
                        "HIGH_INTENT" -> 0
                        "HESITANT_TO_COMMIT" -> 1
                        else -> 2
                    }
                    val userdetailsbody = mapOf(
                        "device_type" to usertype,
                        "user_intent" to userintent,
                        "is_old_premium" to false,
                        "user_type" to "PREMIUM",
                    )
                    val jwtTokenSegmentationData = viewModel.jwtBuilder.createJwt(userdetailsbody) as String
                    val subscriptionToken = purchased_sku_details.orderId
                    // The state turns purchased before the network fetch, so the page shows the
                    // purchase even if that fetch fails.
                    viewModel._paymentPageState.update { oldState ->
                        oldState.copy(
                            currentPaymentState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                            subscriptionToken = subscriptionToken
                        )
                    }
                    val dynamicResponse =
                        viewModel.levelPaymentRepository.getTodayDynamicStructure(jwtTokenSegmentationData)
                    // Any non-success status leaves the previously cached structure untouched.
                    when (dynamicResponse.status) {
                        Status.SUCCESS -> {
                            // Null data becomes an empty list, so an empty JSON array is stored
                            // rather than skipping the write.
                            val data = dynamicResponse.data as List<DynamicRenderedData>? ?: listOf<DynamicRenderedData>()
                            viewModel.preferencesManager.todayDynamicStructure = Json.encodeToString(
                                ListSerializer(
                                    DynamicRenderedData.serializer()
                                ), data

                            )

                        }
                        else -> {}
                    }


                }
                // Fetch the user details to check whether the user is now premium
                val userid = (viewModel.authUser.value as User).uuid ?: ""
                // Both casts throw if authUser does not currently hold a User, and null uuid or
                // token become empty strings.
                val authTokenUser = (viewModel.authUser.value as User).jwt_token?:""
                val purchasingUserActivity = (events as PaymentPageEvents.OnBuyClicked).activity
               // The device id is the ANDROID_ID read through the buying activity's content
               // resolver.
               val deviceID = Settings.Secure.getString(purchasingUserActivity.contentResolver,
                    Settings.Secure.ANDROID_ID)
                val jwtTokenUserDetails = viewModel.jwtBuilder.createJwt(
                    mapOf(
                        "device_id" to deviceID,
                        "device_type" to "1",
                        "last_location" to "",
                        "user_id" to userid,
                        "auth_token" to authTokenUser,
                    ),
                    false,
                    false
                )
                // This call runs in the collecting coroutine, so the next purchase is not handled
                // until it returns.
                val response = viewModel.levelPaymentRepository.callAppActivity(jwtTokenUserDetails as String)
                if(response.status != Status.SUCCESS)
                    // return@collect drops only this emission, and collection of later purchases
                    // continues.
                    return@collect

                // A missing response body or user also ends handling for this purchase.
                val remoteUserD = (response.data as AppActivityResponse?)?.user?: return@collect


                //update the user details to the local repository immediately
                if(!remoteUserD.uuid.isNullOrEmpty())
                    // The user is saved only when the remote uuid is non-empty, but validTill
                    // below is still updated.
                    viewModel.userDataRepository.updateData(remoteUserD)
                // Store the premium expiry date in the page state
                val validTill = remoteUserD.premium_till?:""
                // A null premium_till is stored as an empty string.
                viewModel._paymentPageState.update { oldState -> oldState.copy(validTill = validTill) }
            }
        }
    }
}
