/*
 * Turns taps into story navigation. Each time Compose runs the pointer-input block, it builds a
 * DragGestureHandler from the constructor's page, progress and refresh state and its reset, pause
 * and resume callbacks. It then passes that handler as the onTap action.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GestureModifierHandler(
    private val lastPageIndex: Int,
    private val pageIndexState: MutableIntState,
    private val refreshState: MutableIntState,
    private val progressValue: MutableIntState,
    private val currentPageId: MutableState<*>,
    private val onPageReset: () -> Unit,
    private val setIsPaused: () -> Unit,
    private val setIsResumed: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val gestureHandler = DragGestureHandler(
            lastPageIndex,
            pageIndexState,
            refreshState,
            progressValue,
            currentPageId,
            onPageReset,
            setIsPaused,
            setIsResumed
        )

        // detectTapGestures keeps suspending and handling taps until the pointer-input coroutine
        // is cancelled, so the handler built above serves every tap in that run.
        detectTapGestures(
            onTap = gestureHandler
        )
    }
}
