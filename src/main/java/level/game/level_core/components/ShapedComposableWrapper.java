/*
 * Holds the inputs of one LevelComposablesKt.DecoratedBox call so invoke can lay out the same box
 * again with a new Composer. The inputs are fill and content colours, width, height, radius,
 * stroke width, alpha, a modifier and a content lambda.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapedComposableWrapper implements Function2 {
    public final long fillColor;
    public final Modifier modifier;
    public final long contentColor;
    public final float width;
    public final float height;
    public final float radius;
    public final float strokeWidth;
    public final ComposableLambdaImpl content;
    public final float alpha;
    public final int changed;
    public final int changedDefault;



    public ShapedComposableWrapper(long fillColor, Modifier modifier, long contentColor, float width, float height, float radius, float strokeWidth, ComposableLambdaImpl content, float alpha, int changed, int changedDefault) {
        this.fillColor = fillColor;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.content = content;
        this.alpha = alpha;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * The Integer argument is unboxed only to enforce its type.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 and then run through updateChangedFlags, so 0 becomes 1 before
        // that call. changedDefault reaches DecoratedBox as stored, and the content lambda is
        // forwarded unchanged.
        LevelComposablesKt.DecoratedBox(this.fillColor, this.modifier, this.contentColor, this.width, this.height, this.radius, this.strokeWidth, this.content, this.alpha, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
}
