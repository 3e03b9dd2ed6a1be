/*
 * Callback that sends onEvent a ShowRequestDialog event holding false and the request type read
 * from the captured DiaryState, the same for every kind.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;
import level.game.feature_diary.events.DiaryState;

public final class ShowRequestDialogAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final DiaryState state;

    public ShowRequestDialogAction(Function1 onEvent, DiaryState state, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit;

        switch (kind) {
            case 0 -> {
                // getRequestType() is called at invoke time, so the event carries the type the
                // state object holds at that moment, not at construction. A null state throws
                // NullPointerException.
                this.onEvent.invoke( new DiaryEvents.ShowRequestDialog( false,  this.state.getRequestType()));
                unit = Unit.INSTANCE;
                return unit;
            }
            default -> {
                this.onEvent.invoke(new DiaryEvents.ShowRequestDialog(false, this.state.getRequestType()));
                unit = Unit.INSTANCE;
                return unit;

            }
        }
    }
}
