/*
 * Bundles the inputs of one LevelComposablesKt.ActivityDescriptionTabs call so it can be re-run by
 * invoke with a fresh Composer. The inputs are the event helper, title, label map, text and video
 * descriptions, and two long colours.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.NewDescription;
import level.game.level_core.domain.VideoDescription;

public final class DescriptionComposable implements Function2 {
    public final EventHelper eventHelper;
    public final String title;
    /**
     * labels is a raw Map held by reference, so its key and value types are not checked here.
     * Every replay passes that same instance.
     */
    public final Map labels;
    public final NewDescription description;
    public final VideoDescription video;
    public final long textColor;
    public final long backgroundColor;
    public final int changed;
    public final int changedDefault;


    public DescriptionComposable(EventHelper eventHelper, String title, Map labels, NewDescription description, VideoDescription video, long textColor, long backgroundColor, int changed, int changedDefault) {
        this.eventHelper = eventHelper;
        this.title = title;
        this.labels = labels;
        this.description = description;
        this.video = video;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed gains bit 0 before updateChangedFlags, so 2 becomes 3. changedDefault is passed
        // raw as the last argument.
        LevelComposablesKt.ActivityDescriptionTabs(this.eventHelper, this.title, this.labels, this.description, this.video, this.textColor, this.backgroundColor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
}
