/*
 * Fills the onboarding details list in a fixed order: leading item, intro item, festival image
 * header, the mode 0 input card, the referral code item and the trailing item. onEvent,
 * festivalTypography and showAlert go to both the header and the card, so both read the same alert
 * state and send events to the same handler. Each built item is wrapped in a ComposableLambdaImpl
 * with its own fixed key number.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_festival.presentation.FestivalImageHeader

class OnboardingLazyContent(
    val onEvent: (Any) -> Unit,
    val headerText: String,
    val festivalTypography: Typography,
    val headerEnabled: Boolean,
    val showAlert: MutableState<Boolean>,
    val loginMethod: String,
    val isEmailButtonEnabled: Boolean,
    val emailText: String,
    val showValidationMessages: Boolean,
    val phoneNumber: String,
    val footerText: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = `ComposableSingletons$OnboardingUserDetailsScreenKt`.detailsLeadingItem)
        scope.item(content = `ComposableSingletons$OnboardingUserDetailsScreenKt`.detailsIntroItem)
        val header = FestivalImageHeader(onEvent, headerText, festivalTypography, headerEnabled, showAlert)
        scope.item(content = ComposableLambdaImpl(header, 1769704498, true))
        // isEmailButtonEnabled becomes the card's isEnabled, which the email field then receives.
        val card = OnboardingCardItem(
            loginMethod,
            isEmailButtonEnabled,
            onEvent,
            emailText,
            festivalTypography,
            showValidationMessages,
            phoneNumber,
            showAlert
        )
        scope.item(content = ComposableLambdaImpl(card, -1738912141, true))
        val referral = ReferralCodeItem(footerText, onEvent)
        scope.item(content = ComposableLambdaImpl(referral, -952561484, true))
        scope.item(content = `ComposableSingletons$OnboardingUserDetailsScreenKt`.detailsTrailingItem)
    }
}
