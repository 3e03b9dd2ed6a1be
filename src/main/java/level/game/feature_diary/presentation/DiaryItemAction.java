/*
 * Zero-argument callback that turns one captured string value into an event for the captured
 * onEvent function. Kinds 0 and 1 send ShowImageFullScreen(true, value), and every other kind
 * sends DeleteDiaryTag(value).
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_diary.events.DiaryEvents;

public final class DiaryItemAction implements Function0 {

    public final int kind;

    public final String value;

    public final Function1 onEvent;

    /**
     * The int argument n is stored as kind. Passing 2, or any value besides 0 and 1, makes invoke
     * send a tag delete for value instead of showing an image.
     */
    public DiaryItemAction(final Function1 onEvent, final String value, final int n) {
        this.kind = n;
        this.onEvent = onEvent;
        this.value = value;
    }

    @Override
    public final Object invoke() {


        switch (kind) {
            case 0 -> {
                onEvent.invoke(new DiaryEvents.ShowImageFullScreen( true, value));
                return Unit.INSTANCE;
            }
            case 1 -> {
                onEvent.invoke(new DiaryEvents.ShowImageFullScreen( true, value));
                return Unit.INSTANCE;
            }
            default -> {
                onEvent.invoke(new DiaryEvents.DeleteDiaryTag( value));
                return Unit.INSTANCE;
            }
        }

    }
}
