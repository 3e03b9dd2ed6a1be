/*
 * Declares every event the astro screens send as a subclass of one sealed class, so a when over
 * AstroEvents can be checked for completeness. Events without data are data objects. The rest are
 * data classes carrying report ids, birth details, payment results or contact details.
 */
package level.game.feature_astro.events

import android.app.Activity

/** Events the astro screens send to AstroViewModel.onEvent. */
sealed class AstroEvents {
    data object ClearRazorpayPaymentLink : AstroEvents()
    data object ClearStripePaymentWebView : AstroEvents()
    data object LoadData : AstroEvents()
    data object LoadProducts : AstroEvents()
    data object LoadReportList : AstroEvents()
    data object LoadUserData : AstroEvents()
    data object ShowReports : AstroEvents()
    data object UpdateUserData : AstroEvents()
    data object SaveUserData : AstroEvents()
    data object MarkAlternateBillingInfoShown : AstroEvents()
    /**
     * The birth place arrives together with its coordinates as Float values, so place and position
     * change in one event.
     */
    data class OnBirthPlaceChange(val birthPlace: String, val birthLatitude: Float, val birthLongitude: Float) : AstroEvents()
    data class OnBirthTimeChange(val birthTime: String) : AstroEvents()
    data class OnBirthdayChange(val birthday: String) : AstroEvents()
    data class OnCustomiseScreenChange(val screenNum: Int) : AstroEvents()
    data class StoryOpened(val storyTitle: String) : AstroEvents()
    data class LoadReportDetail(val reportId: Int) : AstroEvents()
    data class DownloadReport(val reportId: Int) : AstroEvents()
    /**
     * reportUnlocked is a callback carried inside the event; being a lambda, it takes part in the
     * data class equals, so two events with different lambdas are not equal.
     */
    data class UnlockReport(val reportId: Int, val reportUnlocked: () -> Unit) : AstroEvents()
    /**
     * This event carries the Activity itself, and any copy of the event that is kept also keeps
     * that Activity reachable.
     */
    data class BuyReport(
        val productId: String,
        val reportId: Int,
        val activity: Activity,
        val reportName: String,
        val reportPrice: Int,
        val useGooglePlay: Boolean,
        @JvmField val reportUnlocked: () -> Unit
    ) : AstroEvents()
    data class BuyReportWithStripe(
        val reportName: String,
        val stripePriceId: String,
        val reportUnlocked: () -> Unit,
        val reportId: Int,
        val reportPrice: Int
    ) : AstroEvents()
    data class OnStripePaymentSuccess(val reportId: Int, val sessionId: String, @JvmField val reportUnlocked: () -> Unit) : AstroEvents()
    data class OnRazorpayPaymentSuccess(
        val reportId: Int,
        val paymentId: String,
        val paymentLinkId: String,
        val signature: String,
        val paymentLinkReferenceId: String
    ) : AstroEvents()
    data class UpdateUserContactDetails(val email: String, val contact_number: String, val country_code: String) : AstroEvents()
}
