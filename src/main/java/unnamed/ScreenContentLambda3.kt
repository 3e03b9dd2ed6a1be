/*
 * Packs up to three captured values and a `kind` number into one two-argument function object, and
 * on each call picks one of twenty-six bodies by `kind`. Most bodies cast p1 to a Composer and
 * forward the three fields to a composable from another screen, ignoring p2. Kinds 6, 9, 13 and
 * the fallback read p2 as the changed-flags Int, emit UI themselves and keep their click callbacks
 * in the composer's remembered slots. Kinds 2, 3, 7 and 16 are plain event handlers that read p1
 * or p2 as data and update Refs, state or callbacks. Each body returns Unit, and a field whose
 * type does not match its kind fails with a ClassCastException on the first call.
 */
package unnamed

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.IconKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.BoxKt as GlanceBoxKt
import java.time.YearMonth
import kotlin.jvm.internal.Ref
import level.game.feature_diary.events.DiaryState
import level.game.feature_diary.presentation.DiaryDisplayScreenKt
import level.game.feature_diary.presentation.ResetDiaryAction
import level.game.feature_downloads.presentation.DialogButtonAction
import level.game.feature_history.presentation.HistoryScreenState
import level.game.feature_mantra_meditation.presentation.EventDispatcher
import level.game.feature_onboarding.presentation.ClickAction
import level.game.feature_onboarding.presentation.OnbDfadScreenKt
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_personal_coach.data.models.CoachConversation
import level.game.feature_personal_coach.data.models.CoachTodayObject
import level.game.feature_personal_coach.ui.components.ChatHistorySheetKt
import level.game.feature_personal_coach.ui.components.ChatMessageListKt
import level.game.feature_personal_coach.ui.components.CoachObjectCardsKt
import level.game.feature_personal_coach.ui.components.ComponentCallbackRunner
import level.game.feature_search.presentaion.SearchScreenKt
import level.game.feature_server_failure.events.ServerFailureState
import level.game.feature_server_failure.presentation.ServerFailureScreenKt
import level.game.feature_support.data.IssueData
import level.game.feature_support.presentation.SupportMainScreenKt
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.ContactDetailsBottomSheetKt
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.components.PlaylistIntroBottomSheetKt
import level.game.level_core.constants.SupportItem
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.screens.StripePaymentWebViewKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity
import level.game.level_core.yearly_wrap.dto.TopCoach
import level.game.level_core.yearly_wrap.screens.CoachVideoScreenKt
import level.game.level_core.yearly_wrap.screens.MostPlayedActivityScreenKt
import level.game.level_core.yearly_wrap.screens.TopCoachScreenKt
import level.game.ui.LevelDialogContent
import level.game.ui.dialogs.LevelCustomDialogKt

