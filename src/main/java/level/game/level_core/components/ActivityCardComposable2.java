/*
 * Holds the arguments of one ThumbnailTitleCard call and replays them when invoked as a
 * two-argument function with a composer and a changed value. invoke casts its first argument to
 * Composer and calls ActivityCardsKt.ThumbnailTitleCard with the stored values in constructor
 * order, then returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ThumbnailTitleCard. The constructor's final argument is not
 * kept in any field.
 */
public final class ActivityCardComposable2 implements Function2 {
    public final Function0 onClick;
    public final float elevation;
    public final float cornerRadius;
    public final String title;
    public final String subtitle;
    public final Typography typography;
    public final long color;
    /**
     * Passed to ThumbnailTitleCard as an ordinary argument between color and backgroundColor, not
     * as the composer flag word.
     */
    public final int changedBits;
    public final long backgroundColor;

    public ActivityCardComposable2(Function0 onClick, float elevation, float cornerRadius, String title, String subtitle, Typography typography, long color, int changedBits, long backgroundColor, int changed) {
        this.onClick = onClick;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.title = title;
        this.subtitle = subtitle;
        this.typography = typography;
        this.color = color;
        this.changedBits = changedBits;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The flag word here is a fixed constant run through updateChangedFlags, so it does not
        // depend on any stored field.
        ActivityCardsKt.ThumbnailTitleCard(this.onClick, this.elevation, this.cornerRadius, this.title, this.subtitle, this.typography, this.color, this.changedBits, this.backgroundColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(805306369));
        return Unit.INSTANCE;
    }
}
