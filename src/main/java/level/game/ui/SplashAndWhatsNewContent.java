/*
 * Supplies composable content for either the splash screen or the what's new screen, chosen by
 * which constructor built the instance. The EventHelper-first constructor sets kind 0 and the
 * callback-first one sets kind 1. Both branches set the lowest bit of the stored changed value and
 * pass it through updateChangedFlags.
 */
package level.game.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class SplashAndWhatsNewContent implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final EventHelper eventHelper;
    public final int changed;

    public SplashAndWhatsNewContent(EventHelper eventHelper, Function0 callback, int changed) {
        this.kind = 0;
        this.eventHelper = eventHelper;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                // For example, a stored changed of 4 becomes 5 before updateChangedFlags.
                SplashScreenKt.SplashScreen(eventHelper, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // WhatsNewScreen takes the flags first and the event helper last, the reverse of
                // SplashScreen.
                WhatsNewScreenKt.WhatsNewScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, callback, eventHelper);
                return Unit.INSTANCE;
        }
    }

    public SplashAndWhatsNewContent(Function0 callback, EventHelper eventHelper, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.eventHelper = eventHelper;
        this.changed = changed;
    }
}
