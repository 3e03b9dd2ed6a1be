/*
 * Defers starting the single-meditation player. It stores the track details, two mutable states,
 * the player dependencies and a coroutine scope. Each invoke launches one coroutine in that scope
 * carrying these values, then returns Unit without waiting for it. Unlike the self-meditation
 * launcher, it carries no meditation id and adds playingState.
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

public final class SingleMeditationPlayerLaunch implements Function0 {
    public final String artUrl;
    public final AudioViewModel audioViewModel;
    public final String audioUrl;
    public final String author;
    public final Context context;
    public final EventHelper eventHelper;
    public final MutableState state;
    public final CoroutineScope scope;
    public final String name;
    public final String description;
    public final String duration;
    public final String category;
    public final LevelContext levelContext;
    /**
     * A second mutable state passed to the launched block right after state. Both are raw
     * MutableState, so swapping them in the argument list still compiles but gives each one the
     * other's role.
     */
    public final MutableState playingState;
    public final boolean autoPlay;
    public final boolean showControls;

    public SingleMeditationPlayerLaunch(CoroutineScope scope, Context context, MutableState state, EventHelper eventHelper, String name, String author, String description, String duration, String category, String artUrl, String audioUrl, LevelContext levelContext, AudioViewModel audioViewModel, boolean autoPlay, boolean showControls, MutableState playingState) {
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.eventHelper = eventHelper;
        this.name = name;
        this.author = author;
        this.description = description;
        this.duration = duration;
        this.category = category;
        this.artUrl = artUrl;
        this.audioUrl = audioUrl;
        this.levelContext = levelContext;
        this.audioViewModel = audioViewModel;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
        this.playingState = playingState;
    }

    @Override
    public final Object invoke() {
        // The job inherits the scope's context because EmptyCoroutineContext adds nothing. If the
        // scope is cancelled, the job is cancelled before its body runs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MindPlayerNavigationKt$singleMeditationPlayerNavigation$1$2$8$1$1(context, state, playingState, name, author, description, duration, category, artUrl, audioUrl, null, audioViewModel, levelContext, eventHelper, autoPlay, showControls));
        return Unit.INSTANCE;
    }
}
