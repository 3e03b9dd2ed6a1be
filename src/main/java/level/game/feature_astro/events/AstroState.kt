package level.game.feature_astro.events

import com.android.billingclient.api.ProductDetails
import level.game.feature_astro.data.AstroOnboardingOnb
import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroResponse
import level.game.feature_astro.domain.AstrologicalData
import level.game.feature_astro.domain.AstrologicalReport
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.domain.User

/**
 * Every field has a default, so AstroState() is the empty start state; change it with copy() so the
 * other fields carry over. copy() shares the same map and list instances rather than duplicating
 * them. The generated equals() compares the callback lambda by reference, so two states that
 * differ only in a new lambda instance are not equal, which counts wherever states are compared to
 * detect changes.
 */
data class AstroState(
    val astroOnboardingDone: Boolean = false,
    val astroOnboardingPage: List<AstroOnboardingOnb> = emptyList(),
    val customiseScreenNum: Int = 0,
    val currProgress: Float = 0f,
    val currentUser: User = User(),
    val birthday: String = "",
    val birthTime: String = "",
    val birthPlace: String = "",
    val birthLongitude: Float = 0f,
    val birthLatitude: Float = 0f,
    val astroReportData: AstrologicalData? = null,
    val astroProfileData: AstroResponse? = null,
    val astroReportDetail: AstrologicalReport? = null,
    val astroAllReports: AstroAllReportsData? = null,
    val currentPaymentState: PaymentProcessor.ProductState? = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val productPriceMap: Map<String, String> = emptyMap(), // product id to price in micros, as text
    val formattedPriceMap: Map<String, String> = emptyMap(),
    val downloadMap: Map<Int, DownloadProgress> = emptyMap(),
    val favoriteMap: Map<Int, Boolean> = emptyMap(),
    val canShowReports: Boolean = false,
    val astroFacts: List<String>? = null,
    val isLoading: Boolean = false,
    val hasLoadedDataBefore: Boolean = false, // Tracks if data has been loaded before
    val hasLoadedReportsBefore: Boolean = false, // Tracks if reports have been loaded before
    val hasLoadedProfileDataBefore: Boolean = false, // Tracks if profile data has been loaded before
    val price: String = "",
    val isUnlocking: Boolean = false,
    val hasShownAlternateBillingInfo: Boolean = false, // Tracks if the alternate billing info has been shown
    val razorpayPaymentLink: String? = null, // Razorpay payment link URL
    val razorpayPaymentLinkId: String? = null, // Razorpay payment link ID
    val pendingPaymentReportId: Int? = null, // Report ID that needs payment
    val pendingRazorpayOrderId: String? = null, // Razorpay order ID
    val showStripeWebView: Boolean = false, // Whether to show Stripe WebView for payment
    val stripeCheckoutUrl: String? = null, // Stripe checkout session URL
    val stripeSessionId: String? = null, // Stripe checkout session ID
    val isStripeLoading: Boolean = false, // Whether Stripe session creation is in progress
    val pendingStripeReportId: Int? = null, // Report ID that needs Stripe payment
    val pendingStripeReportUnlockedCallback: (() -> Unit)? = null, // Callback for when the pending Stripe report is unlocked
    // Fields AstroViewModel keeps: the open report, the cached report list and errors
    val reportData: AstroResponse? = null,
    val selectedReport: AstrologicalReport? = null,
    val reportList: AstroAllReportsData? = null,
    val isCooldownActive: Boolean = false,
    val profileDataError: String? = null,
    val birthdayScreenError: String? = null,
    val androidProducts: List<ProductDetails> = emptyList(),
    val purchaseState: PaymentProcessor.ProductState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val showReports: Boolean = false,
    val activePackage: Boolean = false,
    val isProductsLoaded: Boolean = false,
    val isReportDetailLoading: Boolean = false,
    val showReportDetail: Boolean = false,
    val isReloadRequested: Boolean = false
)
