package level.game.feature_astro.events

import com.android.billingclient.api.ProductDetails
import level.game.feature_astro.data.AstroOnboardingOnb
import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroResponse
import level.game.feature_astro.domain.AstrologicalData
import level.game.feature_astro.domain.AstrologicalReport
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.domain.User

/**
 * Every field except price must be passed when building a state; change it with copy() so the
 * other fields carry over. copy() shares the same map and list instances rather than duplicating
 * them. The generated equals() compares the callback lambda by reference, so two states that
 * differ only in a new lambda instance are not equal, which counts wherever states are compared to
 * detect changes.
 */
data class AstroState(
    val astroOnboardingDone: Boolean,
    val astroOnboardingPage: List<AstroOnboardingOnb>,
    val customiseScreenNum: Int,
    val currProgress: Float,
    val currentUser: User,
    val birthday: String,
    val birthTime: String,
    val birthPlace: String,
    val birthLongitude: Float,
    val birthLatitude: Float,
    val astroReportData: AstrologicalData?,
    val astroProfileData: AstroResponse?,
    val astroReportDetail: AstrologicalReport?,
    val astroAllReports: AstroAllReportsData?,
    val currentPaymentState: PaymentProcessor.ProductState,
    val productPriceMap: Map<String, ProductDetails>,
    val formattedPriceMap: Map<String, String>,
    val downloadMap: Map<String, Boolean>,
    val favoriteMap: Map<String, Boolean>,
    val canShowReports: Boolean,
    val astroFacts: List<String>?,
    val isLoading: Boolean,
    val hasLoadedDataBefore: Boolean, // Tracks if data has been loaded before
    val hasLoadedReportsBefore: Boolean, // Tracks if reports have been loaded before
    val hasLoadedProfileDataBefore: Boolean, // Tracks if profile data has been loaded before
    val price: String = "",
    val isUnlocking: Boolean,
    val hasShownAlternateBillingInfo: Boolean, // Tracks if the alternate billing info has been shown
    val razorpayPaymentLink: String?, // Razorpay payment link URL
    val razorpayPaymentLinkId: String?, // Razorpay payment link ID
    val pendingPaymentReportId: Int?, // Report ID that needs payment
    val pendingRazorpayOrderId: String?, // Razorpay order ID
    val showStripeWebView: Boolean, // Whether to show Stripe WebView for payment
    val stripeCheckoutUrl: String?, // Stripe checkout session URL
    val stripeSessionId: String?, // Stripe checkout session ID
    val isStripeLoading: Boolean, // Whether Stripe session creation is in progress
    val pendingStripeReportId: Int?, // Report ID that needs Stripe payment
    val pendingStripeReportUnlockedCallback: (() -> Unit)? // Callback for when the pending Stripe report is unlocked
)
