/*
 * Pauses background audio if it is playing, then shows a prompt through LevelContext. Both the
 * prompt's content and its dismissal are given the same BackgroundAudioPlayer. Kind 0 and every
 * other kind follow the same steps. They differ only in the variant number passed to
 * AudioPromptAction (1 or 0) and to AudioPromptDismissAction (4 or 3). The callback is not run
 * here; it is handed to the dismiss action.
 */
package level.game.feature_media_player.audio.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.presentation.AudioPromptDismissAction;
import level.game.level_core.components.LevelContext;
import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class AudioPlayerNavigationAction implements Function0 {
    // selects which prompt variant invoke() shows
    public final int kind;
    public final AudioPlayerStates audioPlayerStates;
    public final BackgroundAudioPlayer backgroundAudioPlayer;
    public final Function1 onUiEvent;
    public final LevelContext levelContext;
    public final boolean flag;
    public final Function0 callback;

    public AudioPlayerNavigationAction(AudioPlayerStates audioPlayerStates, BackgroundAudioPlayer backgroundAudioPlayer, Function1 onUiEvent, LevelContext levelContext, boolean flag, Function0 callback, int kind) {
        this.kind = kind;
        this.audioPlayerStates = audioPlayerStates;
        this.backgroundAudioPlayer = backgroundAudioPlayer;
        this.onUiEvent = onUiEvent;
        this.levelContext = levelContext;
        this.flag = flag;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The pause and the PlayPause event are sent together so that the player and the
                // UI state agree before the prompt appears. Both happen before showPrompt is
                // called.
                if (this.audioPlayerStates.isPlaying()) {
                    this.backgroundAudioPlayer.pauseAudio();
                    this.onUiEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                this.levelContext.showPrompt(new AudioPromptAction(this.flag, this.backgroundAudioPlayer, this.onUiEvent, 1), true, new AudioPromptDismissAction(this.backgroundAudioPlayer, this.callback, 4));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here. The pause step is the same, but the other prompt
            // and dismiss variants are used.
            default:
                if (this.audioPlayerStates.isPlaying()) {
                    this.backgroundAudioPlayer.pauseAudio();
                    this.onUiEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                this.levelContext.showPrompt(new AudioPromptAction(this.flag, this.backgroundAudioPlayer, this.onUiEvent, 0), true, new AudioPromptDismissAction(this.backgroundAudioPlayer, this.callback, 3));
                return Unit.INSTANCE;
        }
    }
}
