/*
 * Zero-argument callback whose captured kind picks one of two messages for the captured onEvent
 * function. Kind 0 sends ShowImageFullScreen with false and no image value, and any other kind
 * passes the DiaryTagScreen screen object itself.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;
import level.game.level_core.constants.Screens;

public final class DiaryDismissAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public DiaryDismissAction(int kind, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        Unit unit;

        switch (kind) {
            case 0 -> {
                this.onEvent.invoke(new DiaryEvents.ShowImageFullScreen(false, null));
                unit = Unit.INSTANCE;
                return unit;
            }
            default -> {
                // Here onEvent receives a Screens object rather than a DiaryEvents value.
                this.onEvent.invoke(Screens.DiaryTagScreen.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
