/*
 * Holds the arguments of one DiaryEditScreenKt.DiaryEditUI call so the call can be run again later
 * with a Composer. The constructor stores the fourteen UI arguments plus the caller's flags.
 * invoke passes them back unchanged and in the same order. No field changes after construction, so
 * every run sees the values captured at creation.
 */
package level.game.feature_diary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.events.DiaryState;
import level.game.level_core.data.EventHelper;

/**
 * Recomposition lambda that re-invokes DiaryEditScreenKt.DiaryEditUI with the captured arguments.
 */
public final class DiaryEditContentLambda implements Function2 {
    public final Function1 onTitleChange;
    public final DiaryState state;
    public final Function1 onTagChange;
    public final Function0 onDismiss;
    public final EventHelper eventHelper;
    public final String title;
    public final String body;
    public final String date;
    public final String tag;
    public final boolean isEdit;
    public final boolean isPinned;
    public final String text;
    public final String mood;
    public final boolean isLocked;
    /**
     * The caller's changed flags. Only invoke reads them, and it sets their lowest bit before use.
     */
    public final int changeFlags;

    public DiaryEditContentLambda(
            Function1 onTitleChange, DiaryState state, Function1 onTagChange,
            Function0 onDismiss, EventHelper eventHelper,
            String title, String body, String date, String tag,
            boolean isEdit, boolean isPinned, String text, String mood,
            boolean isLocked, int changeFlags
    ) {
        this.onTitleChange = onTitleChange;
        this.state = state;
        this.onTagChange = onTagChange;
        this.onDismiss = onDismiss;
        this.eventHelper = eventHelper;
        this.title = title;
        this.body = body;
        this.date = date;
        this.tag = tag;
        this.isEdit = isEdit;
        this.isPinned = isPinned;
        this.text = text;
        this.mood = mood;
        this.isLocked = isLocked;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object objNavigate, Object objAction) {
        // Only the Composer is taken from the call's arguments. The second argument is unboxed as
        // an Integer and its value discarded, so a non-Integer there throws ClassCastException.
        Composer composer = (Composer) objNavigate;
        ((Integer) objAction).intValue();
        // Example: stored flags 6 become 7 (6 | 1) before updateChangedFlags runs. Flags whose low
        // bit is already set are unchanged by the OR.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 0x01);
        DiaryEditScreenKt.DiaryEditUI(
                this.onTitleChange, this.state, this.onTagChange, this.onDismiss,
                this.eventHelper, this.title, this.body, this.date, this.tag,
                this.isEdit, this.isPinned, this.text, this.mood, this.isLocked,
                composer, i
        );
        return Unit.INSTANCE;
    }
}
