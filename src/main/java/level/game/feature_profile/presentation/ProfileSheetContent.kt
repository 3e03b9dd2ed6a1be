/*
 * Supplies two composable bodies for the profile's league flow, and which one runs depends on the
 * constructor used. Mode 0 draws a dimmed overlay with a bottom sheet holding a header image and
 * the onboarding sheet. It gives the sheet a SheetHeightCallback over heightState and lifts a
 * profile image by that height minus 60. Mode 1 takes the last league, the tier, stats, name and
 * remaining activities from a ProfileState. It builds a ProfileActionRunner from the coroutine
 * scope, sheet state and setter, and passes everything to LeagueSheetContent. The same EventHelper
 * goes to the onboarding sheet in mode 0 and to the league content in mode 1.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.LeagueSheetContent
import level.game.level_core.components.onboardingSheet
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import unnamed.ComposeNodeHelper

/**
 * Each constructor fixes mode, so the branch that invoke takes is set when the object is built and
 * cannot change later.
 */
@Suppress("UNCHECKED_CAST")
class ProfileSheetContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only 0 and 1 are ever assigned, and invoke sends 1 to its else branch.
     */
    val mode: Int
    /**
     * The four generic slots hold different types in each mode. invoke casts them back, matching
     * the constructor that filled them.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val eventHelper: EventHelper

    // mode=0: dimmed overlay with the league header sheet
    constructor(
        primary: Density,
        secondary: MutableState<*>,
        eventHelper: EventHelper,
        tertiary: MutableState<*>,
        quaternary: MutableState<*>
    ) {
        // This constructor takes eventHelper third, between the two MutableState groups. The other
        // constructor takes it last.
        this.mode = 0
        this.primary = primary
        this.secondary = secondary
        this.eventHelper = eventHelper
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    // mode=1: league bottom-sheet content
    constructor(
        primary: ProfileState,
        secondary: CoroutineScope,
        tertiary: SheetState,
        quaternary: Function1<*, *>,
        eventHelper: EventHelper
    ) {
        this.mode = 1
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.eventHelper = eventHelper
    }

    /**
     * Mode 0 reads only the Composer from p2 and ignores p1 and p3. Mode 1 also needs p1 to be a
     * ColumnScope and p3 to be an Int, or the casts fail.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            val density = primary as Density
            val heightState = secondary as MutableState<*>
            val tertiaryState = tertiary as MutableState<*>
            val quaternaryState = quaternary as MutableState<*>
            val composer = p2 as Composer

            val companion = Modifier.Companion.a
            val fillModifier = SizeKt.e(companion, 1.0f)
            val dimColor = Color.c(0.8f, Color.b_2)
            val rectangle = RectangleShapeKt.a
            // Unlike the streak dialog, this overlay has no click handler, so taps on the dimmed
            // area do nothing here.
            val overlayModifier = ZIndexModifierKt.a(BackgroundKt.b(fillModifier, dimColor, rectangle), 30.0f)
            val topAlignment = Alignment.Companion.a

            // Overlay box
            val overlayPolicy = BoxKt.d(topAlignment, false)
            val overlayHash = composer.m().hashCode()
            val overlayLocals = composer.o()
            val overlayMaterialized = ComposedModifierKt.c(composer, overlayModifier)
            val nodeFactory = ComposeUiNode.Companion.b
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
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.c(composer, overlayPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.c(composer, overlayLocals, setLocals)
            val setHash = ComposeUiNode.Companion.g
            Updater.a(composer, overlayHash, setHash)
            val applyHash = ComposeUiNode.Companion.h
            Updater.b(composer, applyHash)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, overlayMaterialized, setModifier)

            val boxScope = BoxScopeInstance.a
            val sheetAlignment = Alignment.Companion.h
            val sheetFill = SizeKt.g(boxScope.e(companion, sheetAlignment), 1.0f)
            val corner = 30f
            val zero = 0f
            val sheetBackground = BackgroundKt.b(
                ClipKt.a(sheetFill, RoundedCornerShapeKt.b(corner, corner, zero, zero)),
                LevelTheme.colors(composer).background,
                rectangle
            )
            // Here the SheetHeightCallback is attached to the sheet's own background modifier, not
            // to an inner column. It is built with selector 0 and rebuilt when composer.M(density)
            // is true or the slot is empty.
            val densityChanged = composer.M(density)
            var measureCallback = composer.y()
            val empty = Composer.Companion.a
            if (densityChanged || measureCallback === empty) {
                measureCallback = SheetHeightCallback(density, heightState, 0)
                composer.r(measureCallback)
            }
            val sheetModifier = WindowInsetsPadding_androidKt.b(
                OnGloballyPositionedModifierKt.a(sheetBackground, measureCallback as (LayoutCoordinates) -> Unit)
            )

            // Sheet box
            val sheetPolicy = BoxKt.d(topAlignment, false)
            val sheetHash = composer.m().hashCode()
            val sheetLocals = composer.o()
            val sheetMaterialized = ComposedModifierKt.c(composer, sheetModifier)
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
            Updater.c(composer, sheetPolicy, setMeasurePolicy)
            Updater.c(composer, sheetLocals, setLocals)
            ComposeNodeHelper.setCompositeKeyHash(sheetHash, composer, setHash, composer, applyHash)
            Updater.c(composer, sheetMaterialized, setModifier)

            val headerModifier = SizeKt.g(companion, 1.0f)
            val headerPainter = PainterResources_androidKt.a(2131231620, composer, 0)
            val contentScale = ContentScale.Companion.a
            ImageKt.a(
                headerPainter, "League background header", headerModifier, null, contentScale, 0.0f, null,
                composer, 25016, 104
            )
            var onboardingAction = composer.y()
            // ProfileStateCallback(4, ...) is created once, with no change check. If later
            // instances of the two MutableStates are passed in, the stored callback keeps the
            // first pair.
            if (onboardingAction === empty) {
                onboardingAction = ProfileStateCallback(4, tertiaryState, quaternaryState)
                composer.r(onboardingAction)
            }
            val onAction = onboardingAction as () -> Unit
            val typography = MaterialTheme.c(composer)
            // onboardingSheet gets the callback above, the current Material typography and this
            // object's eventHelper. The flags are EventHelper.`$stable` combined with 0x30.
            onboardingSheet(EventHelper.`$stable` or 0x30, typography, composer, onAction, eventHelper)
            composer.s()

            // Profile image lifted above the measured sheet height
            val imageBoxModifier = PaddingKt.j(
                boxScope.e(companion, sheetAlignment), 0.0f, 0.0f, 0.0f,
                Math.max((heightState.value as Dp).a - 60, zero), 7
            )
            val imageBoxPolicy = BoxKt.d(Alignment.Companion.e, false)
            val imageBoxHash = composer.m().hashCode()
            val imageBoxLocals = composer.o()
            val imageBoxMaterialized = ComposedModifierKt.c(composer, imageBoxModifier)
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
            Updater.c(composer, imageBoxPolicy, setMeasurePolicy)
            Updater.c(composer, imageBoxLocals, setLocals)
            ComposeNodeHelper.setCompositeKeyHash(imageBoxHash, composer, setHash, composer, applyHash)
            Updater.c(composer, imageBoxMaterialized, setModifier)
            // The profile image is drawn at size 120f inside a box aligned with
            // Alignment.Companion.e.
            ImageKt.a(
                PainterResources_androidKt.a(2131231628, composer, 0), "profile", SizeKt.q(companion, 120f), null,
                null, 0.0f, null, composer, 440, 120
            )
            // After these two composer.s() calls, the method returns Unit. No value is handed back
            // to the caller.
            composer.s()
            composer.s()
            Unit
        }

        else -> {
            val profileState = primary as ProfileState
            val coroutineScope = secondary as CoroutineScope
            val sheetState = tertiary as SheetState
            val setProfileState = quaternary as Function1<*, *>
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var dirty = p3 as Int

            // Same flag step as the Save bar: composer.M(scope) adds 4 or 2, but only when bits 2
            // and 4 of p3 are both clear.
            if (dirty and 6 == 0) {
                val scopeChanged = if (composer.M(scope)) 4 else 2
                dirty = dirty or scopeChanged
            }
            // Worked flags: dirty = 18 gives (18 and 19) xor 18 = 0, so only composer.F() runs;
            // dirty = 4 gives 0 xor 18 = 18, so the content is built.
            val needGroup = (dirty and 19 xor 18) != 0
            if (composer.q(dirty and 1, needGroup)) {
                val lastLeague = profileState.lastLeague
                val leagueData = profileState.leagueData
                val enteredLeague = profileState.enteredLeague
                val userDetails = profileState.userDetails
                // A null userDetails, userData or name falls back to an empty string, so
                // LeagueSheetContent always receives a non-null name.
                val name = userDetails?.userData?.name ?: ""
                // Worked tier: a leagueTier of 3 becomes 2, and a missing leagueData gives 0 - 1 =
                // -1. A value below zero can therefore reach LeagueSheetContent.
                val tier = (leagueData?.leagueTier ?: 0) - 1
                val stats = leagueData?.stats
                val leagueChange = profileState.leagueChange

                // The non-short-circuit or runs all three checks on every pass. The action is
                // rebuilt if any one of them reports true or the slot is empty.
                val changed = composer.A(coroutineScope) or composer.M(sheetState) or composer.M(setProfileState)
                var action = composer.y()
                if (changed || action === Composer.Companion.a) {
                    // This form of ProfileActionRunner puts the scope first and the selector 0
                    // second. The Save bar builds its runner with the selector first.
                    action = ProfileActionRunner(coroutineScope, 0, sheetState, setProfileState)
                    composer.r(action)
                }
                val enteredLeague2 = action as () -> Unit
                val typography = MaterialTheme.c(composer)
                val remainingActivities = leagueData?.remainingActivities ?: 0
                // Only bits 2 to 8 of dirty pass on to LeagueSheetContent; for example, dirty = 18
                // becomes 2 and dirty = 4 stays 4.
                val scopeFlags = dirty and 14
                val stable = EventHelper.`$stable`
                LeagueSheetContent(
                    scope,
                    lastLeague,
                    enteredLeague,
                    name,
                    tier,
                    stats,
                    leagueChange,
                    enteredLeague2,
                    typography,
                    remainingActivities,
                    eventHelper,
                    composer,
                    scopeFlags,
                    stable
                )
            } else {
                // composer.F() is the only call on this path, so LeagueSheetContent is not called
                // and none of the ProfileState fields are read.
                composer.F()
            }
            Unit
        }
    }
}
