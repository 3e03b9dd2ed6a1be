/*
 * Holds one top-level ComposableLambdaImpl wrapping ComposableContentLambda(12), exposed through
 * JvmField so every caller shares that single instance.
 */
@file:JvmName("ComposableSingletons\$OnboardingFirstActivityRewardRevealedSuccessScreenKt")

package level.game.feature_free_trial.presentation.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposableContentLambda

@JvmField
public val rewardRevealedSuccessLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    ComposableContentLambda(12),
    -225721176,
    false,
)
