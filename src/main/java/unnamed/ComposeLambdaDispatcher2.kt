/*
 * Packs twenty-five unrelated two-argument callbacks into one Function2, so one class can stand in
 * for many lambdas. A constructor stores an integer selector and one captured object. invoke
 * switches on the selector, casts the captured object and both arguments to that case's types, and
 * runs the body. Composable cases take a Composer and a changed-flag Int and either emit nodes
 * inline or hand off to a screen-level function. The other cases compute alignment offsets, filter
 * a list, forward events to view models or fold a coroutine context. Only the two immutable fields
 * hold state, so an instance can be invoked any number of times.
 */
package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import android.graphics.RectF
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.glance.GlanceModifier
import androidx.glance.layout.SpacerKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import level.game.feature_body.presentation.components.ScrollableConfig
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.feature_create_playlist.presentation.PaddingLambdas
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_mind.presentation.screens.UpgradeBannerData
import level.game.feature_music.presentation.MusicListKt
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_my_subscription.presentation.CancelTrailScreenKt
import level.game.feature_my_subscription.presentation.`ComposableSingletons$CancelSubsMemeScreenKt`
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.events.SupportEvents
import level.game.feature_support.presentation.SupportViewModel
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.StreakWidgetKt
import level.game.level_core.domain.User
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.payments.CheckoutOptionsBottomSheetKt
import level.game.level_core.payments.PaymentMethod
import level.game.level_core.screens.referral.ReferralScreenKt
import level.game.level_core.screens.referral.ReferralState
import level.game.level_core.ui.LevelTheme
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_core.yearly_wrap.screens.ActivityStatsScreenKt
import level.game.level_resources.theme.TypeKt

