/*
 * Starts mantra playback work in a scope the caller supplies. invoke builds the player block from
 * the captured index, repeat count, mantra details, shared state holder, audio view model and
 * flags, then launches it. The launcher holds nothing of its own beyond these references. It can
 * be fired repeatedly, and each call starts a separate job.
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

public final class MantraPlayerLauncher implements Function0 {

    /**
     * This scope owns every job this launcher starts, so cancelling it cancels any playback block
     * still running.
     */
    public final CoroutineScope scope;

    public final Context context;

    /**
     * The holder goes to the block as the same object the caller passed in, not as a copy of its
     * value, so the block works with that shared holder.
     */
    public final MutableState state;

    public final EventHelper eventHelper;

    public final String mantraId;

    public final String mantraTitle;

    public final String mantraSubtitle;

    public final int index;

    public final String mantraUrl;

    public final String mantraImage;

    public final String mantraAuthor;

    public final String mantraDuration;

    public final boolean showProgress;

    public final LevelContext levelContext;

    /**
     * Like index, this is a plain int fixed at construction. Running with a different count needs
     * a new launcher.
     */
    public final int repeatCount;

    public final AudioViewModel audioViewModel;

    public final boolean autoPlay;

    public final boolean loopEnabled;

    public MantraPlayerLauncher(CoroutineScope scope, Context context, MutableState state, EventHelper eventHelper, String mantraId, String mantraTitle, String mantraSubtitle, int index, String mantraUrl, String mantraImage, String mantraAuthor, String mantraDuration, boolean showProgress, LevelContext levelContext, int repeatCount, AudioViewModel audioViewModel, boolean autoPlay, boolean loopEnabled) {
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.eventHelper = eventHelper;
        this.mantraId = mantraId;
        this.mantraTitle = mantraTitle;
        this.mantraSubtitle = mantraSubtitle;
        this.index = index;
        this.mantraUrl = mantraUrl;
        this.mantraImage = mantraImage;
        this.mantraAuthor = mantraAuthor;
        this.mantraDuration = mantraDuration;
        this.showProgress = showProgress;
        this.levelContext = levelContext;
        this.repeatCount = repeatCount;
        this.audioViewModel = audioViewModel;
        this.autoPlay = autoPlay;
        this.loopEnabled = loopEnabled;
    }

    @Override
    public final Object invoke() {
        // The block's argument order differs from the field order here: index and repeat count
        // come first, and there is a null in twelfth position. Edits therefore have to follow the
        // block's constructor, not this class's field order.
        MindPlayerNavigationKt$mantraPlayerNavigation$1$1$8$1$1$1 playerJob = new MindPlayerNavigationKt$mantraPlayerNavigation$1$1$8$1$1$1(this.index, this.repeatCount, this.context, this.state, this.mantraId, this.mantraTitle, this.mantraSubtitle, this.mantraUrl, this.mantraImage, this.mantraAuthor, this.mantraDuration, null, this.audioViewModel, this.levelContext, this.eventHelper, this.showProgress, this.autoPlay, this.loopEnabled);
        // Launches the player coroutine in the given scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playerJob);
        // launch with DEFAULT start schedules the job immediately and returns, so invoke completes
        // without waiting for playback.
        return Unit.INSTANCE;
    }
}
