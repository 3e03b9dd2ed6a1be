/*
 * Reset callback: on invoke it sends the single ResetDiaryData event to onEvent, then calls
 * onReset, and returns Unit. Every kind, 0 to 3 and any other value, makes these same two calls.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;

public final class ResetDiaryAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final Function0 onReset;

    /**
     * kind is stored but does not change what invoke does.
     */
    public ResetDiaryAction(Function1 onEvent, Function0 onReset, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke() {
        Unit unit;


        switch (kind) {
            case 0 -> {
                // The reset event is sent before onReset runs, so onReset runs after the reset
                // request has been made. If onEvent throws, onReset is not called.
                this.onEvent.invoke(DiaryEvents.ResetDiaryData.INSTANCE);
                this.onReset.invoke();
                unit = Unit.INSTANCE;
                return unit;
            }

            case 1 -> {
                this.onEvent.invoke(DiaryEvents.ResetDiaryData.INSTANCE);
                this.onReset.invoke();
                unit = Unit.INSTANCE;
                return unit;

            }

            case 2 -> {
                this.onEvent.invoke( DiaryEvents.ResetDiaryData.INSTANCE);

                this.onReset.invoke();
                unit = Unit.INSTANCE;
                return unit;

            }

            default -> {
                this.onEvent.invoke(DiaryEvents.ResetDiaryData.INSTANCE);

                this.onReset.invoke();
                unit = Unit.INSTANCE;
                return unit;

            }
        }
    }
}
