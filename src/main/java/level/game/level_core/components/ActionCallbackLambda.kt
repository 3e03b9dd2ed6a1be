/*
 * Packs four unrelated click handlers into one no-argument function object. Each public
 * constructor stores its four arguments as untyped fields and fixes a branch number, and invoke
 * casts those fields back and runs the matching branch. The branches reset a list to its top after
 * a selection, step a pager forward or finish on its last page, log and share an activity while
 * hiding a sheet, and route a tap to either a content click or a text click. The stored fields
 * never change after construction, and scroll work runs in the caller's coroutine scope.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

// Click handlers sharing one class; _flag selects which handler runs
internal class ActionCallbackLambda private constructor(
    private val _flag: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Unit {
    constructor(onItemSelected: (Int) -> Unit, scope: CoroutineScope, onFinished: () -> Unit, listState: LazyListState) : this(0, onItemSelected, scope, onFinished, listState)
    constructor(eventHelper: EventHelper, pagerState: PagerState, onFinished: () -> Unit, scope: CoroutineScope) : this(1, eventHelper, pagerState, onFinished, scope)
    constructor(eventHelper: EventHelper?, onShare: (ActivityResponse) -> Unit, activity: ActivityResponse, sheetVisible: MutableState<Boolean>) : this(2, eventHelper, onShare, activity, sheetVisible)
    constructor(content: (@Composable () -> Unit)?, onContentClick: () -> Unit, onTextClick: (String) -> Unit, text: String) : this(3, content, onContentClick, onTextClick, text)

    /**
     * Each branch casts the fields back to the exact types, in the exact order, that its
     * constructor took, so a constructor whose argument order differs from its branch would throw
     * ClassCastException here.
     */
    override fun invoke() {
        when (_flag) {
            0 -> {
                val onItemSelected = first as (Int) -> Unit
                val scope = second as CoroutineScope
                val onFinished = third as () -> Unit
                val listState = fourth as LazyListState

                // Reports 11 to the selection callback and then starts the scroll to the top
                // without waiting for it, so onFinished runs before the scroll has completed.
                onItemSelected(11)
                scope.launch { listState.scrollToItem(index = 0) }
                onFinished()
            }

            1 -> {
                val eventHelper = first as EventHelper
                val pagerState = second as PagerState
                val onFinished = third as () -> Unit
                val scope = fourth as CoroutineScope

                eventHelper.buttonClickedEvent("Next", "League Intro Bottom Sheet")
                // On the last page, for example page 2 of 3, the tap finishes instead of
                // advancing; on any earlier page it animates one page forward within the scope.
                if (pagerState.currentPage == pagerState.pageCount - 1) onFinished() else {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            }

            2 -> {
                val eventHelper = first as EventHelper?
                val onShare = second as (ActivityResponse) -> Unit
                val activity = third as ActivityResponse
                val sheetVisible = fourth as MutableState<Boolean>

                // Logging is skipped when no helper was given, and the sheet is hidden before the
                // share callback receives the activity.
                eventHelper?.buttonClickedEvent("Share", "Activity Options Bottom Sheet")
                sheetVisible.value = false
                onShare(activity)
            }

            3 -> {
                val content = first
                val onContentClick = second as () -> Unit
                val onTextClick = third as (String) -> Unit
                val text = fourth as String
                // The content lambda is only checked for null and never invoked: non-null content
                // sends the tap to onContentClick, and null content passes the stored text to
                // onTextClick.
                if (content != null) {
                    onContentClick()
                } else {
                    onTextClick(text)
                }
            }
        }
    }
}
