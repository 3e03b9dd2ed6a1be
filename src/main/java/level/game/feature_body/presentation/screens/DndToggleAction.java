/*
 * Provides a no-argument callback that sends a DndModeToggled event built with both flags false to
 * onToggle, then runs onDone. The two modes differ only in the number given to the
 * StateInitializer inside the event: 18 for mode 0 and 24 for any other mode.
 */
package level.game.feature_body.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_body.presentation.BodySectionEvents;

public final class DndToggleAction implements Function0 {
    public final int mode;
    public final Function1 onToggle;
    public final Function0 onDone;

    public DndToggleAction(Function1 onToggle, Function0 onDone, int mode) {
        this.mode = mode;
        this.onToggle = onToggle;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onToggle;
        // In both branches onToggle receives the event before onDone runs, and the call returns
        // Unit.
        switch (i) {
            case 0:
                function1.invoke(new BodySectionEvents.DndModeToggled(false, new level.game.feature_astro.presentation.StateInitializer(18), false));
                this.onDone.invoke();
                return unit;
            default:
                function1.invoke(new BodySectionEvents.DndModeToggled(false, new level.game.feature_astro.presentation.StateInitializer(24), false));
                this.onDone.invoke();
                return unit;
        }
    }
}
