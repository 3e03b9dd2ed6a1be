/*
 * Adapts the referral form into a lazy-list content function. It stores every state holder and
 * callback, and on each invoke wraps them in a TransferMethodItem that is placed as a single list
 * item.
 */
package level.game.level_core.screens.referral

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.EventHelper

class ReferralListContent(
    val padding: Float,
    val screenState: ReferralScreenState,
    val onNameChange :(String) -> Unit,
    val onNameFocus: () -> Unit,
    val onAccountChange :(String) -> Unit,
    val onAccountFocus :() -> Unit,
    val onIfscChange :(String) -> Unit,
    val onIfscFocus: () -> Unit,
    val typography: Typography,
    val onBack : () -> Unit,
    val onProceed : () -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val eventHelper: EventHelper,
    val onSaveChange : (Boolean) -> Unit,
    val onSaveDetailsChange : (Boolean) -> Unit,
    val verifyState : MutableState<Boolean>,
    val saveState : MutableState<Boolean>,


    ) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(scope: LazyListScope, values: PaddingValues) {
        // A new TransferMethodItem is built on every invoke. this.scope passes the stored
        // CoroutineScope, because the parameter named scope is the LazyListScope.
        val content = TransferMethodItem(
            padding,
            screenState,
            onNameChange,
            onNameFocus,
            onAccountChange,
            onAccountFocus,
            onIfscChange,
            onIfscFocus,
            typography,
            onBack,
            onProceed,
            this.scope,
            listState,
            eventHelper,
            onSaveChange,
            onSaveDetailsChange,
            verifyState,
            saveState,
        )
        // Exactly one item is added, and content receives the item scope of that entry as its
        // argument.
        scope.item {
            content(this)
        }
    }
}
