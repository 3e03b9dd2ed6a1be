/*
 * Provides two unrelated AnimatedVisibility bodies behind one Function3, selected by the variant
 * each constructor sets. Variant 0 takes a full name, three handlers and a HomeScreenState, and
 * renders VoiceSearchScreen with the name's first word. Variant 1 takes player and command states,
 * a playing flag, and duration and position counters, and builds a Box node by hand through the
 * composer. Inside it goes a Row of three icon buttons whose click actions are remembered
 * PlayerControlAction instances. While duration is positive, it also adds a Column with a progress
 * bar and position and duration labels. The five Any? fields are shared storage whose meaning
 * depends on variant.
 */
package level.game.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import level.game.event.HomeScreenState
import level.game.feature_performance.presentation.PerformanceToolbarContent
import level.game.level_core.components.CustomLinearProgressIndicatorKt
import level.game.level_core.components.PlayerControlAction
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeNodeHelper

/**
 * Both constructors assign all six fields, and invoke casts each one back to the type its own
 * constructor stored, so each constructor and its branch must stay in step.
 */
class AnimatedHeaderContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Set to 0 by the voice-search constructor and 1 by the player constructor. invoke treats any
     * value other than 0 as the player layout.
     */
    val variant: Int
    /**
     * Holds the full-name String for variant 0 and the player MutableState for variant 1. The next
     * four fields follow the same two-role pattern.
     */
    val nameOrPlayerState: Any?
    val textHandlerOrCommandState: Any?
    val searchHandlerOrPlayingState: Any?
    val closeHandlerOrDuration: Any?
    val screenStateOrPosition: Any?

    constructor(
        playerState: MutableState<*>,
        commandState: MutableState<*>,
        isPlaying: MutableState<*>,
        duration: MutableLongState,
        position: MutableLongState
    ) {
        // Player form. duration and position are stored as MutableLongState but are read in invoke
        // only through the read-only LongState type.
        variant = 1
        nameOrPlayerState = playerState
        textHandlerOrCommandState = commandState
        searchHandlerOrPlayingState = isPlaying
        closeHandlerOrDuration = duration
        screenStateOrPosition = position
    }

    override fun invoke(
        anim: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        when (variant) {
            0 -> {
                val fullName = nameOrPlayerState as String
                val onTextChange = textHandlerOrCommandState as Function1<*, *>
                val screenState = screenStateOrPosition as HomeScreenState
                val onSearch = searchHandlerOrPlayingState as Function1<*, *>
                val onClose = closeHandlerOrDuration as Function1<*, *>
                // Splits on single spaces and keeps the first piece, so "A B" yields "A". That
                // piece replaces the full name as VoiceSearchScreen's first argument.
                val firstName = fullName.split(" ").firstOrNull()
                VoiceSearchScreenKt.VoiceSearchScreen(
                    firstName ?: "Buddy",
                    onTextChange,
                    screenState,
                    onSearch,
                    onClose,
                    composer,
                    0
                )
            }
            else -> {
                // The player body starts here. These casts match what the five-argument
                // MutableState constructor stored.
                val playerState = nameOrPlayerState as MutableState<*>
                val commandState = textHandlerOrCommandState as MutableState<*>
                val isPlaying = searchHandlerOrPlayingState as MutableState<*>
                val duration: LongState = closeHandlerOrDuration as MutableLongState
                val position: LongState = screenStateOrPosition as MutableLongState
                val modifierCompanion = Modifier.Companion
                val modifier = BackgroundKt.b(SizeKt.e(modifierCompanion, 1.0f), Color.c(0.3f, Color.b), RectangleShapeKt.a)
                val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                // Each node below repeats one setup sequence. It reads a key hash and the
                // composition-local map, resolves the modifier through ComposedModifierKt.c and
                // checks composer.j(). Depending on composer.f(), it then calls E with nodeFactory
                // or calls p. Finally it pushes the measure policy, map, hash and modifier through
                // Updater.
                val hashCode = composer.m().hashCode()
                val map: PersistentCompositionLocalMap = composer.o()
                val modifier1 = ComposedModifierKt.c(composer, modifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // A null from composer.j() stops composition here. ComposablesKt.b() is called and
                // a NullPointerException is thrown, so none of the Updater calls run.
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                val setPolicy = ComposeUiNode.Companion.f
                // These ComposeUiNode setters are read once for the Box and reused for the Row,
                // the Column and the inner label Row.
                Updater.c(composer, policy, setPolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.c(composer, map, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, hashCode, setKeyHash)
                val reconcile = ComposeUiNode.Companion.h
                // For the outer Box, the key hash and reconcile go through Updater directly. The
                // inner nodes instead pass hashCode, setKeyHash and reconcile to
                // ComposeNodeHelper.applyKeyHash at the same point.
                Updater.b(composer, reconcile)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, modifier1, setModifier)
                val center: BiasAlignment = Alignment.Companion.e
                val boxScope = BoxScopeInstance
                val modifier2 = boxScope.e(modifierCompanion, center)
                // This Row holds the three control buttons and is built from Arrangement.i(30f)
                // and Alignment.Companion.k. Its modifier comes from boxScope with the
                // BiasAlignment read from Alignment.Companion.e.
                val policy1: RowMeasurePolicy = RowKt.a(Arrangement.i(30f), Alignment.Companion.k, composer, 54)
                val hashCode1 = composer.m().hashCode()
                val map1: PersistentCompositionLocalMap = composer.o()
                val modifier3 = ComposedModifierKt.c(composer, modifier2)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.c(composer, policy1, setPolicy)
                Updater.c(composer, map1, setLocalMap)
                ComposeNodeHelper.applyKeyHash(hashCode1, composer, setKeyHash, composer, reconcile)
                Updater.c(composer, modifier3, setModifier)
                // Three control buttons, each remembering its own click action
                var previousAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (previousAction == empty) {
                    // The action is created only when the slot is Composer.Empty, with no
                    // dependency check. Later recompositions therefore keep the
                    // PlayerControlAction built from the first playerState and commandState
                    // objects seen.
                    previousAction = PlayerControlAction(playerState, commandState, 1)
                    composer.updateRememberedValue(previousAction)
                }
                // The first and third buttons take their icons from
                // ComposableSingletons$WhatsNewScreenKt. The middle one passes isPlaying into
                // PerformanceToolbarContent instead.
                IconButtonKt.a(
                    previousAction as () -> Unit, null, false, null, null,
                    `ComposableSingletons$WhatsNewScreenKt`.b, composer, 1572870, 62
                )
                var toggleAction = composer.rememberedValue()
                if (toggleAction == empty) {
                    // PlayerControlAction numbers 1, 2 and 3 go to the buttons in emission order.
                    // All three share the same playerState and commandState.
                    toggleAction = PlayerControlAction(playerState, commandState, 2)
                    composer.updateRememberedValue(toggleAction)
                }
                IconButtonKt.a(
                    toggleAction as () -> Unit, null, false, null, null,
                    ComposableLambdaKt.c(1706969182, composer, PerformanceToolbarContent(isPlaying, 1)),
                    composer, 1572870, 62
                )
                var nextAction = composer.rememberedValue()
                if (nextAction == empty) {
                    nextAction = PlayerControlAction(playerState, commandState, 3)
                    composer.updateRememberedValue(nextAction)
                }
                IconButtonKt.a(
                    nextAction as () -> Unit, null, false, null, null,
                    `ComposableSingletons$WhatsNewScreenKt`.c, composer, 1572870, 62
                )
                composer.s()
                // The progress section exists only while duration is positive. Otherwise
                // composer.N gets a different integer and no progress nodes are emitted, so a zero
                // duration leaves only the button row.
                if (duration.longValue > 0L) {
                    composer.N(-1149546880)
                    // The Column holds, top to bottom, the progress bar, a 4f spacer and a Row
                    // with two time labels.
                    val modifier4 = PaddingKt.f(SizeKt.g(boxScope.e(modifierCompanion, Alignment.Companion.h), 1.0f), 16f)
                    val policy2: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val hashCode2 = composer.m().hashCode()
                    val map2: PersistentCompositionLocalMap = composer.o()
                    val modifier5 = ComposedModifierKt.c(composer, modifier4)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.c(composer, policy2, setPolicy)
                    Updater.c(composer, map2, setLocalMap)
                    ComposeNodeHelper.applyKeyHash(hashCode2, composer, setKeyHash, composer, reconcile)
                    Updater.c(composer, modifier5, setModifier)
                    // This is the share of duration already reached. For example, position 45000
                    // with duration 180000 gives 45000 / 180000 = 0.25.
                    val progress = if (duration.longValue > 0L) position.longValue.toFloat() / duration.longValue else 0.0f
                    val modifier6 = SizeKt.g(modifierCompanion, 1.0f)
                    val contentColor = Color.f
                    CustomLinearProgressIndicatorKt.CustomLinearProgressIndicator(
                        progress, 3504, contentColor, Color.c(0.3f, contentColor), composer, modifier6
                    )
                    SpacerKt.a(composer, SizeKt.i(modifierCompanion, 4f))
                    val modifier7 = SizeKt.g(modifierCompanion, 1.0f)
                    // This Row holds two labels, position text first and duration text second,
                    // both in contentColor and TypeKt.smallTextStyle.
                    val policy3: RowMeasurePolicy = RowKt.a(Arrangement.g, Alignment.Companion.j, composer, 6)
                    val hashCode3 = composer.m().hashCode()
                    val map3: PersistentCompositionLocalMap = composer.o()
                    val modifier8 = ComposedModifierKt.c(composer, modifier7)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.c(composer, policy3, setPolicy)
                    Updater.c(composer, map3, setLocalMap)
                    ComposeNodeHelper.applyKeyHash(hashCode3, composer, setKeyHash, composer, reconcile)
                    Updater.c(composer, modifier8, setModifier)
                    // Both labels go through WhatsNewScreenKt.formatDuration, so they share
                    // whatever format it produces for the raw long values.
                    val positionText = WhatsNewScreenKt.formatDuration(position.longValue)
                    val textStyle: TextStyle = TypeKt.smallTextStyle
                    TextKt.c(
                        positionText, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 384, 0, 131066
                    )
                    TextKt.c(
                        WhatsNewScreenKt.formatDuration(duration.longValue), null, contentColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 131066
                    )
                    composer.s()
                    composer.s()
                } else {
                    composer.N(-1175876885)
                }
                composer.H()
                composer.s()
            }
        }
    }

    /**
     * Voice-search form. onSearch goes into searchHandlerOrPlayingState and onClose into
     * closeHandlerOrDuration, matching the casts in invoke's branch 0.
     */
    constructor(
        fullName: String,
        onTextChange: Function1<*, *>,
        screenState: HomeScreenState,
        onSearch: Function1<*, *>,
        onClose: Function1<*, *>
    ) {
        variant = 0
        nameOrPlayerState = fullName
        textHandlerOrCommandState = onTextChange
        screenStateOrPosition = screenState
        searchHandlerOrPlayingState = onSearch
        closeHandlerOrDuration = onClose
    }
}
