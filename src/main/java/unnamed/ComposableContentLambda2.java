/*
 * Wraps a ComposableLambdaImpl as a two-argument function that takes a Composer and an Integer of
 * changed flags. Variants 0 and 2 and the default run the content only when composer.shouldExecute
 * agrees, and otherwise call skipToGroupEnd. Variant 1 instead hands the content to
 * LevelUIKt.ContentSurface with fixed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    /**
     * Variants 0, 2 and any value other than 1 take the gated paths; 1 takes the ContentSurface
     * path.
     */
    public final int variant;
    public final ComposableLambdaImpl content;

    /**
     * Always sets variant 1, and the changed argument is not stored.
     */
    public ComposableContentLambda2(ComposableLambdaImpl content, int changed) {
        variant = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean forceExecute = false;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0: {
                int intValue = changed;
                ProvidableCompositionLocal compositionLocal = LevelUIKt.LocalLevelContext;
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed 6 gives 6 & 3 = 2, so it is false, while changed 5 gives 1, so
                // it is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                // The incoming changed value is read, but updateChangedFlags(49) is passed
                // regardless of it.
                LevelUIKt.ContentSurface((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = changed;
                // forceExecute is never set to true, so this test matches the one in case 0.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                    Integer flags = 6;
                    // Called with three arguments, with FlowRowScopeInstance as receiver and a
                    // flags value of 6, so the content given for variant 2 must accept that shape.
                    content.invoke(FlowRowScopeInstance.INSTANCE, composer, flags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = changed;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter gives this constructor a signature distinct from the
     * (ComposableLambdaImpl, int) one, so the caller can choose the variant.
     */
    public ComposableContentLambda2(ComposableLambdaImpl content, int variant, byte marker) {
        this.variant = variant;
        this.content = content;
    }
}
