/*
 * Holds the whole state of the payment screen as one immutable value: which product ids to look
 * up, the details fetched for them, the chosen plan and purchase status, loading and error state
 * for each payment gateway, and the messages and dialogs shown to the user. Every field has a
 * default, so a bare constructor call gives the first-load state, with nothing fetched, nothing
 * purchased and no error. Because it is a data class, a change means making a copy with the
 * changed fields, and equality compares every field.
 */
package level.game.feature_payments.presentation

import level.game.feature_payments.data.PaymentFAQsResponse
import level.game.feature_payments.data.UserPurchaseDetails
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.PaymentProcessor
import unnamed.NewPaymentPageData

/**
 * The annual id is the default for both selectedProductId and currentProductId, and it is one of
 * subProductIds. These two fields are kept separately, so setting one leaves the other unchanged.
 * The same goes for fields that share a type: dynamicUiList, newPaymentPageData and
 * paymentPageData are all NewPaymentPageData, and discountedProductData and discountDetails are
 * both DiscountedProductData. The product detail maps and testimonials are typed as Any, so
 * anything reading them must cast to the real type.
 */
data class PaymentPageState(
    val areInAppProductsFetched: Boolean = false,
    val areSubProductsFetched: Boolean = false,
    val inAppProductIds: List<String> = listOf("level.game.monthly_onetime", "level.game.premium"),
    val subProductIds: List<String> = listOf("level.game.annual", "level.game.halfyear", "level.game.monthly"),
    val subsProductDetails: Map<String, Any> = emptyMap(),
    val inAppProductDetails: Map<String, Any> = emptyMap(),
    val productCardDetails: List<ProductCardDetails> = emptyList(),
    val selectedProductId: String = "level.game.annual",
    val testimonials: List<Any> = emptyList(),
    val faqs: PaymentFAQsResponse? = null,
    val currentPaymentState: PaymentProcessor.ProductState =
        PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val validTill: String = "",
    val jwtForFailedPaymentWebView: String = "",
    val updatePaymentDate: String = "",
    val isRecommendedPlanVisible: Boolean = false,
    val areAllPlansVisible: Boolean = false,
    val dynamicUiList: NewPaymentPageData? = null,
    val isGooglePlayError: Boolean = false,
    val facebookCourseId: String = "",
    val discountedProductData: DiscountedProductData? = null,
    val showTrialPage: Boolean = false,
    val userCreatedAt: String = "",
    val newPaymentPageData: NewPaymentPageData?= null,
    val countDownTimer: String = "",
    val isRazorpayLoading: Boolean = false,
    val isStripeLoading: Boolean = false,
    val subscriptionError: String? = null,
    val razorpayError: String? = null,
    val stripeError: String? = null,
    val paymentGateway: String = "Google Play",
    val showStripeWebView: Boolean = false,
    val stripeCheckoutUrl: String? = null,
    val stripeSessionId: String? = null,
    val lastPaymentId: String? = null,
    val isPaymentEventLogged: Boolean = false,
    val isStudentPlanLinking: Boolean = false,
    val studentPlanLinkMessage: String? = null,
    val studentPlanLinkUrl: String? = null,
    // Payment page UI data and its loading and error state
    val isLoadingUiData: Boolean = false,
    val isError: String = "",
    val paymentPageData: NewPaymentPageData? = null,
    val newUiUrl: String? = null,
    val newUiId: String? = null,
    val newUIProductTitle: String? = null,
    val discountedItems: UserPurchaseDetails? = null,
    val discountDetails: DiscountedProductData? = null,
    val currentProductId: String = "level.game.annual",
    // Messages and flags the payment screen shows (toasts, the payment dialog, the verifying loader)
    val paymentSuccessMessage: String? = null,
    val billingErrorMessage: String? = null,
    val restoreMessage: String? = null,
    val paymentDialogMessage: String? = null,
    val showPaymentDialog: Boolean = false,
    val paymentDialogData: Any? = null,
    val isVerifying: Boolean = false,
    // Billing client / signed-in user ready, and the diff-pricing beta (no new payment page data)
    val isAuthReady: Boolean = false,
    val isBillingReady: Boolean = false,
    val isDiffPricingBeta: Boolean = false,
    // Token of the purchase just acknowledged (PurchasesCollectLambda)
    val subscriptionToken: String? = null
)
