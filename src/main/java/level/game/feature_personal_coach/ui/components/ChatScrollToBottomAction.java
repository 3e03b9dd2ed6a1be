/*
 * Starts a coroutine in the given scope that scrolls the LazyListState through
 * ChatMessageListKtKt.scrollToLastItem with the stored index. invoke launches with an empty extra
 * context and default start, then returns Unit at once, so the scroll runs later on the scope and
 * is cancelled along with it.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChatScrollToBottomAction implements Function0 {
    public final CoroutineScope scope;
    public final int index;
    public final LazyListState listState;

    public ChatScrollToBottomAction(CoroutineScope scope, int index, LazyListState listState) {
        this.scope = scope;
        this.index = index;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ChatMessageListKtKt.scrollToLastItem(this.listState, this.index, c));
        return Unit.INSTANCE;
    }
}
