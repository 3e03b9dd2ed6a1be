/*
 * Holds two shared composable lambdas that draw nothing, one plain and one taking an
 * AnimatedContentScope; each is created once as a field so callers reuse one instance.
 */
package level.game.feature_self_meditation.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsSelfMeditationSelectionScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(1094880337, false, ::emptyContent)

    @JvmField
    val `lambda-2`: ComposableLambda = composableLambdaInstance(1303517452, false, ::emptyAnimatedContent)

    private fun emptyContent(composer: Composer, changed: Int) {
        // When the masked changed bits report no change and the composer allows skipping, the
        // empty group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    private fun emptyAnimatedContent(animatedContentScope: AnimatedContentScope, composer: Composer, changed: Int) {
        if ((changed and 129) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