// Compose and coroutine lambdas sharing one class: [selector] picks the body, [captured] is the captured value.
class ComposeLambdaDispatcher2 private constructor(
    @JvmField val selector: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes the captured value first and the selector second, then swaps them into the private
     * constructor. No range check is made: any Int is accepted, and an unknown one falls through
     * to the else branch of invoke.
     */
    constructor(captured: Any?, selector: Int) : this(selector, captured)
    /**
     * The middle Int is dropped and never stored, so two instances differing only in extra behave
     * identically.
     */
    constructor(captured: Any?, extra: Int, selector: Int) : this(selector, captured)
    /**
     * The Typography argument is discarded. This constructor always yields selector 15 with the
     * User as the captured value, which is the case that fills a LazyListScope.
     */
    constructor(typography: Typography, user: User) : this(15, user)

    /**
     * Every case casts captured, p1 and p2 without checks, so a selector paired with the wrong
     * captured type or wrong arguments fails with ClassCastException at the first cast. Cases that
     * run for side effects return Unit. Cases 3–5 return IntOffset, 6 returns the Boolean from the
     * strategy, 8 returns the fold Int and 19 returns whatever streakTextContent returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Keeps only non-journey activities and passes them on under the fixed label "Recent"
        // along with the name from p2. An empty list, or one made only of journeys, still triggers
        // the callback with an empty list. Any element that is not an ActivityResponse throws
        // during filtering.
        0 -> {
            val onActivities = captured as (List<*>, String, String) -> Any?
            val activities = p1 as List<*>
            val name = p2 as String
            onActivities(
                activities.filter { !(it as ActivityResponse).isJourney },
                name,
                "Recent",
            )
            Unit
        }

        1 -> {
            val leagueStats = (captured as TodayScreenState).log
            // The standard composable pair follows: p1 is the Composer and p2 the changed bit
            // mask. The same pair is read in cases 10–13 and 17.
            val composer = p1 as Composer
            val changed = p2 as Int

            // When the low two bits of changed equal 2, the caller reports nothing changed, and
            // the composer may skip the body. For example, changed = 2 gives false, while changed
            // = 3 gives 3 ≠ 2, which is true and forces execution. Bit 0 is passed alongside so
            // the composer can honour a forced recomposition.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val rowPolicy = RowKt.a(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = ComposedModifierKt.c(composer, Modifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // Node creation needs an applier; without one, the error is reported and the
                // branch never continues to emit a node.
                if (composer.applier == null) {
                    // No applier available: this reports the error.
                    invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode opens the row node and must be matched by the endNode at the
                // bottom of this branch. On the first composition (inserting) a new node is
                // created from nodeFactory; on recomposition the existing node is reused instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                // These updater calls hand the row's measure policy, locals, key hash and modifier
                // to the node. The setter values read here are reused by the nested box below, so
                // that box must stay inside this block.
                Updater.c(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.c(composer, rowLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, rowKeyHash, setKeyHash)
                val applyKeyHash = ComposeUiNode.Companion.h
                Updater.b(composer, applyKeyHash)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, rowModifier, setModifier)
                LevelComposablesKt.VerticalSpacer2(composer, 0)
                // An empty leagueImage string selects the bundled xp icon; any non-empty string is
                // treated as a URL and loaded into a 25 by 25 slot.
                if (leagueStats.leagueImage.length == 0) {
                    // Each branch gets its own replace group with a distinct key, so switching
                    // between icon and URL image does not mix their slot contents.
                    composer.startReplaceGroup(-2190704)
                    ImageKt.a(
                        painterResource(R.drawable.xp_icon),
                        "xp_icon",
                        Modifier.size(25f.dp).padding(3f.dp),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        440,
                        120,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2997045)
                    // The remote image sits inside a box nudged 2 dp upward; the bundled icon
                    // instead uses a 25 dp size with 3 dp padding.
                    val boxModifier = Modifier.offset(y = -2f.dp)
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxNodeModifier = ComposedModifierKt.c(composer, boxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    Updater.c(composer, boxLocalMap, setLocalMap)
                    // Receives the same key hash and the setKeyHash and applyKeyHash values that
                    // the row passes to Updater.a and Updater.b above.
                    ComposeNodeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Updater.c(composer, boxNodeModifier, setModifier)
                    val imageSize = 25f
                    ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(
                        leagueStats.leagueImage,
                        null,
                        imageSize,
                        imageSize,
                        null,
                        0f,
                        ContentScale.Crop,
                        null,
                        composer,
                        1576320,
                        89,
                    )
                    // Closes the inner box node before the replace group ends, keeping node and
                    // group nesting in the order they were opened.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Closes the row node opened before the branch; it runs on both image paths.
                composer.endNode()
            } else {
                // With nothing to recompose, the composer jumps past this group and keeps the
                // previous output.
                composer.skipToGroupEnd()
            }

            Unit
        }

        2 -> {
            (captured as InfiniteTransition).a(p1 as Composer, updateChangedFlags(1))
            Unit
        }

        // Aligns zero-width content within p1's width and wraps the result as an x-only offset.
        // For width 100 and bias 0 this gives x = 50. The layout direction in p2 mirrors the bias,
        // so Start in right-to-left lands at the right edge.
        3 -> (captured as BiasAlignment.Horizontal).align(
            0,
            (p1 as IntSize).width,
            p2 as LayoutDirection,
        ).let { IntOffset(it, 0) }

        // The vertical counterpart of case 3 needs no layout direction, so p2 is ignored and only
        // y is set.
        4 -> IntOffset(
            0,
            (captured as BiasAlignment.Vertical).align(0, (p1 as IntSize).height),
        )

        // Places a zero-size box in the p1 space using both axes and copies the result's x and y
        // into a new IntOffset.
        5 -> (captured as Alignment).align(
            IntSize.Zero,
            p1 as IntSize,
            p2 as LayoutDirection,
        ).let { IntOffset(it.x, it.y) }

        // Converts both Android RectF arguments to Compose rects before asking the strategy
        // whether the first is included relative to the second.
        6 -> (captured as TextInclusionStrategy).isIncluded(
            (p1 as RectF).toComposeRect(),
            (p2 as RectF).toComposeRect(),
        )

        7 -> {
            // Emits the Glance spacer for the captured modifier; p2 is unused and the flags are
            // derived from 1.
            SpacerKt.a(captured as GlanceModifier, p1 as Composer, updateChangedFlags(1))
            Unit
        }

        // This is the step function of a fold over the emitting coroutine's context. p1 is the
        // running count and p2 one element, and each element is compared with the entry under the
        // same key in the collector's context.
        8 -> {
            val collector = captured as SafeCollector<*>
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            // Job needs special handling because an emission may run inside scope coroutines
            // nested under the collecting job rather than in that job itself.
            if (key === Job.Key) {
                val collectJob = collectElement as Job?
                var emissionJob: Job? = element as Job
                // Walk up through scope coroutines until the collecting job is reached.
                while (true) {
                    // The walk stops at the root, at the collecting job, or at the first job that
                    // is not a ScopeCoroutine, because any other job means a different coroutine
                    // emitted. For example, coroutineScope inside collect climbs one level to the
                    // collecting job, while a launched child stops immediately.
                    if (emissionJob == null) {
                        break
                    }
                    if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                        break
                    }
                    emissionJob = emissionJob.parent
                }
                // If the walk did not end exactly at the collecting job, emission came from
                // another coroutine and the fold aborts with this error instead of returning a
                // count.
                if (emissionJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                    )
                }
                // A matching Job counts as one element only when the collecting context has a job.
                // When both are null the check passes without incrementing.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // A non-Job element that differs from the collector's entry sets the count to
                // Int.MIN_VALUE. Later increments cannot lift it back near any real element count,
                // so the mismatch survives the rest of the fold.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }

        9 -> {
            (captured as ScrollableConfig).onValueChange.invoke(p2 as String)
            Unit
        }

        10 -> {
            val data = captured as SnackbarData
            val composer = p1 as Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The outer box spans the full width, respects the navigation-bar inset and adds
                // 20 dp of horizontal padding. edgeSize is reused below as the 20 dp icon size.
                val outerModifier = Modifier.fillMaxWidth(1f).navigationBarsPadding()
                val edgeSize = 20f
                val paddedModifier = outerModifier.padding(horizontal = edgeSize.dp)
                val boxPolicy = BoxKt.d(Alignment.Center, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxNodeModifier = ComposedModifierKt.c(composer, paddedModifier)
                // As in case 1, the node factory and the setter values are shared between the
                // outer box and the inner row.
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.c(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.c(composer, boxLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, boxKeyHash, setKeyHash)
                val applyKeyHash = ComposeUiNode.Companion.h
                Updater.b(composer, applyKeyHash)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, boxNodeModifier, setModifier)
                val cardModifier = Modifier.fillMaxWidth(1f)
                val cardColor = LevelTheme.colors(composer).background
                // The 15 dp radius is used for the background shape, the border shape and the clip
                // shape, so all three edges line up. The same number is also handed to the padding
                // call together with 10.
                val cornerRadius = 15f
                val backgroundModifier = cardModifier.background(cardColor, RoundedCornerShape(cornerRadius.dp))
                val stroke = BorderStroke(1.5f.dp, LevelTheme.colors(composer).border)
                val borderShape = RoundedCornerShape(cornerRadius.dp)
                val rowModifier = PaddingKt.g(
                    ClipKt.a(
                        BorderKt.c(backgroundModifier, stroke.width, stroke.brush, borderShape),
                        RoundedCornerShape(cornerRadius.dp),
                    ),
                    10f,
                    cornerRadius,
                )
                // The row's children are centred vertically: tick icon, spacer, message, spacer.
                val rowPolicy = RowKt.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, rowPolicy, setMeasurePolicy)
                Updater.c(composer, rowLocalMap, setLocalMap)
                ComposeNodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                Updater.c(composer, rowNodeModifier, setModifier)
                val iconModifier = Modifier.size(edgeSize.dp)
                ImageKt.a(
                    painterResource(R.drawable.done_tick_icon),
                    "tick for snackbar",
                    iconModifier,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    440,
                    120,
                )
                LevelComposablesKt.SmallSpacer2(composer, 0)
                // The text shown comes from the captured SnackbarData.
                val message = data.a().a()
                val messageStyle = TypeKt.messageTextStyle
                TextKt.c(
                    message, null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066,
                )
                LevelComposablesKt.SmallSpacer2(composer, 0)
                // Two endNode calls close the row and then the outer box, in reverse order of
                // opening; dropping either would leave the node tree unbalanced.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        11 -> {
            val state = captured as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The colour is read from the captured State on each execution, so a change to
                // that state's value leads to a recomposition with the new colour. Color's ULong
                // bits are passed as a Long.
                TextKt.c(
                    "Add items to playlist", null, (state.value as Color).value.toLong(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.itemTextStyle, composer, 6, 0, 131066,
                )
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        12 -> {
            val data = captured as UserPlaylistData
            val composer = p1 as Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The captured playlist's name is drawn in white with the item text style.
                val playlistName = data.playlistName
                val textStyle = TypeKt.itemTextStyle
                TextKt.c(
                    playlistName, null, Color.White.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, composer, 384, 0, 131066,
                )
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        13 -> {
            val playerStates = captured as AudioPlayerStates
            val composer = p1 as Composer
            val changed = p2 as Int

            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // isPlaying chooses a pause icon, and otherwise a play icon; only the play icon
                // carries the "play" test tag. Each branch has its own replace-group key, so
                // toggling swaps groups cleanly.
                if (playerStates.isPlaying) {
                    composer.startReplaceGroup(714864483)
                    IconKt.a(
                        painterResource(R.drawable.ic_baseline_pause_24),
                        "pause_button",
                        Modifier.size(25f.dp),
                        LevelTheme.colors(composer).iconTint,
                        composer,
                        440,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(715422452)
                    val iconModifier = Modifier.size(25f.dp).testTag("play")
                    IconKt.a(
                        painterResource(R.drawable.ic_baseline_play_arrow_24),
                        "play_button",
                        iconModifier,
                        LevelTheme.colors(composer).iconTint,
                        composer,
                        440,
                        0,
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        14 -> {
            // Delegates to the upgrade banner with flags derived from 1; p2 is ignored, as in
            // cases 16, 20, 21 and 22.
            MusicListKt.MusicUpgradeBanner(
                captured as UpgradeBannerData,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        15 -> {
            val user = captured as User
            val scope = p1 as LazyListScope
            val innerPadding = p2 as PaddingValues

            // p2 is the padding supplied by the enclosing layout; the value derived from it feeds
            // the first content lambda.
            val padding = innerPadding.d()
            val paddingContent = PaddingLambdas(padding, 4)
            // Four calls run in this fixed order: padding-based content, two prebuilt singleton
            // lambdas, then content built from the captured user. Reordering them would reorder
            // what the scope receives.
            LazyListScope.d(scope, null, ComposableLambdaImpl(paddingContent, 650636875, true), 3)
            LazyListScope.d(scope, null, `ComposableSingletons$CancelSubsMemeScreenKt`.b, 3)
            LazyListScope.d(scope, null, `ComposableSingletons$CancelSubsMemeScreenKt`.c, 3)
            val userContent = UserLambdas(user, 1)
            LazyListScope.d(scope, null, ComposableLambdaImpl(userContent, -1190749134, true), 3)

            Unit
        }

        16 -> {
            CancelTrailScreenKt.AutopayWarningCard(
                captured as UserStatsUiState,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        17 -> {
            val activity = captured as ReminderAlarmActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The Context is read from LocalContext and captured, together with both alarm
                // states, into the surface's content lambda.
                val ctx = composer.consume(LocalContext) as Context
                // The alarm label and message are each turned into a State within this composition
                // before being handed to the content lambda.
                val labelState = SnapshotStateKt.b(activity.alarmLabelState, composer)
                val msgState = SnapshotStateKt.b(activity.alarmMessageState, composer)
                // The surface fills the whole screen.
                SurfaceKt.a(
                    Modifier.fillMaxSize(1f),
                    null,
                    MaterialTheme.a(composer).n,
                    0L,
                    0f,
                    0f,
                    null,
                    ComposableLambdaKt.c(
                        -280717440,
                        composer,
                        androidx.compose.foundation.text.contextmenu.provider.b(19, activity, ctx, labelState, msgState),
                    ),
                    composer,
                    12582918,
                    122,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            (captured as SupportViewModel).onEvent(
                SupportEvents.SubmitRating(p1 as Int, p2 as String),
            )
            Unit
        }

        // Unlike the other delegating cases, p2 is passed through unchanged as the changed Int
        // instead of the flags derived from 1.
        19 -> StreakWidgetKt.streakTextContent(
            captured as androidx.glance.text.TextStyle,
            p1 as Composer,
            p2 as Int,
        )

        20 -> {
            CheckoutOptionsBottomSheetKt.PaymentMethodIcon(
                captured as PaymentMethod,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        21 -> {
            ReferralScreenKt.InviteEmptyState(
                captured as ReferralState,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        22 -> {
            ActivityStatsScreenKt.ActivityCountItem(
                captured as ActivityInfo,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        23 -> {
            (captured as TodayViewModel).loadYearEndReflectionData(p1 as Int, p2 as Int)
            Unit
        }

        else -> {
            (captured as MusicViewModel).onEvent(
                MusicScreenEvents.OnDeleteCLicked(p1 as Context, p2 as ActivityResponse),
            )
            Unit
        }
    }
}
