/*
 * Deferred delete callback: when invoked, it wraps the captured DiaryEditData in a
 * DiaryEvents.OnDiaryDelete, hands it to the captured onEvent function, and returns Unit.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.domain.DiaryEditData;
import level.game.feature_diary.events.DiaryEvents;

public final class DiaryDeleteAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final DiaryEditData data;

    public DiaryDeleteAction(Function1 onEvent, DiaryEditData data, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        Unit unit;

        // Kind 0 and every other kind send the same OnDiaryDelete event, so the value of kind does
        // not change what is sent.
        switch (kind) {
            case 0 -> {
                this.onEvent.invoke(new DiaryEvents.OnDiaryDelete( this.data));
                unit = Unit.INSTANCE;
                return unit;
            }

            default -> {
                this.onEvent.invoke(new DiaryEvents.OnDiaryDelete(this.data));
                unit = Unit.INSTANCE;
                return unit;


            }
        }
    }
}
