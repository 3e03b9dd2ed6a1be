/*
 * Captures the full argument list of PostActivityAffirmationContent so the composable can be
 * called again later with exactly the same values. The constructor copies each value into a final
 * field. invoke receives a Composer and a boxed int. It forwards the stored fields in declared
 * order, then the Composer, then the stored flag word with its lowest bit set. No field changes
 * after construction, so every call of invoke renders from the same snapshot of state and
 * callbacks.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class AffirmationContent implements Function2 {
    /**
     * Passed through untouched as the first argument; unlike the kind fields of sibling classes it
     * selects no branch here, because invoke has a single path.
     */
    public final int kind;
    public final boolean initialRepeatAlarm;
    public final String initialAlarmTime;
    public final String currentAlarmTime;
    public final EventHelper eventHelper;
    public final Function0 onViewSentimentClick;
    public final Function0 onRepeatAlarmEnabled;
    public final Function0 onRepeatAlarmDisabled;
    public final Function0 onUpgradeConfirmed;
    public final String emotion;
    public final String transformedEmotion;
    public final int batchCount;
    public final boolean offerPreviewEnabled;
    public final boolean autoPlayRequestEnabled;
    public final boolean showAutoPlayHint;
    public final boolean isPlaying;
    public final Function0 onPlayPauseClick;
    public final Function0 onAutoPlayToggleEnabled;
    public final Function0 onAutoPlayToggleDisabled;
    public final Function0 onSkipRequested;
    public final Function0 onPlaybackCompleted;
    public final Function0 onPagerReady;
    public final Function1 onPageChanged;
    public final boolean canSkipNext;
    /**
     * Changed-flags word captured from the original call; invoke never reads the int handed to it
     * and derives the flags from this field instead, so a stored 4 is forwarded as
     * updateChangedFlags(5).
     */
    public final int bitmask;

    /**
     * Parameter order must match PostActivityAffirmationContent, because invoke forwards the
     * fields by position; swapping two Function0 callbacks here would still compile but wire the
     * wrong handler to the wrong control.
     */
    public AffirmationContent(
            int kind,
            boolean initialRepeatAlarm,
            String initialAlarmTime,
            String currentAlarmTime,
            EventHelper eventHelper,
            Function0 onViewSentimentClick,
            Function0 onRepeatAlarmEnabled,
            Function0 onRepeatAlarmDisabled,
            Function0 onUpgradeConfirmed,
            String emotion,
            String transformedEmotion,
            int batchCount,
            boolean offerPreviewEnabled,
            boolean autoPlayRequestEnabled,
            boolean showAutoPlayHint,
            boolean isPlaying,
            Function0 onPlayPauseClick,
            Function0 onAutoPlayToggleEnabled,
            Function0 onAutoPlayToggleDisabled,
            Function0 onSkipRequested,
            Function0 onPlaybackCompleted,
            Function0 onPagerReady,
            Function1 onPageChanged,
            boolean canSkipNext,
            int bitmask) {
        this.kind = kind;
        this.initialRepeatAlarm = initialRepeatAlarm;
        this.initialAlarmTime = initialAlarmTime;
        this.currentAlarmTime = currentAlarmTime;
        this.eventHelper = eventHelper;
        this.onViewSentimentClick = onViewSentimentClick;
        this.onRepeatAlarmEnabled = onRepeatAlarmEnabled;
        this.onRepeatAlarmDisabled = onRepeatAlarmDisabled;
        this.onUpgradeConfirmed = onUpgradeConfirmed;
        this.emotion = emotion;
        this.transformedEmotion = transformedEmotion;
        this.batchCount = batchCount;
        this.offerPreviewEnabled = offerPreviewEnabled;
        this.autoPlayRequestEnabled = autoPlayRequestEnabled;
        this.showAutoPlayHint = showAutoPlayHint;
        this.isPlaying = isPlaying;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onAutoPlayToggleEnabled = onAutoPlayToggleEnabled;
        this.onAutoPlayToggleDisabled = onAutoPlayToggleDisabled;
        this.onSkipRequested = onSkipRequested;
        this.onPlaybackCompleted = onPlaybackCompleted;
        this.onPagerReady = onPagerReady;
        this.onPageChanged = onPageChanged;
        this.canSkipNext = canSkipNext;
        this.bitmask = bitmask;
    }

    /**
     * Expects a Composer first and a Number second; any other argument types fail with
     * ClassCastException, and the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object bitmaskArg) {
        Composer composer = (Composer)composerArg;
        ((Number)bitmaskArg).intValue();

        // OR-ing 1 into the flags before updateChangedFlags sets the bit Compose reads as a forced
        // call, so the callee runs even if no argument is reported as changed; the int unboxed
        // above is discarded.
        PostActivityAffirmationKt.PostActivityAffirmationContent(
                kind,
                initialRepeatAlarm,
                initialAlarmTime,
                currentAlarmTime,
                eventHelper,
                onViewSentimentClick,
                onRepeatAlarmEnabled,
                onRepeatAlarmDisabled,
                onUpgradeConfirmed,
                emotion,
                transformedEmotion,
                batchCount,
                offerPreviewEnabled,
                autoPlayRequestEnabled,
                showAutoPlayHint,
                isPlaying,
                onPlayPauseClick,
                onAutoPlayToggleEnabled,
                onAutoPlayToggleDisabled,
                onSkipRequested,
                onPlaybackCompleted,
                onPagerReady,
                onPageChanged,
                canSkipNext,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(bitmask | 1)
        );

        return Unit.INSTANCE;
    }
}
