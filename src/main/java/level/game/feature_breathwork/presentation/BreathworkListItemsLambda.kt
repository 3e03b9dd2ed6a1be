/*
 * Fills a lazy list with one BreathworkInput per entry of the screen state's breathworks list.
 * Every item receives the same padding, typography, callbacks, contexts and shared map captured at
 * construction, plus its own breathwork entry.
 */
package level.game.feature_breathwork.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Typography
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Holds no mutable state; a new instance must be built to change any argument passed to the items.
 */
class BreathworkListItemsLambda(
    private val screenState: BreathworkScreenState,
    private val onClick: (Any?)->Unit,
    private val horizontalPadding : Float,
    private val verticalPadding : Float,
    private val customTypography: Typography,
    private val eventHelper: EventHelper,
    private val params: Function3<Any?, Any?, Any?, Any?>,
    private val context: Context,
    private val levelContext: LevelContext,
    private val navigate: (Any?, Any?)->Unit,
    private val onExitDialog: (Any?)->Unit,
    private val navigateNotifier: (Any?, Any?)->Unit,
    private val sharedViewModel: Map<String, Any>
) : (LazyListScope) -> Unit {
    /**
     * An empty breathworks list adds no items.
     */
    override fun invoke(scope: LazyListScope) {
        val items = screenState.breathworks
        // No key function is given, so items are identified by position, and reordering the list
        // rebinds each slot to a different entry.
        scope.items(items) { breathwork->
            BreathworkInput(
                heightPadding = horizontalPadding,
                widthPadding = verticalPadding,
                breathworkItem = breathwork,
                customTypography = customTypography,
                navigateScreen = onClick,
                eventHelper = eventHelper,
                switchNavigate = params,
                context = context,
                levelContext =levelContext ,
                onExit = navigate,
                onExitDialog = onExitDialog,
                screenNotifier = navigateNotifier,
                sharedViewModel = sharedViewModel,
            )
        }
    }
}
