/*
 * Runs one of several fixed bodies on a call with two untyped arguments, chosen by the integer id
 * given at construction. Ids 0 to 28 each select a body, and any other id falls to the else body.
 * Most bodies take the first argument as a Composer and run a composable through runComposable,
 * passing either the fixed flag 1 or the second argument cast to Int as the change flags. Id 19
 * instead maps an Int and an AutoScrollItem through mapAutoScroll and returns that value, while
 * every other id returns Unit.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.data.AutoScrollItem
import level.game.level_core.domain.invokeStreakWidget
import level.game.level_core.extensions.mapAutoScroll
import level.game.level_core.payments.AlternateBillingInfoSection
import level.game.level_resources.theme.black18Medium
import level.game.level_resources.theme.gray16Normal
import level.game.level_resources.theme.gray20Medium

// A composable lambda compiles to a function of the composer and its change flags.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Callers hold this as a plain (Any?, Any?) -> Any? and must pass arguments whose runtime types
 * match the branch for id, or a cast throws ClassCastException.
 */
internal class ComposableSwitch(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, and only id decides the behavior.
     */
    constructor(unused: Int, id: Int) : this(id)

    override fun invoke(first: Any?, second: Any?): Any? {
        // No branch checks its arguments before casting, so a null first argument in any
        // composable branch fails the cast to Composer.
        when (id) {
            // Restarts of composables; the change flag 1 forces recomposition.
            0 -> runComposable(first as Composer, 1) { LoaderAnimation() }
            1 -> runComposable(first as Composer, 1) { SpacerBlock() }
            2 -> runComposable(first as Composer, 1) { SmallSpacer1() }
            3 -> runComposable(first as Composer, 1) { SmallSpacer() }
            4 -> runComposable(first as Composer, 1) { verticalPadding() }
            5 -> runComposable(first as Composer, 1) { MediumSpacer() }
            6 -> runComposable(first as Composer, 1) { BottomBanner() }
            7 -> runComposable(first as Composer, 1) { ShortSpacer() }
            8 -> runComposable(first as Composer, 1) { Spacer15() }
            9 -> runComposable(first as Composer, 1) { Spacer20() }
            10 -> runComposable(first as Composer, 1) { TallSpacer() }
            11 -> runComposable(first as Composer, 1) { BannerSpacer() }
            12 -> runComposable(first as Composer, 1) { SmallSpacer2() }
            13 -> runComposable(first as Composer, 1) { SmallSpacer4() }
            14 -> runComposable(first as Composer, 1) { SectionShimmer() }
            15 -> runComposable(first as Composer, 1) { ShimmerHeader() }
            16 -> runComposable(first as Composer, 1) { BannerShimmer() }
            17 -> runComposable(first as Composer, 1) { PaddedShimmerList() }
            // Unlike ids 0 to 17, this branch forwards the caller's change flags from second
            // instead of forcing 1, so second must be an Int.
            18 -> runComposable(first as Composer, second as Int) { invokeStreakWidget() }
            // This is the only branch whose result is not Unit, and it returns here, so the
            // trailing return is never reached for id 19.
            19 -> return mapAutoScroll(first as Int, second as AutoScrollItem<*>)
            20 -> {
                // Both values are ignored.
                first as String
                // The casts still run, so a non-String argument throws even though the value is
                // not used.
                second as String
            }
            21 -> runComposable(first as Composer, 1) { AlternateBillingInfoSection() }
            // An empty Box that fills all the space its parent allows.
            22 -> runComposable(first as Composer, second as Int) {
                Box(Modifier.fillMaxSize())
            }
            // Same composable as id 21, but run with the caller's flags rather than the forced 1.
            23 -> runComposable(first as Composer, second as Int) {
                AlternateBillingInfoSection()
            }
            24 -> runComposable(first as Composer, second as Int) {
                Text(
                    text = "Complete Payment",
                    modifier = Modifier,
                    color = Color.White,
                    style = black18Medium,
                )
            }
            25 -> runComposable(first as Composer, second as Int) {
                Text(
                    text = "Rewards history",
                    color = Color.White,
                    style = gray20Medium,
                )
            }
            26 -> runComposable(first as Composer, second as Int) {
                SmallSpacer()
                // The arrow is 16 dp, tinted white and turned 180 degrees, and comes after the
                // spacer.
                Icon(
                    // Drawable resource of the arrow icon.
                    painter = painterResource(2131230882),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(180f),
                    tint = Color.White,
                )
            }
            27 -> runComposable(first as Composer, second as Int) {
                Text(
                    text = "Refer and Earn",
                    color = Color.White,
                    style = gray20Medium,
                )
            }
            28 -> runComposable(first as Composer, second as Int) {
                Text(
                    text = "Name",
                    color = Color.Gray,
                    style = gray16Normal,
                )
            }
            else -> runComposable(first as Composer, second as Int) {
                // Every id outside 0 to 28, negative ones included, ends up in this body.
                Text(
                    text = "Back account number",
                    color = Color.Gray,
                    style = gray16Normal,
                )
            }
        }
        // Shared result for every id except 19.
        return Unit
    }
}
