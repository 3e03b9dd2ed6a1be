/*
 * Builds the themed, full-size root layout in two steps, each done by a new instance of this same
 * class with a different mode. Mode 0 remembers a mode-1 copy of itself with
 * rememberComposableLambda and hands it to LevelUIKt.levelTheme as content. Any other mode calls
 * BoxWithConstraintsKt.a with a full-size modifier, and its body is a BoxContentLambda holding the
 * same levelContext, windowSizeClass and content. The outer layer therefore always supplies the
 * theme, and the inner layer the box.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelContext;

public final class LevelContentLambda implements Function2 {
    /**
     * Only 0 is tested. Every other value takes the layout branch.
     */
    public final int mode;
    public final LevelContext levelContext;
    public final WindowSizeClass windowSizeClass;
    public final ComposableLambdaImpl content;

    public LevelContentLambda(LevelContext levelContext, WindowSizeClass windowSizeClass, ComposableLambdaImpl content, int mode) {
        this.mode = mode;
        this.levelContext = levelContext;
        this.windowSizeClass = windowSizeClass;
        this.content = content;
    }

    @Override
public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int intValue = (Integer) p1;
                    DynamicProvidableCompositionLocal localLevelContext = LevelUIKt.LocalLevelContext;
                    // Runs the body unless the two low bits of the changed value equal 2: a value
                    // of 2 skips to the group end, while 0, 1 or 3 execute. The low bit is passed
                    // as the second argument.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Wraps the box content in the app's theme
                        LevelUIKt.levelTheme(ComposableLambdaKt.rememberComposableLambda(-859676707, true, new LevelContentLambda(levelContext, windowSizeClass, content, 1), composer, 0), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) p0;
                    int intValue2 = (Integer) p1;
                    DynamicProvidableCompositionLocal localLevelContext = LevelUIKt.LocalLevelContext;
                    if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                        // A fillMaxSize fraction of 1.0 makes the box take all the space its
                        // parent offers, so the constraints its content sees cover that whole
                        // area.
                        BoxWithConstraintsKt.a(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, false,
                                ComposableLambdaKt.rememberComposableLambda(314466995, true, new BoxContentLambda(levelContext, 0, windowSizeClass, content), composer2, 0), composer2, 3078, 6);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
