/*
 * On each invocation, passes a tag to one callback and then runs a follow-up callback, always in
 * that order.
 */
package level.game.feature_diary.presentation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;

/**
 * Click lambda that passes the tag to onSelect (mode 0 wrapped in a
 * DiaryEvents.OnDiaryTagSelected event, otherwise as is) and then calls onDone.
 */
public final class DiaryTagSelectAction implements Function0 {
    public final int mode;
    public final Function1 onSelect;
    public final String tag;
    public final Function0 onDone;

    public DiaryTagSelectAction(Function1 onSelect, String tag, Function0 onDone, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.tag = tag;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Mode 0 needs an onSelect that accepts DiaryEvents values. Any other mode needs one that
        // accepts the bare String.
        switch (mode) {
            case 0:
                this.onSelect.invoke(new DiaryEvents.OnDiaryTagSelected(this.tag));
                // onDone runs only after onSelect returns. If onSelect throws, onDone is skipped.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.tag);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
