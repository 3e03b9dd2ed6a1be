/*
 * Holds 18 constructor values. On each invocation it passes 17 of them, plus the Composer, to
 * MeditationSeriesPlayerKt.MeditationSeriesList. The eighteenth, stateCode, never reaches the
 * callee as an argument and only shapes the first changed mask. Six of the captured callbacks are
 * Function1 and one, content, is a Function2. All are handed over without being invoked here.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

/**
 * Recompose lambda that calls MeditationSeriesList (the series list) again with every value captured at
 * construction.
 */
public final class MeditationSeriesComposable implements Function2 {
    public final ActivityResponse $activity;
    /**
     * Passed to the callee without being invoked in this class.
     */
    public final Function2 $content;
    public final Map $extras;
    public final EventHelper $eventHelper;
    /**
     * maxWidth, maxHeight and progress are all floats. Swapping them in the call would compile but
     * distort the sizing or the progress shown.
     */
    public final float $maxHeight;
    public final float $maxWidth;
    public final Function1 $onItemClick;
    public final Function1 $onNext;
    public final Function1 $onPause;
    public final Function1 $onPlay;
    public final Function1 $onPrevious;
    public final Function1 $onProgress;
    public final float $progress;
    /**
     * Not forwarded as an argument; it only feeds the mask computed in invoke.
     */
    public final int $stateCode;
    public final boolean $isSeries;
    public final List $episodes;
    public final Typography $typography;
    public final Map $trackExtras;

    public MeditationSeriesComposable(EventHelper eventHelper, Map extras, boolean isSeries, List episodes, Function1 onItemClick, float maxWidth, float maxHeight, Typography typography, Map trackExtras, ActivityResponse activity, Function1 onPlay, Function1 onPause, Function1 onNext, Function1 onPrevious, Function2 content, Function1 onProgress, float progress, int stateCode) {
        this.$eventHelper = eventHelper;
        this.$extras = extras;
        this.$isSeries = isSeries;
        this.$episodes = episodes;
        this.$onItemClick = onItemClick;
        this.$maxWidth = maxWidth;
        this.$maxHeight = maxHeight;
        this.$typography = typography;
        this.$trackExtras = trackExtras;
        this.$activity = activity;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$content = content;
        this.$onProgress = onProgress;
        this.$progress = progress;
        this.$stateCode = stateCode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // stateCode is ORed with 1 before updateChangedFlags. Examples: 6 becomes 7, 1 stays 1,
        // and 0 becomes 1, so bit 0 is always set in the value passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$stateCode | 1);
        // Arguments follow the constructor order, which matches the callee's parameter order (17
        // parameters take two masks; the second is 0).
        // Several Function1 arguments share a type, so a reorder would swap callbacks without a
        // compile error.
        MeditationSeriesPlayerKt.MeditationSeriesList(this.$eventHelper, this.$extras, this.$isSeries, this.$episodes, this.$onItemClick, this.$maxWidth, this.$maxHeight, this.$typography, this.$trackExtras, this.$activity, this.$onPlay, this.$onPause, this.$onNext, this.$onPrevious, this.$content, this.$onProgress, this.$progress, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
