/*
 * Supplies the content lambdas for the referral screen's code-entry sheet and for its tab list
 * item. One class serves both, and the constructor used sets id and the type held in extra. Both
 * bodies use the state, eventHelper and onClick captured at construction, take the Composer and
 * change flags from the second and third arguments, and ignore the first. Each remembers a click
 * wrapper built from eventHelper and a callback, and rebuilds it only when one of those changes.
 * Id 0 passes its wrapper to EnterReferralCodeSheet, and id 1 passes its wrapper to ReferralTabs
 * inside a full-width box node.
 */
package level.game.level_core.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

/**
 * Id 0: content of the enter-referral-code bottom sheet.
 * Id 1: list item holding the referral tabs.
 */
class ReferralSheetContent : Function3<Any?, Any?, Any?, Any> {
    /**
     * This is 0 after the sheet constructor and 1 after the colors constructor. invoke treats any
     * value other than 0 as the tabs item.
     */
    val id: Int
    val state: ReferralScreenState
    val onClick: Function1<*, *>
    val eventHelper: EventHelper
    // Function0 for id 0, LevelColors for id 1.
    val extra: Any

    /**
     * onContinue is kept in extra and becomes the callback that the remembered ReferralClickAction
     * runs after logging.
     */
    constructor(state: ReferralScreenState, onClick: Function1<*, *>, eventHelper: EventHelper, onContinue: Function0<*>) {
        this.id = 0
        this.state = state
        this.onClick = onClick
        this.eventHelper = eventHelper
        this.extra = onContinue
    }

    /**
     * The parameter order differs from the other constructor, with onClick last. extra holds the
     * colors whose background fills the tabs box.
     */
    constructor(colors: LevelColors, state: ReferralScreenState, eventHelper: EventHelper, onClick: Function1<*, *>) {
        this.id = 1
        this.extra = colors
        this.state = state
        this.eventHelper = eventHelper
        this.onClick = onClick
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (id) {
            0 -> {
                val onContinue = extra as Function0<*>
                val composer = second as Composer
                val changed = third as Int
                // Only bits 0x10 and 0x01 decide here. changed = 16 leaves skipping to the
                // composer, while 17 or 0 always draws.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val state = this.state
                    val upiId = state.upiId
                    val eventHelper = this.eventHelper
                    // A new ReferralClickAction with id 1 is built and passed to r only when the
                    // check on eventHelper or onContinue is true, or when y returned
                    // Composer.Empty. Otherwise the value from y is used as it is. That
                    // action logs "Submit Referral Code" before calling onContinue.
                    val invalid = composer.changedInstance(eventHelper) or composer.changed(onContinue)
                    var action = composer.rememberedValue()
                    if (invalid || action == Composer.Empty) {
                        action = ReferralClickAction(eventHelper, onContinue, 1)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as Function0<*>
                    val isLoading = state.isLoading
                    // onClick is handed down unchanged. upiId and isLoading are read from state on
                    // each run, so the sheet shows their values at this composition.
                    ReferralScreenKt.EnterReferralCodeSheet(upiId, onClick, function, isLoading, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = extra as LevelColors
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The box spans the full width, filled with the theme's background color on a
                    // plain rectangle.
                    val modifier = Modifier.fillMaxWidth(1.0f).background(colors.background, RectangleShape)
                    val policy = BoxKt.d(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // The box node is opened here and closed by endNode after ReferralTabs, so the
                    // tabs become its children. The node is created on first insertion and reused
                    // on later compositions.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val selectedTab = state.selectedTab
                    val eventHelper = this.eventHelper
                    val eventHelperChanged = composer.changedInstance(eventHelper)
                    val onClick = this.onClick
                    // Both checks always run because or does not short-circuit. Each check reads
                    // its own remembered slot, so skipping one would shift every slot read after
                    // it.
                    val invalid = eventHelperChanged or composer.changed(onClick)
                    var handler = composer.rememberedValue()
                    // While eventHelper and onClick stay the same, the handler from the previous
                    // composition is reused, so ReferralTabs keeps receiving the same instance.
                    if (invalid || handler == Composer.Empty) {
                        handler = ReferralEventHandler(0, eventHelper, onClick)
                        composer.updateRememberedValue(handler)
                    }
                    ReferralScreenKt.ReferralTabs(selectedTab, handler as Function1<*, *>, composer, 0)
                    // This closes the node opened above. It lies on the drawing path only,
                    // matching startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
