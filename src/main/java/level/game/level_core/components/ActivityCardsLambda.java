/*
 * Captures ten card arguments in final fields, together with a changed mask and a defaults mask,
 * and replays them through ActivityCard each time invoke runs, returning Unit. Only the changed
 * mask is altered on the way; defaults is passed exactly as stored.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one ActivityCardsKt.ActivityCard call so the call can be repeated with a
 * new composer. changedArg is ignored, and only the stored flags are used.
 */
public final class ActivityCardsLambda implements Function2 {
    public final int cardType;
    public final String title;
    public final float cardWidth;
    public final String subtitle;
    public final String imageUrl;
    public final String buttonLabel;
    public final Function0 onClick;
    /**
     * startColor and endColor are raw long values forwarded without conversion, so callers must
     * already pass them in the form ActivityCard takes.
     */
    public final long startColor;
    public final long endColor;
    public final int elevation;
    public final int changed;
    public final int defaults;

    public ActivityCardsLambda(int cardType, String title, float cardWidth, String subtitle, String imageUrl,
            String buttonLabel, Function0 onClick, long startColor, long endColor, int elevation, int changed,
            int defaults) {
        this.cardType = cardType;
        this.title = title;
        this.cardWidth = cardWidth;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.buttonLabel = buttonLabel;
        this.onClick = onClick;
        this.startColor = startColor;
        this.endColor = endColor;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored mask gains its lowest bit before updateChangedFlags, so for example 2 becomes
        // 3, while a value that is already odd is left as is.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The composer sits between elevation and the two masks; the other ten values keep
        // constructor order.
        ActivityCardsKt.ActivityCard(cardType, title, cardWidth, subtitle, imageUrl, buttonLabel, onClick,
                startColor, endColor, elevation, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
