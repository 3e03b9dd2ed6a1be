@file:OptIn(ComposeCompilerApi::class)

package level.game.feature_music.presentation

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mind.presentation.screens.MindScreenItemContent2

// Shared composable lambda instance used by the categories list screen
val categoryItemContent: ComposableLambda = composableLambdaInstance(
    key = 1541315249,
    tracked = false,
    block = MindScreenItemContent2(4)
)
