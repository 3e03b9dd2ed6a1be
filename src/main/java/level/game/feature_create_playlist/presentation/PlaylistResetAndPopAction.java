/*
 * Leaves a playlist screen by sending ResetData to the playlist view model and popping the back
 * stack through safePopBackStack. Tags 0 and 1 first set "playlist_altered" to true in the saved
 * state of the entry below the current one, so the screen returned to can see that the playlist
 * changed. All other tags, negatives included, skip that flag. The two constructors differ only in
 * parameter order and fill the same fields.
 */
package level.game.feature_create_playlist.presentation;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.ActivityNavigationKt;

public final class PlaylistResetAndPopAction implements Function0 {
    public final int kind;
    public final NavHostController navController;
    public final UserPlaylistDataViewModel viewModel;

    public PlaylistResetAndPopAction(NavHostController navHostController, UserPlaylistDataViewModel userPlaylistDataViewModel, int kind) {
        this.kind = kind;
        this.navController = navHostController;
        this.viewModel = userPlaylistDataViewModel;
    }

    /**
     * Fills the same fields as the other constructor; the overload is chosen by whether the
     * controller or the view model comes first.
     */
    public PlaylistResetAndPopAction(UserPlaylistDataViewModel userPlaylistDataViewModel, NavHostController navHostController, int kind) {
        this.kind = kind;
        this.viewModel = userPlaylistDataViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navHostController = this.navController;
                // Read before popping, because after the pop the previous entry would be a
                // different one and the flag would land on the wrong screen.
                NavBackStackEntry entry = navHostController.getPreviousBackStackEntry();
                // If there is no entry below the current one, the flag is skipped but the reset
                // and pop still happen.
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("playlist_altered", Boolean.TRUE);
                    }
                }
                // The reset precedes the pop in every branch; only the flag write differs between
                // tags.
                this.viewModel.onEvent(UserPlaylistScreenEvent.ResetData.INSTANCE);
                ActivityNavigationKt.safePopBackStack(navHostController);
                return Unit.INSTANCE;
            case 1:
                NavHostController navHostController2 = this.navController;
                NavBackStackEntry entry2 = navHostController2.getPreviousBackStackEntry();
                if (entry2 != null) {
                    SavedStateHandle handle2 = entry2.getSavedStateHandle();
                    if (handle2 != null) {
                        handle2.set("playlist_altered", Boolean.TRUE);
                    }
                }
                this.viewModel.onEvent(UserPlaylistScreenEvent.ResetData.INSTANCE);
                ActivityNavigationKt.safePopBackStack(navHostController2);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(UserPlaylistScreenEvent.ResetData.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(UserPlaylistScreenEvent.ResetData.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
