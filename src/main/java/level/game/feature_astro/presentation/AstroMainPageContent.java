/*
 * Replays AstroMainPageKt.showHoroscope with its captured EventHelper, RashiData, selection
 * callback and Function3 content when Compose restarts the group. Both branches of the kind switch
 * make the identical call, so kind has no effect on behavior.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.domain.RashiData;
import level.game.level_core.data.EventHelper;

public final class AstroMainPageContent implements Function2 {
    public final int kind;
    public final EventHelper eventHelper;
    public final RashiData rashiData;
    public final Function1 onSelect;
    /**
     * A three-argument lambda forwarded unchanged to showHoroscope; this class never invokes it
     * itself.
     */
    public final Function3 content;
    public final int changedFlags;

    public AstroMainPageContent(EventHelper eventHelper, RashiData rashiData, Function1 onSelect, Function3 content, int changedFlags, int kind) {
        this.kind = kind;
        this.eventHelper = eventHelper;
        this.rashiData = rashiData;
        this.onSelect = onSelect;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only casts the second argument; its value is unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 into the stored flags sets the bit Compose uses to force the restarted
                // call.
                AstroMainPageKt.showHoroscope(this.eventHelper, this.rashiData, this.onSelect, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AstroMainPageKt.showHoroscope(this.eventHelper, this.rashiData, this.onSelect, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
