/*
 * Resumes a BackgroundAudioPlayer and reports it as a PlayPause UI event, but only when
 * shouldResume was true at construction. Otherwise invoke does nothing and returns Unit.
 */
package level.game.feature_media_player.audio.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class PlayPauseAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final BackgroundAudioPlayer player;
    public final Function1 onEvent;
    /**
     * Fixed when the action is built, so later changes to the source value are not seen by this
     * instance.
     */
    public final boolean shouldResume;

    public PlayPauseAction(boolean shouldResume, BackgroundAudioPlayer player, Function1 onEvent, int kind) {
        this.kind = kind;
        this.shouldResume = shouldResume;
        this.player = player;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        boolean shouldResume = this.shouldResume;
        Function1 onEvent = this.onEvent;
        BackgroundAudioPlayer player = this.player;
        switch (this.kind) {
            case 0:
                // resumeAudio is called before the event reaches onEvent.
                if (shouldResume) {
                    player.resumeAudio();
                    onEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here and runs the same steps as case 0.
            default:
                if (shouldResume) {
                    player.resumeAudio();
                    onEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
