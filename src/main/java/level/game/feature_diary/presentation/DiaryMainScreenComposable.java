/*
 * Recomposition lambda for one blog card: it keeps every argument of DiaryMainScreenKt.BlogCard
 * and replays BlogCard with the same values each time Compose calls invoke with a Composer and an
 * Integer. The incoming Integer is read but ignored, and the changed flags are built from the
 * captured changedFlags instead.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class DiaryMainScreenComposable implements Function2 {
    public final int index;
    public final float width;
    public final float height;
    public final Function2 content;
    public final String title;
    public final String description;
    public final Typography typography;

    public final Function1 onEvent;
    public final int itemCount;
    public final ActivityResponse activityResponse;
    public final int changedFlags;

    public DiaryMainScreenComposable(final int index, final float width, final float height, final Function2 content, final String title, final String description, final Typography typography, final Function1 onEvent, final int itemCount, final ActivityResponse activityResponse, final int changedFlags) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.content = content;
        this.title = title;
        this.description = description;
        this.typography = typography;
        this.onEvent = onEvent;
        this.itemCount = itemCount;
        this.activityResponse = activityResponse;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(final Object p0, Object p1) {
        // p0 must be a Composer; a different object throws ClassCastException here.
        final Composer composer = (Composer) p0;

        ((Number) p1).intValue();
        // The low bit is set before updateChangedFlags is called, so a captured changedFlags of 48
        // goes in as 49 and 0 goes in as 1. The bit is set whatever the caller passed.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        DiaryMainScreenKt.BlogCard(this.index, this.width, this.height, this.content, this.title, this.description,this.typography, this.onEvent, this.itemCount, this.activityResponse,composer, a);
        return Unit.INSTANCE;
    }
}
