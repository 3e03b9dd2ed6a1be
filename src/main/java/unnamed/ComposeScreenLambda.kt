/*
 * Renders one of eight Compose UI pieces from a single three-argument function object: today
 * screen content, bottom navigation bar items, a submit button, an astro profile story, the body
 * main screen inside a box, an activity details bottom sheet, a mantra text field, or a filter
 * panel. Each constructor stores its captured values in the seven ctx fields and fixes caseIndex.
 * invoke casts those fields back to the types its branch expects and takes the Composer from p2.
 * Branches that can skip also read change flags from p3. Event handlers are cached in the
 * composer's remembered slots and rebuilt only when a keyed input reports a change or no value is
 * stored yet.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import level.game.BottomNavigationTabs
import level.game.IndexedAction
import level.game.MainActivity
import level.game.SubmitAction
import level.game.TabIconContent
import level.game.TabLabelContent
import level.game.TabNavigationAction
import level.game.bottomNavigationTabs
import level.game.event.HomeScreenState
import level.game.feature_astro.presentation.AstroProfileStory
import level.game.feature_astro.presentation.AstroStoryAction
import level.game.feature_astro.presentation.AstroStoryCallback
import level.game.feature_astro.presentation.EditType
import level.game.feature_body.presentation.screens.BodyMainScreenContent
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_create_playlist.presentation.PlaylistClickAction
import level.game.feature_create_playlist.presentation.PlaylistEventAction
import level.game.feature_create_playlist.presentation.PlaylistStateAction
import level.game.feature_create_playlist.presentation.PlaylistTrackAction
import level.game.feature_create_playlist.presentation.UserPlaylistScreenState
import level.game.feature_mantra_meditation.presentation.`ComposableSingletons$AddCustomMantraKt`
import level.game.feature_mantra_meditation.presentation.KeyboardDismissAction
import level.game.feature_mantra_meditation.presentation.MantraTextChangeAction
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.ActivityDetailsBottomSheet
import level.game.level_core.components.ItemGap
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SectionGap
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterResponse
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.premiumTabColor
import level.game.level_core.ui.submitButtonColor
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.linkTextStyle
import level.game.level_resources.theme.primaryButtonTextStyle
import level.game.level_resources.theme.sectionTitleStyle
import level.game.level_resources.theme.titleTextStyle

/**
 * Callers invoke it as a composable lambda. p1 is a receiver scope, read only by case 1 as a
 * RowScope. p2 must be the current Composer, and p3 an Int of change flags. Every branch returns
 * Unit, so the Any? result carries no data.
 */
class ComposeScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 and 1 come from the first constructor's argument, and
     * the other constructors fix 2 through 7. Any value outside 0..6 falls through to the filter
     * panel branch.
     */
    val caseIndex: Int
    /**
     * ctx1 to ctx7 have no fixed meaning. Each branch of invoke casts them to its own types, so
     * the same field holds a Typography in case 0 but a MutableState<Boolean> in case 1.
     */
    val ctx1: Any?
    val ctx2: Any?
    val ctx3: Any?
    val ctx4: Any?
    val ctx5: Any?
    val ctx6: Any?
    val ctx7: Any?

    // Shared by the today screen content (case 0) and the bottom navigation bar (case 1).
    constructor(ctx3: Any?, ctx4: Any?, ctx1: Any?, ctx5: Any?, ctx6: Any?, ctx2: Any?, ctx7: MutableIntState, caseIndex: Int) : super() {
        // The caller's caseIndex must agree with the argument types. Case 0 reads ctx3 as
        // EventHelper and ctx6 as a Function1, while case 1 reads ctx3 as MainActivity and ctx6 as
        // Context. A mismatched pair fails with a ClassCastException when invoke runs, not here.
        this.caseIndex = caseIndex
        this.ctx3 = ctx3
        this.ctx4 = ctx4
        this.ctx1 = ctx1
        this.ctx5 = ctx5
        this.ctx6 = ctx6
        this.ctx2 = ctx2
        this.ctx7 = ctx7
    }

    /**
     * Parameter names, not positions, decide which field each value lands in. Here the EditType
     * goes to ctx4, and the three-argument callback goes to ctx1, where case 2 reads it for
     * SubmitAction.
     */
    constructor(ctx4: EditType?, ctx3: EventHelper, ctx1: Function3<*, *, *, Unit>, ctx5: MutableState<Any?>, ctx6: MutableState<Any?>, ctx7: MutableState<Any?>, ctx2: Function0<Unit>) : super() {
        this.caseIndex = 2
        this.ctx4 = ctx4
        this.ctx3 = ctx3
        this.ctx1 = ctx1
        this.ctx5 = ctx5
        this.ctx6 = ctx6
        this.ctx7 = ctx7
        this.ctx2 = ctx2
    }

    /**
     * Case 3 reads ctx7 as the int state giving the current index and ctx4 as the list handed to
     * AstroProfileStory. The remaining values feed the remembered story callbacks.
     */
    constructor(ctx4: List<Any?>, ctx3: EventHelper, ctx5: Function1<*, Unit>, ctx1: MutableState<Any?>, ctx2: Function0<Unit>, ctx7: MutableIntState, ctx6: MutableState<Any?>) : super() {
        this.caseIndex = 3
        this.ctx4 = ctx4
        this.ctx3 = ctx3
        this.ctx5 = ctx5
        this.ctx1 = ctx1
        this.ctx2 = ctx2
        this.ctx7 = ctx7
        this.ctx6 = ctx6
    }

    /**
     * This is the only constructor whose parameter order matches the field order ctx1 to ctx7.
     * Case 4 forwards the fields to BodyMainScreenContent in that same order.
     */
    constructor(ctx1: Typography, ctx2: Function0<Unit>, ctx3: EventHelper, ctx4: BodyMainScreenState, ctx5: Function0<Unit>, ctx6: Function0<Unit>, ctx7: Function0<Unit>) : super() {
        this.caseIndex = 4
        this.ctx1 = ctx1
        this.ctx2 = ctx2
        this.ctx3 = ctx3
        this.ctx4 = ctx4
        this.ctx5 = ctx5
        this.ctx6 = ctx6
        this.ctx7 = ctx7
    }

    /**
     * Case 5 reads ctx4 as the playlist screen state, whose selectedActivity decides whether the
     * bottom sheet is emitted. ctx7 is the state handed to PlaylistEventAction.
     */
    constructor(ctx4: UserPlaylistScreenState, ctx3: EventHelper, ctx5: Function1<*, Unit>, ctx1: Function2<*, *, Unit>, ctx2: Function0<Unit>, ctx6: Function0<Unit>, ctx7: MutableState<Any?>) : super() {
        this.caseIndex = 5
        this.ctx4 = ctx4
        this.ctx3 = ctx3
        this.ctx5 = ctx5
        this.ctx1 = ctx1
        this.ctx2 = ctx2
        this.ctx6 = ctx6
        this.ctx7 = ctx7
    }

    /**
     * The SoftwareKeyboardController may be null. Case 6 passes it unchanged into the keyboard
     * dismiss action and keys that action on it. ctx2 supplies the field height as a State<Dp>.
     */
    constructor(ctx3: FocusRequester, ctx4: FocusManager, ctx1: SoftwareKeyboardController?, ctx6: String, ctx5: Function1<*, *>, ctx2: State<Dp>, ctx7: MutableState<Any?>) : super() {
        this.caseIndex = 6
        this.ctx3 = ctx3
        this.ctx4 = ctx4
        this.ctx1 = ctx1
        this.ctx6 = ctx6
        this.ctx5 = ctx5
        this.ctx2 = ctx2
        this.ctx7 = ctx7
    }

    /**
     * In case 7, the map of states in ctx7 and the two-argument callback in ctx6 go to every
     * filter group's option content. The three Function0 values drive the Reset and Done actions.
     */
    constructor(ctx3: LevelContext, ctx2: Function0<Unit>, ctx4: Function0<Unit>, ctx1: Function0<Unit>, ctx5: List<FilterResponse>, ctx6: Function2<*, *, Unit>, ctx7: Map<String, MutableState<Any?>>) : super() {
        this.caseIndex = 7
        this.ctx3 = ctx3
        this.ctx2 = ctx2
        this.ctx4 = ctx4
        this.ctx1 = ctx1
        this.ctx5 = ctx5
        this.ctx6 = ctx6
        this.ctx7 = ctx7
    }

    /**
     * Every branch casts Any? fields to generic types, and those type arguments cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branches 0 to 6 match exact indices. The else branch renders the filter panel built by
        // the last constructor.
        when (this.caseIndex) {
            0 -> {
                // Today screen. This branch has no skip check and reads neither p1 nor p3, so
                // TodayScreenContent is called on every invocation.
                val helper = ctx3 as EventHelper
                val state = ctx4 as TodayScreenState
                val typography = ctx1 as Typography
                val function = ctx5 as Function1<Any?, Unit>
                val function1 = ctx6 as Function1<Any?, Unit>
                val function2 = ctx2 as Function0<Unit>
                val state1 = ctx7 as MutableIntState
                val composer = p2 as Composer
                // Reading intValue during composition subscribes this scope to the state, so a new
                // index recomposes this branch.
                val selectedIndex = state1.intValue
                val changed = composer.changed(state1)
                var onIndexAction = composer.rememberedValue()
                // Remember pattern: the action is rebuilt when the state instance changes or
                // nothing is stored yet (Composer.Empty). Otherwise the cached instance is reused,
                // so TodayScreenContent receives the same callback object across recompositions.
                if (changed || onIndexAction === Composer.Empty) {
                    onIndexAction = IntStateAction(state1, 2)
                    composer.updateRememberedValue(onIndexAction)
                }
                TodayScreenContent(helper, state, typography, function, function1, function2, selectedIndex,
                    onIndexAction as Function0<Unit>, composer, EventHelper.`$stable` or 0x40)
                return Unit
            }

            1 -> {
                val activity = ctx3 as MainActivity
                val state = ctx4 as State<HomeScreenState>
                val state1 = ctx1 as MutableState<Boolean>
                val destination = ctx5 as NavDestination?
                val context = ctx6 as Context
                val state2 = ctx2 as MutableState<Any?>
                val state3 = ctx7 as MutableIntState
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the bits of p3 under mask 6 are zero, they are filled from
                // composer.changed(scope): 4 if the scope changed, 2 if not. For p3 = 0 and an
                // unchanged scope, intValue becomes 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                // The first argument is true unless the bits under 0x13 equal exactly 18. With
                // intValue = 2 from the example above, 2 and 0x13 gives 2, so the body runs. When
                // shouldExecute returns false, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    val tabItems: Iterable<BottomNavigationTabs>
                    // Trial users see every tab, and state1 records whether trial days remain:
                    // remainingTrialDays = 3 sets it true, 0 sets it false.
                    if (activity.mainViewModel.levelUserType.value == LevelUserType.TRIAL) {
                        state1.value = state.value.remainingTrialDays > 0
                        tabItems = bottomNavigationTabs.toList()
                    } else if (activity.mainViewModel.levelUserType.value == LevelUserType.FREE) {
                        // FREE users also see every tab, but state1 keeps whatever value it
                        // already had.
                        tabItems = bottomNavigationTabs.toList()
                    } else {
                        // Any other user type clears state1 and keeps the first four tabs. If
                        // bottomNavigationTabs holds fewer than four, take returns all of them.
                        state1.value = false
                        tabItems = bottomNavigationTabs.take(4).toList()
                    }
                    // Each iteration emits one NavigationBarItem. The composer calls in the body
                    // run once per tab, so their positional identity follows the tab order.
                    for (tab in tabItems) {
                        // A tab is selected when any destination in the current hierarchy has a route containing the tab's route.
                        val selected = destination != null && destination.hierarchy.any { navDestination ->
                            val route = navDestination.route
                            // The match is a case-sensitive substring test against every route in
                            // the hierarchy. A route "today/detail" selects a tab whose route is
                            // "today". A null destination selects no tab.
                            route != null && route.contains(tab.route, false)
                        }
                        val color: Color
                        // The outer replace group is opened in both branches and closed once by
                        // the shared endReplaceGroup after the if. Any new branch must open
                        // exactly one group for that close.
                        if (selected) {
                            composer.startReplaceGroup(1313508258)
                            // Compares against the exact title "Premium". The empty inner group
                            // keeps this branch parallel to the else branch, which reads the theme
                            // inside its own group.
                            if (tab.title == "Premium") {
                                composer.startReplaceGroup(1313509341)
                                composer.endReplaceGroup()
                                color = premiumTabColor
                            } else {
                                composer.startReplaceGroup(1313510428)
                                color = LevelTheme.colors(composer).textColor
                                composer.endReplaceGroup()
                            }
                        } else {
                            composer.startReplaceGroup(1313511813)
                            // Unselected tabs use the theme text color at 20% alpha.
                            color = LevelTheme.colors(composer).textColor.copy(alpha = 0.2f)
                        }
                        composer.endReplaceGroup()
                        // Animates toward the chosen color, so switching tabs fades the text
                        // rather than jumping. The returned State is shared by the icon and label
                        // content below.
                        val animatedColor = animateColorAsState(color, null,
                            "animate_the_color_of_the_text_based_on_the_selection_of_the_tab", composer, 384, 10)
                        // The click handler is rebuilt when the destination, the tab or the
                        // activity changes. changedInstance compares by identity, while changed on
                        // tab compares by equality.
                        val changed = composer.changedInstance(destination) or composer.changed(tab) or composer.changedInstance(activity)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = TabNavigationAction(destination, tab, activity)
                            composer.updateRememberedValue(onClick)
                        }
                        // Icon and label use rememberComposableLambda, so one lambda instance is
                        // kept across recompositions. Its captured tab, selection, color and
                        // states are updated each time.
                        val icon = rememberComposableLambda(-840797202, true,
                            TabIconContent(tab, context, selected, animatedColor, state2, state3), composer)
                        val label = rememberComposableLambda(1015008497, true,
                            TabLabelContent(tab, animatedColor), composer)
                        val indicatorColor = Color.Transparent
                        val unspecifiedColor = Color.Unspecified
                        val scheme = MaterialTheme.colorScheme(composer)
                        // Default item colors are built from NavigationBarTokens once and cached
                        // on the color scheme. Later tabs and recompositions reuse the cached
                        // object while the scheme holds one.
                        var defaults = scheme.defaultNavigationBarItemColorsCached
                        if (defaults == null) {
                            defaults = NavigationBarItemColors(
                                scheme.fromToken(NavigationBarTokens.ActiveIconColor),
                                scheme.fromToken(NavigationBarTokens.ActiveLabelTextColor),
                                scheme.fromToken(NavigationBarTokens.ActiveIndicatorColor),
                                scheme.fromToken(NavigationBarTokens.InactiveIconColor),
                                scheme.fromToken(NavigationBarTokens.InactiveLabelTextColor),
                                scheme.fromToken(NavigationBarTokens.InactiveIconColor).copy(alpha = 0.38f),
                                scheme.fromToken(NavigationBarTokens.InactiveLabelTextColor).copy(alpha = 0.38f)
                            )
                            scheme.defaultNavigationBarItemColorsCached = defaults
                        }
                        // unspecifiedColor is Color.Unspecified, so isSpecified is false, and
                        // every slot except the indicator takes its value from the cached
                        // defaults.
                        val selectedIconColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.selectedIconColor
                        val selectedTextColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.selectedTextColor
                        // Transparent is a specified color, so the selected indicator resolves to
                        // Transparent and nothing visible is drawn behind the selected icon.
                        val selectedIndicatorColor = if (indicatorColor.isSpecified) indicatorColor else defaults.selectedIndicatorColor
                        val unselectedIconColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.unselectedIconColor
                        val unselectedTextColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.unselectedTextColor
                        val disabledIconColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.disabledIconColor
                        val disabledTextColor = if (unspecifiedColor.isSpecified) unspecifiedColor else defaults.disabledTextColor
                        // The RowScope received as p1 is the receiver. The scope bits of intValue,
                        // masked with 0xe, are forwarded in the flag word.
                        NavigationBarItem(scope, selected, onClick as Function0<Unit>, icon, null, false, label, false,
                            NavigationBarItemColors(selectedIconColor, selectedTextColor, selectedIndicatorColor,
                                unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor),
                            composer, (intValue and 0xe) or 0x180c00)
                    }
                } else {
                    // Reached when shouldExecute returns false. The bar keeps its last composed
                    // items.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Submit button. Like case 0, this branch has no skip check and reads neither p1
                // nor p3.
                val type = ctx4 as EditType
                val helper = ctx3 as EventHelper
                val function = ctx1 as Function3<*, *, *, *>
                val state = ctx5 as MutableState<*>
                val state1 = ctx6 as MutableState<*>
                val state2 = ctx7 as MutableState<*>
                val function1 = ctx2 as Function0<*>
                val composer = p2 as Composer
                val buttonColor = submitButtonColor
                // The label is 14 sp, and a zero-width transparent stroke is passed as the button
                // border.
                val style = buttonTextStyle.copy(fontSize = 14.sp)
                val stroke = BorderStroke(0.dp, Color.Transparent)
                // Full width, with 10 dp of padding below the button.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(bottom = 10.dp)
                // The EditType is keyed by ordinal, so moving to another enum value rebuilds
                // SubmitAction. The helper is compared by identity and the other inputs by
                // equality.
                val changed = composer.changed(type.ordinal) or composer.changedInstance(helper) or composer.changed(function) or
                    composer.changed(state) or composer.changed(state1) or composer.changed(state2) or composer.changed(function1)
                var onSubmit = composer.rememberedValue()
                if (changed || onSubmit === Composer.Empty) {
                    onSubmit = SubmitAction(type, helper, function, function1, state, state1, state2, 1)
                    composer.updateRememberedValue(onSubmit)
                }
                LevelButton(modifier, null, onSubmit as Function0<Unit>, buttonColor, 0.0f, "Submit", 0L, false, style, stroke,
                    null, null, null, null, composer, 196614, 6, 31186)
                return Unit
            }

            3 -> {
                // Astro profile story, guarded by the same skip check used in later branches.
                val list = ctx4 as List<Any?>
                val helper = ctx3 as EventHelper
                val function = ctx5 as Function1<*, *>
                val state = ctx1 as MutableState<*>
                val function1 = ctx2 as Function0<*>
                val state1: IntState = ctx7 as MutableIntState
                val state2 = ctx6 as MutableState<*>
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Same skip rule as case 1, but with no scope bit to fill. p3 = 16 lets the
                // composer skip, while p3 = 0 gives 0 and 0x11 = 0, so the body runs.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Reading the index here makes a change in state1 recompose this branch.
                    val currentIndex = state1.intValue
                    val changed = composer.changed(state) or composer.changed(function1)
                    var storyAction = composer.rememberedValue()
                    if (changed || storyAction === Composer.Empty) {
                        // Each callback has its own remembered slot, keyed on some of its inputs.
                        // AstroStoryAction is keyed on state and function1, StateAction and
                        // StateSetter on state, and AstroStoryCallback on function1.
                        storyAction = AstroStoryAction(state2, state, function1)
                        composer.updateRememberedValue(storyAction)
                    }
                    val function2 = storyAction as Function0<Unit>
                    val changed1 = composer.changed(state)
                    var stateAction = composer.rememberedValue()
                    if (changed1 || stateAction === Composer.Empty) {
                        stateAction = StateAction(state, 12)
                        composer.updateRememberedValue(stateAction)
                    }
                    val function3 = stateAction as Function0<Unit>
                    val changed2 = composer.changed(function1)
                    var storyCallback = composer.rememberedValue()
                    if (changed2 || storyCallback === Composer.Empty) {
                        storyCallback = AstroStoryCallback(function1, state2, 1)
                        composer.updateRememberedValue(storyCallback)
                    }
                    val function4 = storyCallback as Function0<Unit>
                    // No key is checked, so IndexedAction is created on the first composition and
                    // reused on every later one.
                    var indexedAction = composer.rememberedValue()
                    if (indexedAction === Composer.Empty) {
                        indexedAction = IndexedAction(27)
                        composer.updateRememberedValue(indexedAction)
                    }
                    val function5 = indexedAction as Function0<Unit>
                    val changed3 = composer.changed(state)
                    var stateSetter = composer.rememberedValue()
                    if (changed3 || stateSetter === Composer.Empty) {
                        stateSetter = StateSetter(state, 9)
                        composer.updateRememberedValue(stateSetter)
                    }
                    // The composer matches remembered values by position, so the order of the
                    // remember calls above must stay the same on every composition.
                    AstroProfileStory(currentIndex, list, helper, function, function2, function3, function4, function5,
                        stateSetter as Function1<*, *>, composer, 0x6000000 or (EventHelper.`$stable` shl 6))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Body main screen, wrapped in a full-width box filled with the theme background
                // color.
                val typography = ctx1 as Typography
                val function = ctx2 as Function0<Unit>
                val helper = ctx3 as EventHelper
                val state = ctx4 as BodyMainScreenState
                val function1 = ctx5 as Function0<Unit>
                val function2 = ctx6 as Function0<Unit>
                val function3 = ctx7 as Function0<Unit>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f).background(LevelTheme.colors(composer).backgroundColor, RectangleShape)
                    // A box policy aligned to TopStart that does not pass minimum constraints down
                    // to children.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A layout node needs an applier, and invalidApplier fails immediately when
                    // the composer has none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Node sequence: open a reusable node, then create it when inserting for the
                    // first time or reuse the existing one. Next, set the measure policy,
                    // composition locals, key hash and modifier before composing children. endNode
                    // closes the node, and reordering these steps corrupts the node tree.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier1, ComposeUiNode.SetModifier)
                    // Runs between startReusableNode and endNode, so everything
                    // BodyMainScreenContent emits becomes a child of the box.
                    BodyMainScreenContent(typography, function, helper, state, function1, function2, function3,
                        composer, EventHelper.`$stable` shl 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Activity details sheet. There is no skip check here, and only p2 is read.
                val state = ctx4 as UserPlaylistScreenState
                val helper = ctx3 as EventHelper
                val function = ctx5 as Function1<*, *>
                val function1 = ctx1 as Function2<*, *, *>
                val function2 = ctx2 as Function0<*>
                val function3 = ctx6 as Function0<*>
                val state1 = ctx7 as MutableState<*>
                val composer = p2 as Composer
                // With no selected activity, an empty group with its own key is emitted. Toggling
                // between null and non-null swaps whole groups, which discards the sheet's
                // remembered callbacks.
                if (state.selectedActivity == null) {
                    composer.startReplaceGroup(-1428086625)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1428086624)
                    val activity = state.selectedActivity
                    val changed = composer.changedInstance(helper)
                    var eventAction = composer.rememberedValue()
                    if (changed || eventAction === Composer.Empty) {
                        // Six callbacks follow, each cached and keyed on some of what it captures.
                        // The helper and state are compared by identity, the function values by
                        // equality.
                        eventAction = PlaylistEventAction(helper, state1, 1)
                        composer.updateRememberedValue(eventAction)
                    }
                    val function4 = eventAction as Function0<Unit>
                    val changed1 = composer.changed(function)
                    var callbackAction = composer.rememberedValue()
                    if (changed1 || callbackAction === Composer.Empty) {
                        callbackAction = CallbackAction(24, function)
                        composer.updateRememberedValue(callbackAction)
                    }
                    val function5 = callbackAction as Function0<Unit>
                    val changed2 = composer.changedInstance(helper) or composer.changedInstance(state) or composer.changed(function)
                    var trackAction = composer.rememberedValue()
                    if (changed2 || trackAction === Composer.Empty) {
                        trackAction = PlaylistTrackAction(helper, 6, state, function)
                        composer.updateRememberedValue(trackAction)
                    }
                    val function6 = trackAction as Function0<Unit>
                    val changed3 = composer.changedInstance(state) or composer.changed(function1)
                    var stateAction = composer.rememberedValue()
                    if (changed3 || stateAction === Composer.Empty) {
                        stateAction = PlaylistStateAction(4, state, function1)
                        composer.updateRememberedValue(stateAction)
                    }
                    val function7 = stateAction as Function0<Unit>
                    val changed4 = composer.changedInstance(helper) or composer.changed(function2)
                    var clickAction = composer.rememberedValue()
                    if (changed4 || clickAction === Composer.Empty) {
                        // Two PlaylistClickAction instances share a class but differ in the
                        // function they capture and in their last argument (0 here, 1 below). Each
                        // therefore keeps its own remembered slot.
                        clickAction = PlaylistClickAction(helper, function2, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    val function8 = clickAction as Function0<Unit>
                    val changed5 = composer.changedInstance(helper) or composer.changed(function3)
                    var clickAction1 = composer.rememberedValue()
                    if (changed5 || clickAction1 === Composer.Empty) {
                        clickAction1 = PlaylistClickAction(helper, function3, 1)
                        composer.updateRememberedValue(clickAction1)
                    }
                    // activity was read after the null check, so the sheet is composed only while
                    // an activity is selected.
                    ActivityDetailsBottomSheet(activity, function4, function5, function6, function7, function8,
                        clickAction1 as Function0<Unit>, null, true, composer, ActivityResponse.`$stable` or 0x6000000, 128)
                    composer.endReplaceGroup()
                }
                return Unit
            }

            6 -> {
                // Mantra text field. The requester, manager and keyboard controller wire focus and
                // the Done key. ctx7 is the Boolean state that picks the border color and is
                // handed to the focus callback.
                val requester = ctx3 as FocusRequester
                val manager = ctx4 as FocusManager
                val controller = ctx1 as SoftwareKeyboardController?
                val text = ctx6 as String
                val function = ctx5 as Function1<*, *>
                val state = ctx2 as State<Dp>
                val state1 = ctx7 as MutableState<Boolean>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The height comes from a State<Dp>, so a new height recomposes the field.
                    val modifier = Modifier.fillMaxWidth(1.0f).height(state.value)
                    val modifier1 = modifier.padding(horizontal = 20.dp)
                        .background(LevelTheme.colors(composer).backgroundColor, RoundedCornerShape(20.dp))
                    val borderWidth = 1.5.dp
                    val borderColor: Color
                    // The border is LevelBrand.primary when state1 is true, otherwise the theme
                    // border color. The primary branch keeps an empty group so that both branches
                    // open one.
                    if (state1.value) {
                        composer.startReplaceGroup(1671628926)
                        composer.endReplaceGroup()
                        borderColor = LevelBrand.primary
                    } else {
                        composer.startReplaceGroup(1671706302)
                        borderColor = LevelTheme.colors(composer).borderColor
                        composer.endReplaceGroup()
                    }
                    // Modifier order matters. Padding comes before background and border, so the
                    // 20 dp side padding lies outside the drawn box. The clip follows the border,
                    // with a smaller 10 dp radius.
                    val modifier2 = modifier1.border(borderWidth, borderColor, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(10.dp))
                    // No key is checked, so the focus callback keeps the state1 instance captured
                    // on the first composition.
                    var onFocusChanged = composer.rememberedValue()
                    if (onFocusChanged === Composer.Empty) {
                        onFocusChanged = StateSetter(state1, 15)
                        composer.updateRememberedValue(onFocusChanged)
                    }
                    val modifier3 = modifier2.onFocusChanged(onFocusChanged as (FocusState) -> Unit).focusRequester(requester)
                    val focusedTextColor = LevelTheme.colors(composer).textColor
                    val unfocusedTextColor = LevelTheme.colors(composer).textColor
                    val containerColor = LevelTheme.colors(composer).backgroundColor
                    val containerColor1 = LevelTheme.colors(composer).backgroundColor
                    val transparent = Color.Transparent
                    // Arguments are positional, so inserting or reordering one shifts every later
                    // color into a different slot. Text colors come from the theme text color, and
                    // both containers use the theme background.
                    val colors = TextFieldDefaults.colors(focusedTextColor, unfocusedTextColor, 0L, containerColor1, containerColor, 0L,
                        LevelTheme.colors(composer).textColor, null, transparent, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469004, 4095)
                    // A text keyboard whose action key is Done. Pressing it runs the
                    // KeyboardActions built below.
                    val options = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                    val changed = composer.changedInstance(manager) or composer.changed(controller)
                    var onDone = composer.rememberedValue()
                    // Rebuilt when the focus manager instance or the controller changes. A null
                    // controller is still compared as a key.
                    if (changed || onDone === Composer.Empty) {
                        onDone = KeyboardDismissAction(manager, controller, 0)
                        composer.updateRememberedValue(onDone)
                    }
                    val actions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
                    val changed1 = composer.changed(function)
                    var onValueChange = composer.rememberedValue()
                    if (changed1 || onValueChange === Composer.Empty) {
                        // Keyed on function. The field shows the text from ctx6, so typed input
                        // appears only after the owner passes the new string back in.
                        onValueChange = MantraTextChangeAction(0, function)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The placeholder comes from a shared singleton composable. The options and
                    // actions are the ones built above.
                    TextField(text, onValueChange as (String) -> Unit, modifier3, false, null,
                        `ComposableSingletons$AddCustomMantraKt`.placeholderText, null, null, null, options, actions, false, 0,
                        0, null, colors, composer, 12582912, 196608, 4095864)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Filter panel: the fallback branch for any caseIndex outside 0 to 6.
                val context = ctx3 as LevelContext
                val function = ctx2 as Function0<*>
                val function1 = ctx4 as Function0<*>
                val function2 = ctx1 as Function0<*>
                val list = ctx5 as List<FilterResponse>
                val function3 = ctx6 as Function2<*, *, *>
                val map = ctx7 as Map<*, *>
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The same skip rule as cases 3, 4 and 6. When the check fails, the whole panel is
                // skipped at once.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Two chained paddings: 20 dp on left and right, then 20 dp on top.
                    val modifier1 = modifier.padding(horizontal = 20.dp).padding(top = 20.dp)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    val policy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materialize(modifier1)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the outer column node. The last endNode in this branch closes it after
                    // the Spacer, so the header, the list, the button and the Spacer are all its
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(hashCode, setCompositeKeyHash)
                    val deactivatedNodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(deactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier2, setModifier)

                    // Header row: title and reset action.
                    val modifier3 = Modifier.fillMaxWidth(1.0f)
                    val verticalAlignment = Alignment.CenterVertically
                    // Header row: SpaceBetween pushes its two children to the ends, and they are
                    // centered vertically.
                    val policy1 = rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val localMap1 = composer.currentCompositionLocalMap
                    val modifier4 = composer.materialize(modifier3)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy1, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap1, setCompositionLocals)
                    // Receives the same key-hash setter and deactivation assertion that the outer
                    // node applies directly.
                    ComposeNodeUpdater.applyCompositeKeyHash(hashCode1, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier4, setModifier)
                    val style = titleTextStyle.copy(fontSize = 18.sp)
                    // Title at 18 sp in the theme text color.
                    Text("Filters", null, LevelTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 0, 0, 131066)
                    val changed = composer.changed(function2) or composer.changed(function1)
                    var onReset = composer.rememberedValue()
                    // Reset runs a CombinedAction over function2 and function1, rebuilt when
                    // either changes. It is attached to the text through Modifier.clickable.
                    if (changed || onReset === Composer.Empty) {
                        onReset = CombinedAction(1, function2, function1)
                        composer.updateRememberedValue(onReset)
                    }
                    val modifier5 = Modifier.clickable(onClick = onReset as () -> Unit)
                    val style1 = linkTextStyle.copy(fontSize = 14.sp)
                    Text("Reset", modifier5, LevelTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style1, composer, 6, 0, 131064)
                    // Closes the header row node, so the gap and divider below belong to the outer
                    // column.
                    composer.endNode()
                    ItemGap(composer, 0)
                    val modifier6 = Modifier.fillMaxWidth(1.0f)
                    // A full-width 1.5 dp divider in the theme border color.
                    HorizontalDivider(modifier6, 1.5.dp, LevelTheme.colors(composer).borderColor, composer, 54, 0)
                    SectionGap(composer, 0)

                    // Scrollable list of filter groups, capped at half the screen height.
                    val modifier7 = Modifier.heightIn(max = Dp(context.screenHeight() * 0.5f))
                        .verticalScroll(rememberScrollState(composer), true)
                    // The inner column is capped at half the screen height. If
                    // context.screenHeight() returns 800, the cap is Dp(400f), and taller content
                    // scrolls using a remembered scroll state.
                    val policy2 = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val modifier8 = composer.materialize(modifier7)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy2, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap2, setCompositionLocals)
                    ComposeNodeUpdater.applyCompositeKeyHash(hashCode2, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier8, setModifier)
                    // One replace group wraps the loop, so a changing number of filter groups
                    // stays inside a single group.
                    composer.startReplaceGroup(1460762627)
                    // An empty list leaves the scroll column with no children. Each FilterResponse
                    // adds a title, a gap, a row of options and a section gap.
                    for (response in list) {
                        val title = response.title
                        val titleStyle = sectionTitleStyle
                        Text(title, null, LevelTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle, composer, 0, 0, 131066)
                        ItemGap(composer, 0)
                        val modifier9 = Modifier.fillMaxWidth(1.0f)
                        val spacing = 10.dp
                        val verticalSpacing = Arrangement.spacedBy(spacing)
                        val key = response.key
                        // Options wrap onto new lines with 10 dp between lines. The group keyed
                        // "coach" spreads its options with SpaceBetween, and every other key
                        // spaces them 10 dp apart. Option content is a remembered lambda built
                        // from the response, function3 and the map of states.
                        FlowRow(modifier9,
                            if (key == "coach") Arrangement.SpaceBetween else Arrangement.spacedBy(spacing), verticalSpacing,
                            null, 0, 0,
                            rememberComposableLambda(663898237, true, FilterOptionsContent(response, 21, function3, map), composer),
                            composer, 1573254, 56)
                        SectionGap(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the scroll column before the Done button, so the button stays below
                    // the capped list and does not scroll with it.
                    composer.endNode()
                    composer.startReplaceGroup(1553039135)
                    SectionGap(composer, 0)
                    val modifier9 = Modifier.fillMaxWidth(1.0f)
                    val brandColor = LevelBrand.primary
                    // A zero-width border in the brand color. The button fill also uses
                    // LevelBrand.primary.
                    val stroke = BorderStroke(0.dp, brandColor)
                    val buttonStyle = primaryButtonTextStyle
                    val changed1 = composer.changed(function) or composer.changed(function1)
                    var onDone = composer.rememberedValue()
                    // Done runs a CombinedAction over function and function1, rebuilt when either
                    // changes. function1 is also captured by the Reset action.
                    if (changed1 || onDone === Composer.Empty) {
                        onDone = CombinedAction(2, function, function1)
                        composer.updateRememberedValue(onDone)
                    }
                    LevelButton(modifier9, null, onDone as Function0<Unit>, brandColor, 0.0f, "Done", 0L, false, buttonStyle, stroke,
                        null, null, null, null, composer, 199686, 6, 31186)
                    SectionGap(composer, 0)
                    composer.endReplaceGroup()
                    // Leaves room for the system navigation bar, plus 16 dp at the bottom of the
                    // panel.
                    Spacer(Modifier.navigationBarsPadding().padding(bottom = 16.dp), composer, 0)
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                } else {
                    // Reached when shouldExecute returns false. The panel keeps its last output.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
