/*
 * Holds every argument of one CommonComponenetsKt.ActivityRow call and repeats that call whenever
 * it is invoked with a Composer and an Int. Nothing is computed here. invoke() casts the Composer
 * and forwards the 18 stored values in the order ActivityRow declares them. After the Composer
 * come two ints built by RecomposeScopeImplKt.updateChangedFlags from the stored $$changed and
 * $$default.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class CommonComponentsWrapper implements Function2 {
    public final EventHelper eventHelper;
    public final boolean firstFlag;
    public final Modifier modifier;
    /**
     * Several arguments share a type: the three floats (the two dimensions and $bottomPadding),
     * the two Function0 actions, the four Function1 callbacks and the three booleans. Swapping any
     * two of them still compiles, so field order must stay equal to ActivityRow's parameter order.
     */
    public final float firstDimension;
    public final float secondDimension;
    public final Function0 firstAction;
    public final ActivityResponse $activity;
    public final long longValue;
    public final Typography typography;
    public final DownloadProgress downloadProgress;
    public final boolean $isDismissEnabled;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final boolean $canDownload;
    public final Function0 secondAction;
    public final float $bottomPadding;
    /**
     * The flag ints passed to ActivityRow are built from these two stored fields, taken from the
     * constructor's changed and changed1, not from the Int that invoke() receives.
     */
    public final int $$changed;
    public final int $$default;

    public CommonComponentsWrapper(EventHelper eventHelper, boolean firstFlag, Modifier modifier, float firstDimension, float secondDimension, Function0 firstAction, ActivityResponse activity, long longValue, Typography typography, DownloadProgress downloadProgress, boolean isDismissEnabled, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, boolean canDownload, Function0 secondAction, float bottomPadding, int changed, int changed1) {
        this.eventHelper = eventHelper;
        this.firstFlag = firstFlag;
        this.modifier = modifier;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.firstAction = firstAction;
        this.$activity = activity;
        this.longValue = longValue;
        this.typography = typography;
        this.downloadProgress = downloadProgress;
        this.$isDismissEnabled = isDismissEnabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.$canDownload = canDownload;
        this.secondAction = secondAction;
        this.$bottomPadding = bottomPadding;
        this.$$changed = changed;
        this.$$default = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CommonComponenetsKt.ActivityRow(this.eventHelper, this.firstFlag, this.modifier, this.firstDimension, this.secondDimension, this.firstAction, this.$activity, this.longValue, this.typography, this.downloadProgress, this.$isDismissEnabled, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.$canDownload, this.secondAction, this.$bottomPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default), 0);
        return Unit.INSTANCE;
    }
}
