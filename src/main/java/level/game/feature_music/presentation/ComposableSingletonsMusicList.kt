/*
 * Holds shared ComposableLambda singletons for the music list. Each one is built by
 * composableLambdaInstance from a fixed key, with tracked set to false, and a block reused from
 * other features' composable classes. The integer passed to each block tells these instances
 * apart.
 */
@file:OptIn(ComposeCompilerApi::class)

package level.game.feature_music.presentation

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationComposables
import level.game.feature_mind.presentation.screens.MindScreenItemContent2

// Shared composable lambda instances used by the music list
val mantraContent: ComposableLambda = composableLambdaInstance(
    key = -1539778019,
    tracked = false,
    block = MantraMeditationComposables(21)
)

/**
 * Index 5 continues after the 4 used by the categories list screen's own instance.
 */
val categoryContent: ComposableLambda = composableLambdaInstance(
    key = 460192089,
    tracked = false,
    block = MindScreenItemContent2(5)
)

val activityContent: ComposableLambda = composableLambdaInstance(
    key = -1132822147,
    tracked = false,
    block = MindScreenItemContent2(6)
)

val itemContent: ComposableLambda = composableLambdaInstance(
    key = 2013279450,
    tracked = false,
    block = MindScreenItemContent2(7)
)

/**
 * Index 8 is the last of the consecutive MindScreenItemContent2 indices used here.
 */
val activityItemContent: ComposableLambda = composableLambdaInstance(
    key = -728600485,
    tracked = false,
    block = MindScreenItemContent2(8)
)
