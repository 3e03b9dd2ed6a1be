/*
 * Fills the subscription screen's lazy list according to the current user type, in a fixed order:
 * a padding item built from the scaffold's paddingValues, then one block chosen by user type, then
 * a downloads item for every non-premium user, and finally subscriptionContentAlt. The order of
 * the item calls is the order of the items on screen.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambdaImpl

import level.game.feature_astro.presentation.AstroPresentationLambda
import level.game.feature_downloads.presentation.DownloadsItemContent
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.SubsDetail
import level.game.level_core.domain.User

import unnamed.ComposeSlotLambda
import unnamed.ComposeSlotRenderer

class SubscriptionScaffoldContent(val typography: Typography, val extraSpacing: Float, val user: User, val subsDetail: SubsDetail, val levelContext: LevelContext, val trialFlag: Boolean) : (LazyListScope, PaddingValues) -> Unit {

    override fun invoke(lazyListScope: LazyListScope, paddingValues: PaddingValues) {
        levelContext.userType.value
        val freeType = LevelUserType.FREE
        // The cast throws if the userType state holds anything other than a LevelUserType.
        val userType = levelContext.userType.value as LevelUserType
        lazyListScope.item(
            content = ComposableLambdaImpl(ComposeSlotRenderer(paddingValues, 10), 178695790, true)
        )
        val premiumType = LevelUserType.PREMIUM
        // PREMIUM and FREE_TRIAL_SUBSCRIBED both get the Astro block. Every other type gets
        // ComposeSlotLambda, which also receives userType and trialFlag.
        if (userType == premiumType || userType == LevelUserType.FREE_TRIAL_SUBSCRIBED) {
            lazyListScope.item(
                content = ComposableLambdaImpl(
                    AstroPresentationLambda(typography, extraSpacing, user, subsDetail),
                    -768801143,
                    true
                )
            )
        } else {
            lazyListScope.item(
                content = ComposableLambdaImpl(
                    ComposeSlotLambda(typography, userType, user, trialFlag),
                    -1921896942,
                    true
                )
            )
        }
        // FREE_TRIAL_SUBSCRIBED users still get the downloads item, because only PREMIUM is
        // excluded here.
        if (userType != premiumType) {
            lazyListScope.item(
                content = ComposableLambdaImpl(DownloadsItemContent(typography, 4), -1803960128, true)
            )
        }
        lazyListScope.item(
            content = subscriptionContentAlt
        )
    }
}