// Shared lambda holder; `kind` selects which body runs on invoke.
class ScreenContentLambda3 private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 16 is fixed here, and the stored order differs from the parameter order: onSubmit goes
     * to first, eventHelper to second and state to third. That is the layout the kind-16 body
     * casts back, so the two must change together.
     */
    constructor(state: MutableState<*>, onSubmit: Function2<*, *, *>, eventHelper: EventHelper) : this(16, onSubmit, eventHelper, state)

    /**
     * Same fields as the primary constructor, with kind moved to second position. Nothing checks
     * that the three values match the types the chosen kind casts them to, so a mismatch only
     * shows up when invoke runs.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : this(kind, first, second, third)

    /**
     * The Int before kind is dropped. Kind comes last, and the three values keep their order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
        kind: Int,
    ) : this(kind, first, second, third)

    /**
     * What p1 and p2 mean depends on kind. For UI kinds they are a Composer and its changed-flags
     * Int. For handler kinds they are the event's own arguments. No branch returns anything but
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 through 24 each have their own branch. Any other value, negative ones included,
        // takes the final else branch and builds the activation dialog.
        when (this.kind) {
            // Like the other forwarding kinds, this one passes a fixed value from
            // updateChangedFlags instead of relaying the caller's p2. The forwarded composable
            // therefore gets this wrapper's own change information, not the parent's.
            0 -> {
                val function = this.first as Function2<*, *, *>
                val modifier = this.second as Modifier
                val state = this.third as TodayScreenState
                val composer = p1 as Composer
                TodayScreenKt.TodayContent(function, modifier, state, composer, updateChangedFlags(513))
                return Unit
            }
            // Fields are stored as typography followed by two Function1 callbacks, matching the
            // order TodayTopBar takes them in.
            1 -> {
                val typography = this.first as Typography
                val function = this.second as Function1<*, *>
                val function1 = this.third as Function1<*, *>
                val composer = p1 as Composer
                TodayScreenKt.TodayTopBar(typography, function, function1, composer, updateChangedFlags(49))
                return Unit
            }
            // Scroll handler: p1 is the new Float value and p2 is ignored. lastValue lives in a
            // Ref, so the running total outlives each call and is shared with whoever created the
            // Ref.
            2 -> {
                val lastValue: Ref.FloatRef = this.first as Ref.FloatRef
                val scrollingLogic: ScrollingLogic = this.second as ScrollingLogic
                val nestedScrollScope: NestedScrollScope = this.third as NestedScrollScope
                val value: Float = p1 as Float
                // The delta since the last applied value, not the raw value, goes through the
                // ScrollingLogic and NestedScrollScope calls.
                val consumed: Float = scrollingLogic.f(scrollingLogic.i(nestedScrollScope.a(scrollingLogic.j(scrollingLogic.f(value - lastValue.element)))))
                // Only the amount returned by that chain is added. Example: lastValue is 10 and
                // the value is 25, so the delta is 15. If the chain returns 15, lastValue becomes
                // 25. If it returns 5, lastValue becomes 15, and a repeated call with 25 sends a
                // delta of 10 again.
                lastValue.element += consumed
                return Unit
            }
            // p1 is unused, and p2 brings one Offset per call. Both offsets are Refs, so the
            // accumulated drag stays outside this object and persists across calls.
            3 -> {
                val dragOffset: Ref.LongRef = this.first as Ref.LongRef
                val textFieldSelectionState: TextFieldSelectionState = this.second as TextFieldSelectionState
                val startOffset: Ref.LongRef = this.third as Ref.LongRef
                // dragOffset is rebuilt from its own previous value and the incoming Offset. Each
                // call therefore builds on the last, and any reset has to go through the shared
                // Ref.
                dragOffset.element = Offset.g(dragOffset.element, (p2 as Offset).a)
                // The selection state is given Handle.Cursor and a value combining startOffset
                // with the updated dragOffset. Then m runs, in that order, on every call.
                textFieldSelectionState.x(Handle.Cursor, Offset.g(startOffset.element, dragOffset.element))
                textFieldSelectionState.m()
                return Unit
            }
            // The content must be a ComposableLambdaImpl, not just any function, or the cast
            // throws before anything is drawn.
            4 -> {
                val modifier = this.first as GlanceModifier
                val alignment = this.second as GlanceAlignment
                val content = this.third as ComposableLambdaImpl
                val composer = p1 as Composer
                GlanceBoxKt.a(modifier, alignment, content, composer, updateChangedFlags(385))
                return Unit
            }
            // DiaryContent receives state, callback and typography in the order they are stored.
            5 -> {
                val state = this.first as DiaryState
                val function = this.second as Function1<*, *>
                val typography = this.third as Typography
                val composer = p1 as Composer
                DiaryDisplayScreenKt.DiaryContent(state, function, typography, composer, updateChangedFlags(1))
                return Unit
            }
            // Draws a back icon. Unlike the forwarding kinds, this one reads p2 as the caller's
            // changed flags.
            6 -> {
                val colors = this.first as LevelColors
                val function = this.second as Function1<*, *>
                val function1 = this.third as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2. In that case only
                // composer.skipToGroupEnd() runs and nothing is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = painterResource(2131230882)
                    val tint = colors.iconColor
                    val modifier = Modifier.padding(start = 20.dp, top = 20.dp).size(18.dp)
                    // The click handler is rebuilt only when either callback changed or its slot
                    // is still empty. Otherwise the previous composition's instance is reused, so
                    // bounceClick sees the same callback across recompositions.
                    val callbacksChanged = composer.changed(function) or composer.changed(function1)
                    // Remembered values are read in call order. This read must keep the same
                    // position on every composition, or it would pick up another slot's value.
                    var onBack = composer.rememberedValue()
                    if (callbacksChanged || onBack === Composer.Empty) {
                        onBack = ResetDiaryAction(function, function1, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    // Padding comes before size and bounceClick comes after it. The 18dp icon sits
                    // 20dp in from the start and top edges, and only the 18dp area reacts to
                    // clicks.
                    IconKt.a(
                        painter,
                        "navigate_back",
                        modifier.bounceClick(onClick = onBack as Function0<Unit>),
                        tint,
                        composer,
                        56,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Calendar page change handler: p1 is the newly shown YearMonth and p2 is the set of
            // selected dates.
            7 -> {
                val helper = this.first as EventHelper
                val state = this.second as HistoryScreenState
                val function = this.third as Function3<Any?, Any?, Any?, Any?>
                val month = p1 as YearMonth
                val selectedDates = p2 as Set<*>
                helper.buttonClickedEvent(
                    when {
                        // A month equal to or later than state.currentMonth is logged as "Next
                        // Month", and an earlier one as "Previous Month". Example: month 5 against
                        // current month 4 in the same year gives "Next Month". The same year and
                        // month also gives "Next Month". Any lower year gives "Previous Month".
                        month.year > state.currentMonth.year ||
                            (month.year == state.currentMonth.year && month.monthValue >= state.currentMonth.monthValue) -> "Next Month"
                        else -> "Previous Month"
                    },
                    "Calendar",
                    "My History"
                )
                // The click is logged before the callback runs. The callback gets the month number
                // first, then the year, then the set.
                function.invoke(month.monthValue, month.year, selectedDates)
                return Unit
            }
            // PillButton takes text, then modifier, then the click callback.
            8 -> {
                val text = this.first as String
                val modifier = this.second as Modifier
                val function = this.third as Function0<*>
                val composer = p1 as Composer
                OnbDfadScreenKt.PillButton(text, modifier, function, composer, updateChangedFlags(7))
                return Unit
            }
            9 -> {
                // Payment branch: it emits a Box node by hand and places the payment web view
                // inside it as its only child.
                val state = this.first as PaymentPageState
                val function = this.second as Function1<*, *>
                val function1 = this.third as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same gate as in kind 6: low bits equal to 2 leave this frame empty apart from
                // composer.skipToGroupEnd().
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The full-size box with Color.White behind the web view covers the whole screen.
                    // RectangleShape keeps the corners square.
                    val modifier: Modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)
                    val policy = BoxKt.d(Alignment.TopStart, false)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts, because the Updater calls below write them onto it.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // Without an applier the composer cannot emit nodes, so invalidApplier is
                    // called and a NullPointerException is thrown. Nothing below runs.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused. This call is matched by the endNode after the
                    // web view, which makes the web view the Box's child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These writes run after the node is created or reused and before any child is
                    // emitted. Moving them after the web view would let the child compose under a
                    // node that is not yet configured.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val paymentUrl = state.paymentUrl
                    val callbackUrl = state.callbackUrl
                    // Three remembered callbacks follow, each reading the next slot in order. The
                    // result callback wraps function in EventDispatcher with 24. Both ClickAction
                    // callbacks wrap function1, with 9 and 10, so both are rebuilt when function1
                    // changes.
                    val functionChanged = composer.changed(function)
                    var resultCallback = composer.rememberedValue()
                    if (functionChanged || resultCallback === Composer.Empty) {
                        resultCallback = EventDispatcher(24, function)
                        composer.updateRememberedValue(resultCallback)
                    }
                    val firstChanged = composer.changed(function1)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === Composer.Empty) {
                        firstAction = ClickAction(9, function1)
                        composer.updateRememberedValue(firstAction)
                    }
                    val secondChanged = composer.changed(function1)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === Composer.Empty) {
                        secondAction = ClickAction(10, function1)
                        composer.updateRememberedValue(secondAction)
                    }
                    // It takes both URLs from state and the three remembered callbacks in slot
                    // order. The two trailing optional arguments get null, and the final numbers
                    // are passed as given.
                    StripePaymentWebViewKt.StripePaymentWebView(
                        paymentUrl,
                        callbackUrl,
                        resultCallback as Function1<*, *>,
                        firstAction as Function0<*>,
                        secondAction as Function0<*>,
                        null,
                        null,
                        composer,
                        0,
                        96
                    )
                    // Closes the Box opened by startReusableNode. It runs only in the executed
                    // path, which is the path that opened it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Coach chat history row: conversation, colours and click callback, in stored order.
            10 -> {
                val composer = p1 as Composer
                ChatHistorySheetKt.ChatHistoryItem(this.first as CoachConversation, this.second as LevelColors, this.third as Function0<*>, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                // Two strings then colours. Swapping the first two fields would still pass the
                // casts but would put each string in the other's parameter.
                ChatMessageListKt.ChatMessageItem(this.first as String, this.second as String, this.third as LevelColors, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                // Coach object card: object, colours and click callback.
                CoachObjectCardsKt.CoachObjectCard(this.first as CoachTodayObject, this.second as LevelColors, this.third as Function0<*>, composer, updateChangedFlags(1))
                return Unit
            }
            // Trailing search bar actions: a Row with 5dp spacing, vertically centred and padded
            // 20dp at the end. It holds an optional clear icon with a divider and a voice icon
            // that is always present.
            13 -> {
                val query = this.first as String
                val onClear = this.second as Function0<*>
                val onVoiceSearch = this.third as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same gate as in kinds 6 and 9. When the low two bits are 2, only skipToGroupEnd
                // runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.padding(end = 20.dp)
                    val policy = RowKt.a(Arrangement.spacedBy(5.dp), Alignment.CenterVertically, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // As in kind 9, the Row node is created on insertion and reused afterwards.
                    // Its properties are written before the icons are emitted as children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, map, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // Each branch opens a replace group with its own key, so the composer keeps
                    // the clear-icon slots apart from the empty case. Example: typing the first
                    // character moves from the empty group to the clear-icon group.
                    // endReplaceGroup below closes whichever group was opened.
                    if (query.length > 0) {
                        composer.startReplaceGroup(-826264788)
                        val clearPainter = painterResource(2131231320)
                        val clearChanged = composer.changed(onClear)
                        var clearAction = composer.rememberedValue()
                        if (clearChanged || clearAction === Composer.Empty) {
                            // Rebuilt only when onClear changes or the slot is empty, so the clear
                            // icon keeps a stable click callback while the query is edited.
                            clearAction = ComponentCallbackRunner(7, onClear)
                            composer.updateRememberedValue(clearAction)
                        }
                        val clearModifier: Modifier = Modifier.bounceClick(onClick = clearAction as Function0<Unit>)
                        IconKt.a(
                            clearPainter,
                            "clear",
                            clearModifier.size(25.dp),
                            LevelTheme.colors(composer).mutedColor,
                            composer,
                            56,
                            0
                        )
                        // A bar 1.5dp wide and 25dp tall, in the muted colour, separates the clear
                        // icon from the voice icon. It exists only while the query is non-empty.
                        SpacerKt.a(
                            composer,
                            Modifier.height(25.dp).width(1.5.dp).background(LevelTheme.colors(composer).mutedColor, RectangleShape)
                        )
                    } else {
                        composer.startReplaceGroup(-836827108)
                    }
                    composer.endReplaceGroup()
                    // The voice icon is drawn in every case, in the accent colour. Size comes
                    // before padding, leaving 21dp inside the 25dp box for both the painter and
                    // the click area.
                    val voicePainter = painterResource(2131232169)
                    val voiceModifier = Modifier.size(25.dp).padding(2.dp)
                    val voiceChanged = composer.changed(onVoiceSearch)
                    var voiceAction = composer.rememberedValue()
                    if (voiceChanged || voiceAction === Composer.Empty) {
                        voiceAction = ComponentCallbackRunner(8, onVoiceSearch)
                        composer.updateRememberedValue(voiceAction)
                    }
                    // This icon uses clickable, whereas the clear icon uses bounceClick.
                    IconKt.a(
                        voicePainter,
                        "voice_search",
                        voiceModifier.clickable(onClick = voiceAction as Function0<Unit>),
                        LevelBrand.accent,
                        composer,
                        56,
                        0
                    )
                    // Closes the Row node. It is reached whether or not the query is empty, so it
                    // always pairs with startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                // Search results list: the list plus two Function1 callbacks, in stored order.
                SearchScreenKt.SearchResultsList(this.first as List<*>, this.second as Function1<*, *>, this.third as Function1<*, *>, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                // Server failure content: state, callback and typography.
                ServerFailureScreenKt.ServerFailureContent(this.first as ServerFailureState, this.second as Function1<*, *>, this.third as Typography, composer, updateChangedFlags(1))
                return Unit
            }
            // Rating submit handler: p1 is the rating Int and p2 is the feedback String.
            16 -> {
                val helper = this.second as EventHelper
                val function = this.first as Function2<Any?, Any?, Any?>
                val state = this.third as MutableState<Boolean>
                val rating = p1 as Int
                val feedback = p2 as String
                // The click is logged first. Then the submit callback gets the rating and
                // feedback, and only after that is the state set to false. If the callback throws,
                // the state keeps its value.
                helper.buttonClickedEvent("Submit", "Help Section Rating", "Help Section Created Issue Details")
                function.invoke(rating, feedback)
                state.value = false
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                // SupportItemRow takes its callback before typography.
                SupportMainScreenKt.SupportItemRow(this.first as SupportItem, this.second as Function1<*, *>, this.third as Typography, composer, updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                // IssueItemRow takes typography before its callback, the reverse of kind 17. The
                // fields for these two kinds must be stored in different orders.
                SupportMainScreenKt.IssueItemRow(this.first as IssueData, this.second as Typography, this.third as Function1<*, *>, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                // Contact field: a Function2, the field type and a string.
                ContactDetailsBottomSheetKt.ContactField(this.first as Function2<*, *, *>, this.second as ContactFieldType, this.third as String, composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                // Highlighted text: the list, the text style and a string.
                LevelComposablesKt.HighlightedText(this.first as List<*>, this.second as TextStyle, this.third as String, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val typography = this.first as Typography
                val function = this.second as Function0<*>
                val function1 = this.third as Function0<*>
                val composer = p1 as Composer
                // This composable's parameters come in a different order: flags first, then
                // typography, the composer and the two Function0 callbacks.
                PlaylistIntroBottomSheetKt.PlaylistIntroBottomSheet(updateChangedFlags(27649), typography, composer, function, function1)
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                // Coach video screen: a string, a Function1 and a Function0.
                CoachVideoScreenKt.CoachVideoScreen(this.first as String, this.second as Function1<*, *>, this.third as Function0<*>, composer, updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                // Most-played screen: a string, the activity and typography.
                MostPlayedActivityScreenKt.MostPlayedActivityScreen(this.first as String, this.second as MostPlayedActivity, this.third as Typography, composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                // Top coach screen: the coach, typography and a string. The string comes last
                // here, unlike in kind 23.
                TopCoachScreenKt.TopCoachScreen(this.first as TopCoach, this.second as Typography, this.third as String, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Fallback for any other kind: an activation dialog whose title and message come
                // from string resources and whose buttons read "Activate" and "Cancel".
                val helper = this.first as EventHelper
                val context = this.second as LevelContext
                val typography = this.third as Typography
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = stringResource(2132017242)
                    val message = stringResource(2132017241)
                    // changedInstance compares by instance. Both actions are rebuilt when either
                    // the helper or the context changes, and their slots are read confirm first,
                    // then dismiss.
                    val confirmChanged = composer.changedInstance(helper) or composer.changedInstance(context)
                    var onAcceptance = composer.rememberedValue()
                    if (confirmChanged || onAcceptance === Composer.Empty) {
                        // Both buttons use DialogButtonAction with the same helper and context.
                        // Only the trailing number differs: 2 for acceptance and 3 for dismissal.
                        onAcceptance = DialogButtonAction(helper, context, 2)
                        composer.updateRememberedValue(onAcceptance)
                    }
                    val dismissChanged = composer.changedInstance(helper) or composer.changedInstance(context)
                    var onDismissal = composer.rememberedValue()
                    if (dismissChanged || onDismissal === Composer.Empty) {
                        onDismissal = DialogButtonAction(helper, context, 3)
                        composer.updateRememberedValue(onDismissal)
                    }
                    // Acceptance and dismissal go in as the fourth and fifth arguments. The body
                    // is a composable lambda from ComposableLambdaKt.c, given a fixed key, the
                    // composer and a LevelDialogContent holding the context. The trailing numbers
                    // are passed as given.
                    LevelCustomDialogKt.LevelCustomDialog(
                        null,
                        false,
                        null,
                        onAcceptance as Function0<*>,
                        onDismissal as Function0<*>,
                        null,
                        title,
                        message,
                        "Activate",
                        true,
                        "Cancel",
                        typography,
                        ComposableLambdaKt.c(-276064212, composer, LevelDialogContent(context, 2)),
                        0L,
                        0L,
                        composer,
                        905969712,
                        390,
                        24613
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
