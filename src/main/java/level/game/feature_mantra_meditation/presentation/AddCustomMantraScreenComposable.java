/*
 * Holds the arguments of one AudioRecordingSection call so Compose can run that call again as a
 * restart lambda of type Function2. The constructor only stores values. invoke casts the first
 * argument to the Composer, reads and drops the second Integer, recomputes change flags from the
 * stored bitmask, and forwards every stored field to AddCustomMantraKt.AudioRecordingSection in
 * the order the constructor received them.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.domain.AudioMeta;
import level.game.level_core.data.EventHelper;

public final class AddCustomMantraScreenComposable implements Function2 {
    public final boolean isRecording;
    public final EventHelper eventHelper;
    public final Function0 onRecordClick;
    public final Function1 onAudioSelected;
    public final boolean isPlaying;
    public final AudioMeta audioMeta;
    public final Function0 onPlayClick;
    public final int elapsedSeconds;
    public final Function0 onDeleteClick;
    /**
     * Change bitmask from the caller's composition. The section never reads it directly; it is
     * turned into fresh flags on each invoke.
     */
    public final int changed;

    public AddCustomMantraScreenComposable(boolean isRecording, EventHelper eventHelper, Function0 onRecordClick,
            Function1 onAudioSelected, boolean isPlaying, AudioMeta audioMeta, Function0 onPlayClick,
            int elapsedSeconds, Function0 onDeleteClick, int changed) {
        this.isRecording = isRecording;
        this.eventHelper = eventHelper;
        this.onRecordClick = onRecordClick;
        this.onAudioSelected = onAudioSelected;
        this.isPlaying = isPlaying;
        this.audioMeta = audioMeta;
        this.onPlayClick = onPlayClick;
        this.elapsedSeconds = elapsedSeconds;
        this.onDeleteClick = onDeleteClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Or-ing 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts it, so
        // every replay starts from the same flags whatever the original call had in that bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddCustomMantraKt.AudioRecordingSection(this.isRecording, this.eventHelper, this.onRecordClick,
                this.onAudioSelected, this.isPlaying, this.audioMeta, this.onPlayClick, this.elapsedSeconds,
                this.onDeleteClick, composer, flags);
        return Unit.INSTANCE;
    }
}
