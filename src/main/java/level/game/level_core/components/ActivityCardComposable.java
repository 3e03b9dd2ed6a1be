/*
 * Captures every argument of one ActivityCardsKt.ActivityListCard call, plus three int masks, so
 * the call can be replayed later through the two-argument invoke that receives a Composer and an
 * Integer. Nothing is computed at construction: each final field is copied straight from the
 * constructor, so each replay uses the same values.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class ActivityCardComposable implements Function2 {
    public final Function1 onChange;
    public final float width;
    public final float height;
    public final ActivityResponse response;
    public final Function0 onEdit;
    public final boolean enabled;
    public final Function0 onDelete;
    public final boolean selected;
    public final Function0 onOpen;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int changed;
    public final int changedDefault;
    public final int flags;


    public ActivityCardComposable(Function1 onChange, float width, float height, ActivityResponse response, Function0 onEdit, boolean enabled, Function0 onDelete, boolean selected, Function0 onOpen, Modifier modifier, String title, String subtitle, int changed, int changedDefault, int flags) {
        this.onChange = onChange;
        this.width = width;
        this.height = height;
        this.response = response;
        this.onEdit = onEdit;
        this.enabled = enabled;
        this.onDelete = onDelete;
        this.selected = selected;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    /**
     * The Integer argument is unboxed only for its type check and is otherwise ignored. A
     * non-Integer value fails the cast with ClassCastException, and null fails the unboxing with
     * NullPointerException, before the card is called.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before updateChangedFlags, so 6 becomes 7. changedDefault goes
        // through updateChangedFlags without that bit, and flags is passed raw as the last
        // argument.
        ActivityCardsKt.ActivityListCard(this.onChange, this.width, this.height, this.response, this.onEdit, this.enabled, this.onDelete, this.selected, this.onOpen, this.modifier, this.title, this.subtitle, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.flags);
        return Unit.INSTANCE;
    }
}
