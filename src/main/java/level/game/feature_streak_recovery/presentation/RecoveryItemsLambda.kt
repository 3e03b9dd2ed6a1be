/*
 * One function class serves two roles, chosen by which constructor built it. Both constructors
 * store their arguments in shared, loosely typed fields, and invoke() casts them back according to
 * kind. As a LazyListScope builder, it adds an activity row followed by the shared trailing item.
 * As a layout-position callback, it decides whether its day sits near the centre and, if so,
 * reports that day once through onDaySelected and records it in the selected-day state. The casts
 * hold only when the fields were filled by the matching constructor.
 */
package level.game.feature_streak_recovery.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

// Kind 0 fills the LazyColumn; kind 1 reports the day item that sits in the centre after layout.
class RecoveryItemsLambda : Function1<Any?, Any?> {
    /**
     * The value is 0 from the list-builder constructor and 1 from the position constructor.
     * invoke() treats any non-zero value as position mode.
     */
    private val kind: Int
    private val itemHeight: Float
    private val index: Int
    private val dayNumber: Int
    /**
     * In these shared fields, the first name is the kind 0 meaning and the second is the kind 1
     * meaning. For example, contextOrCallback is the LevelContext for kind 0 and onDaySelected for
     * kind 1.
     */
    private val contextOrCallback: Any?
    private val responseOrValue: Any?
    private val items: List<*>
    private val helperOrSelectedState: Any?
    private val callbackOrItemsState: Any?

    constructor(
        itemHeight: Float,
        index: Int,
        dayNumber: Int,
        onDaySelected: Function2<*, *, *>,
        value: Any?,
        items: List<*>,
        selectedState: MutableIntState,
        itemsState: MutableState<*>
    ) {
        this.kind = 1
        this.itemHeight = itemHeight
        this.index = index
        this.dayNumber = dayNumber
        this.contextOrCallback = onDaySelected
        // value is read only for the length of its toString(). A one-character value makes the
        // reported label get a leading "0".
        this.responseOrValue = value
        this.items = items
        this.helperOrSelectedState = selectedState
        this.callbackOrItemsState = itemsState
    }

    /**
     * List-builder constructor. Its arguments are all forwarded unchanged to RecoveryItem.
     */
    constructor(
        index: Int,
        dayNumber: Int,
        context: LevelContext,
        items: List<*>,
        response: ActivityResponse,
        helper: EventHelper,
        onStart: Function1<*, *>,
        itemHeight: Float
    ) {
        this.kind = 0
        this.index = index
        this.dayNumber = dayNumber
        this.contextOrCallback = context
        this.items = items
        this.responseOrValue = response
        this.helperOrSelectedState = helper
        this.callbackOrItemsState = onStart
        this.itemHeight = itemHeight
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A field filled by the other constructor fails here with ClassCastException.
                val context = contextOrCallback as LevelContext
                val response = responseOrValue as ActivityResponse
                val helper = helperOrSelectedState as EventHelper
                val onStart = callbackOrItemsState as (ActivityResponse) -> Unit
                val scope = o as LazyListScope
                // Adds two rows per call: this activity's content (RecoveryItem, whose parameters
                // are these values in this order), then the shared trailing item.
                scope.item {
                    // The List<Color> cast is unchecked at runtime, so a wrong element type
                    // surfaces only when RecoveryItem reads it.
                    RecoveryItem(index, dayNumber, context, items as List<Color>, response, helper, onStart, itemHeight)
                }
                scope.item {
                    // Passes this item scope and the current composer to the shared trailing
                    // lambda.
                    ComposableSingletonsRecoveryAutoPlayScreen.trailingItem.invoke(this, currentComposer, 0)
                }
                return Unit
            }
            else -> {
                val onDaySelected = contextOrCallback as Function2<Any?, Any?, Any?>
                val selectedState = helperOrSelectedState as MutableIntState
                val itemsState = callbackOrItemsState as MutableState<*>
                val coordinates = o as LayoutCoordinates
                val positionY = coordinates.positionInRoot().y
                val offset = positionY - itemHeight
                val center = index * itemHeight
                // The day counts as centred when offset lies within one itemHeight of
                // index*itemHeight. Example: itemHeight 100, index 2 gives center 200 and a window
                // of (100, 300). positionY 320 gives offset 220, which is centred. positionY 420
                // gives offset 320, which is not.
                val isCentered = offset > center - itemHeight && offset < center + itemHeight
                val current = dayNumber - 1
                // Comparing with selectedState stops repeated layout passes at the same position
                // from reporting the same day again.
                if (isCentered && selectedState.intValue != current) {
                    // The index wraps around the itemsState list, so dayNumber 9 with 7 items
                    // gives current 8 and index 1. An empty list makes the modulo throw
                    // ArithmeticException.
                    val currentDayVisual = current % (itemsState.value as List<*>).size
                    val length = responseOrValue.toString().length
                    onDaySelected.invoke(
                        currentDayVisual,
                        if (length == 1) "0" + items[current % (itemsState.value as List<*>).size].toString()
                        else items[current % (itemsState.value as List<*>).size].toString()
                    )
                    // This is recorded only after the callback, so the next pass for this day is
                    // skipped.
                    selectedState.intValue = current
                }
                return Unit
            }
        }
    }
}
