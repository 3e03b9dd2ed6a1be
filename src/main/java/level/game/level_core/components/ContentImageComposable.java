/*
 * Keeps the arguments of one LevelComposablesKt.ImageBackground call so that invoke can draw the
 * same image again with the Composer passed in. The stored arguments are the resource id, tint,
 * alpha, content scale, description, modifier and click callback.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentImageComposable implements Function2 {
    public final int resourceId;
    public final long tint;
    public final float imageAlpha;
    public final ContentScale contentScale;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changedDefault;


    public ContentImageComposable(int resourceId, long tint, float imageAlpha, ContentScale contentScale, String contentDescription, Modifier modifier, Function0 onClick, int changed, int changedDefault) {
        this.resourceId = resourceId;
        this.tint = tint;
        this.imageAlpha = imageAlpha;
        this.contentScale = contentScale;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * The second argument must be an Integer: it is unboxed and then ignored, and null or any
     * other type throws before ImageBackground runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only changed is ORed with 1 and run through updateChangedFlags; changedDefault goes to
        // ImageBackground untouched. With changed equal to 0, the first mask starts from 1.
        LevelComposablesKt.ImageBackground(this.resourceId, this.tint, this.imageAlpha, this.contentScale, this.contentDescription, this.modifier, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
}
