/*
 * Stores every argument of one LevelComposablesKt.InfiniteCircularList call so invoke can rebuild
 * the list with a new Composer. The arguments are two paddings, a line limit, the item list, a key
 * object, line height, text style, text and background colours, a content function and an enabled
 * flag.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextListComposable implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int maxLines;
    /**
     * items and key are held by reference, so each replay uses the same list instance and key
     * object that were passed to the constructor.
     */
    public final List items;
    public final Object key;
    public final float lineHeight;
    public final TextStyle textStyle;
    public final long textColor;
    public final long background;
    public final Function2 content;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    public TextListComposable(float horizontalPadding, float verticalPadding, int maxLines, List items, Object key, float lineHeight, TextStyle textStyle, long textColor, long background, Function2 content, boolean enabled, int changed, int changedDefault, int flags) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.maxLines = maxLines;
        this.items = items;
        this.key = key;
        this.lineHeight = lineHeight;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.background = background;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed has bit 0 set before updateChangedFlags, so 16 becomes 17. changedDefault goes
        // through updateChangedFlags without that bit, and flags is forwarded raw as the last
        // argument.
        LevelComposablesKt.InfiniteCircularList(this.horizontalPadding, this.verticalPadding, this.maxLines, this.items, this.key, this.lineHeight, this.textStyle, this.textColor, this.background, this.content, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.flags);
        return Unit.INSTANCE;
    }
}
