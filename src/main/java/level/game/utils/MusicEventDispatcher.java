/*
 * Sends one fixed playlist event to a MusicViewModel when invoked, chosen by the variant given at
 * construction.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_music.presentation.MusicScreenEvents;
import level.game.feature_music.presentation.MusicViewModel;

public final class MusicEventDispatcher implements Function0 {
    public final int variant;
    public final MusicViewModel viewModel;

    public MusicEventDispatcher(MusicViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 2 send SaveToPlaylists, while variant 1 and every other value send
        // ResetPlaylist; for example, variant 7 resets the playlist. Both events are singleton
        // instances, so no event object is created per call.
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(MusicScreenEvents.SaveToPlaylists.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(MusicScreenEvents.ResetPlaylist.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(MusicScreenEvents.SaveToPlaylists.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(MusicScreenEvents.ResetPlaylist.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
