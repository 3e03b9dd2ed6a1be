/*
 * Pauses any running audio, then opens Screens.PlaylistNameScreen with the id of the music
 * currently held in the shared music screen state. mode 0 first unwinds the back stack past the
 * music player, or resets to the home screen when the player is absent. Any other mode navigates
 * straight from the current entry.
 */
package level.game.utils;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.feature_music.presentation.MusicScreenState;
import level.game.level_core.constants.Screens;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class PlaylistNavigator implements Function0 {

    public final int mode;

    public final AudioViewModel audioViewModel;

    public final NavHostController navController;

    public final MutableState musicState;

    public PlaylistNavigator(AudioViewModel audioViewModel, NavHostController navHostController, MutableState musicState, int mode) {
        this.mode = mode;
        this.audioViewModel = audioViewModel;
        this.navController = navHostController;
        this.musicState = musicState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavHostController navHostController = this.navController;
                AudioViewModel audioViewModel = this.audioViewModel;
                MutableState mutableState = this.musicState;
                // The isPlaying guard means playOrPause is only called while audio is playing.
                if (audioViewModel.isPlaying()) {
                    audioViewModel.playOrPause();
                }
                // popBackStack with inclusive true also removes the music player entry, and it
                // returns false when no such entry exists. Any exception from these navigation
                // calls is swallowed, so the playlist navigation below still happens.
                try {
                    // When the music player is not on the back stack, fall back to the home screen.
                    if (!navHostController.popBackStack(Reflection.getOrCreateKotlinClass(Screens.MusicPlayerScreen.class), true, false)) {
                        NavDestination destination = navHostController.getCurrentDestination();
                        String id = destination != null ? destination.getRoute() : null;
                        // The route test is a case-sensitive substring match. A null route counts
                        // as not home, so the home screen is pushed; a route containing
                        // "HomeScreen" skips the reset.
                        if (id == null || !StringsKt.contains(id, "HomeScreen", false)) {
                            // popUpTo with the graph's own id and inclusive true clears every
                            // entry before the home screen is added. Single-top prevents a
                            // duplicate home entry on top.
                            ActivityNavigationKt.safeNavigate(navHostController, new Screens.HomeScreen(), builder -> { builder.popUpTo(navHostController.getGraph().getId(), popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; }); builder.setLaunchSingleTop(true); return Unit.INSTANCE; });
                        }
                    }
                } catch (Exception ignored) {
                }
                // This runs whatever happened above. With no current music, String.valueOf
                // receives null and the argument becomes the text "null"; a current id of 42
                // becomes "42".
                ActivityResponse currentMusic = ((MusicScreenState) mutableState.getValue()).getCurrentPlayedMusic();
                ActivityNavigationKt.safeNavigate(navHostController, new Screens.PlaylistNameScreen("3", String.valueOf(currentMusic != null ? Integer.valueOf(currentMusic.getId()) : null)));
                break;
            default:
                AudioViewModel audioViewModel2 = this.audioViewModel;
                MutableState mutableState2 = this.musicState;
                if (audioViewModel2.isPlaying()) {
                    audioViewModel2.playOrPause();
                }
                // The default branch repeats the same pause and argument building but skips the
                // back stack handling, so the playlist screen is pushed on top of the current
                // entry.
                ActivityResponse currentMusic2 = ((MusicScreenState) mutableState2.getValue()).getCurrentPlayedMusic();
                ActivityNavigationKt.safeNavigate(this.navController, new Screens.PlaylistNameScreen("3", String.valueOf(currentMusic2 != null ? Integer.valueOf(currentMusic2.getId()) : null)));
                break;
        }
        return Unit.INSTANCE;
    }
}
