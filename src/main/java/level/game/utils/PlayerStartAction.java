/*
 * Guards a one-time player launch behind a Boolean MutableState. invoke sets startedState to true
 * before starting anything, so a call while it is already true does nothing. startedState itself
 * is never forwarded, and the other stored values are handed on in a different order for each
 * route. Any new field must therefore be threaded through both the MantraPlayerLauncher call and
 * the MindPlayerNavigationKt$mantraPlayerNavigation$1$1$8$1$2 block.
 */
package level.game.utils;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;

/**
 * Starts the mantra player at most once per startedState. autoStart picks the route:
 * AudioViewModel.playSound with a MantraPlayerLauncher, or a navigation block handed with the
 * scope to BuildersKt.launch.
 */
public final class PlayerStartAction implements Function0 {
    /**
     * Besides picking the route, this flag is forwarded to both routes, so the started player
     * receives the same value.
     */
    public final boolean autoStart;
    public final AudioViewModel viewModel;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * This must hold a Boolean: a null value throws NullPointerException when unboxed in invoke.
     * The shown code only ever sets it to true and never back to false.
     */
    public final MutableState startedState;
    public final MutableState playingState;
    public final EventHelper eventHelper;
    public final String title;
    public final String subtitle;
    public final String artist;
    public final int trackIndex;
    public final String trackTitle;
    public final String trackSubtitle;
    public final String trackArtist;
    public final String imageUrl;
    public final LevelContext levelContext;
    public final int count;
    public final boolean shuffle;
    public final boolean repeat;

    public PlayerStartAction(boolean autoStart, AudioViewModel viewModel, Context context, CoroutineScope scope, MutableState startedState,
                             MutableState playingState, EventHelper eventHelper,
                             String title, String subtitle, String artist, int trackIndex, String trackTitle, String trackSubtitle,
                             String trackArtist, String imageUrl, LevelContext levelContext, int count, boolean shuffle, boolean repeat) {
        this.autoStart = autoStart;
        this.viewModel = viewModel;
        this.context = context;
        this.scope = scope;
        this.startedState = startedState;
        this.playingState = playingState;
        this.eventHelper = eventHelper;
        this.title = title;
        this.subtitle = subtitle;
        this.artist = artist;
        this.trackIndex = trackIndex;
        this.trackTitle = trackTitle;
        this.trackSubtitle = trackSubtitle;
        this.trackArtist = trackArtist;
        this.imageUrl = imageUrl;
        this.levelContext = levelContext;
        this.count = count;
        this.shuffle = shuffle;
        this.repeat = repeat;
    }

    @Override
    public final Object invoke() {
        // The fields are copied into locals before branching, and these copies are what both
        // routes receive.
        boolean auto = autoStart;
        AudioViewModel vm = viewModel;
        Context ctx = context;
        CoroutineScope sc = scope;
        MutableState start = startedState;
        MutableState play = playingState;
        EventHelper eh = eventHelper;
        String ttl = title;
        String sub = subtitle;
        String art = artist;
        int idx = trackIndex;
        String tt = trackTitle;
        String ts = trackSubtitle;
        String ta = trackArtist;
        String img = imageUrl;
        LevelContext lc = levelContext;
        int cnt = count;
        boolean shuf = shuffle;
        boolean rep = repeat;

        if (auto) {
            boolean alreadyStarted = (Boolean) start.getValue();
            if (!alreadyStarted) {
                // The flag is set before playSound is called, so any invoke after this point sees
                // true and returns without starting a second player.
                start.setValue(true);
                AudioViewModel.playSound(ctx, new MantraPlayerLauncher(sc, ctx, play, eh, ttl, sub, art, idx, tt, ts, ta, img, auto, lc, cnt, vm, shuf, rep));
            }
        } else {
            if (!((Boolean) start.getValue())) {
                start.setValue(true);
                // The Job is discarded. The scope is the launch target rather than a block
                // argument, and the index and count come first here, so this argument order does
                // not match MantraPlayerLauncher's.
                BuildersKt.launch(sc, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MindPlayerNavigationKt$mantraPlayerNavigation$1$1$8$1$2(idx, cnt, ctx, play, ttl, sub, art, tt, ts, ta, img, null, vm, lc, eh, auto, shuf, rep));
            }
        }
        // Unit is returned whether or not the guard let a launch happen, so callers cannot tell if
        // a player was started.
        return Unit.INSTANCE;
    }
}
