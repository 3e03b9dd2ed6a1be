/*
 * Starts a blank diary page. On invoke it first sends onEvent a LoadQuestion whose two text fields
 * are "Blank Page" and whose other values are false, 0 and null. It then asks onNavigate to open a
 * new DiaryEditScreen with the title "Blank Page". Every kind runs these same two steps.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.events.DiaryEvents;
import level.game.level_core.constants.Screens;

public final class NewBlankPageAction implements Function0 {
    public final int kind;

    public final Function1 onEvent;

    public final Function2 onNavigate;


    public NewBlankPageAction(Function1 onEvent, Function2 onNavigate, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        Unit unit;

        switch (kind) {
            case 0 -> {
                // The event is sent before the navigation, so onEvent has been handed the
                // blank-page question before the edit screen is requested.
                onEvent.invoke( new DiaryEvents.LoadQuestion(false,0, "Blank Page", "Blank Page", null, null, null));
                onNavigate.invoke(new Screens.DiaryEditScreen(), "Blank Page");
                unit = Unit.INSTANCE;
                return unit;
            }

            case 1 -> {
                onEvent.invoke( new DiaryEvents.LoadQuestion( false,0, "Blank Page", "Blank Page", null, null, null));

                onNavigate.invoke(new Screens.DiaryEditScreen(), "Blank Page");
                unit = Unit.INSTANCE;
                return unit;



            }
            default ->{
                onEvent.invoke( new DiaryEvents.LoadQuestion( false,0, "Blank Page", "Blank Page", null, null, null));

                onNavigate.invoke(new Screens.DiaryEditScreen(), "Blank Page");
                unit = Unit.INSTANCE;
                return unit;

            }


        }
    }
}
