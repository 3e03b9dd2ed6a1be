/*
 * Defers starting the self-meditation player. The constructor only stores the track details, the
 * player dependencies and a coroutine scope. Each invoke launches one new coroutine in that scope
 * and hands it all of these values. invoke returns Unit at once without waiting, so the
 * coroutine's work runs later on the scope's dispatcher. Calling invoke twice starts two separate
 * coroutines with the same values.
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

public final class SelfMeditationPlayerLaunch implements Function0 {
    public final String artUrl;
    public final AudioViewModel audioViewModel;
    public final String audioUrl;
    public final String author;
    public final Context context;
    public final EventHelper eventHelper;
    public final MutableState state;
    /**
     * Owns every launched job. If this scope is already cancelled when invoke runs, the new job is
     * cancelled before it starts and its body never runs.
     */
    public final CoroutineScope scope;
    public final String name;
    public final int meditationId;
    public final String description;
    public final String duration;
    public final String category;
    public final LevelContext levelContext;
    public final boolean autoPlay;
    public final boolean showControls;

    public SelfMeditationPlayerLaunch(CoroutineScope scope, Context context, MutableState state, EventHelper eventHelper, String name, String author, String description, String duration, String category, String artUrl, String audioUrl, int meditationId, LevelContext levelContext, AudioViewModel audioViewModel, boolean autoPlay, boolean showControls) {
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
        this.meditationId = meditationId;
        this.levelContext = levelContext;
        this.audioViewModel = audioViewModel;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing, so the job uses the scope's own context and
        // dispatcher, and DEFAULT schedules it right away. The block takes meditationId first and
        // the other values in a different order than the constructor, so keep the two lists in
        // step when editing either one.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MindPlayerNavigationKt$selfMeditationPlayerNavigation$1$1$6$1$1(meditationId, context, state, name, author, description, duration, category, artUrl, audioUrl, null, audioViewModel, levelContext, eventHelper, autoPlay, showControls));
        return Unit.INSTANCE;
    }
}
