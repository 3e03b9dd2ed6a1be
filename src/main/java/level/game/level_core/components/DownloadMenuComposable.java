/*
 * Builds the download options menu during a composition pass. It keeps one dismiss action for
 * onDismiss across passes and hands that action, a modifier built from theme colours and a rounded
 * shape, and a content lambda to AndroidMenu_androidKt.a. The content lambda is a
 * DownloadMenuContent built from the stored item list, progress, four download callbacks,
 * visibility flag, and Lottie state and composition. When the first composer check is false, no
 * menu is built and composer.F is called instead.
 */
package level.game.level_core.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.ui.LevelTheme;

public final class DownloadMenuComposable implements Function2 {
    public final Function0 onDismiss;
    public final ArrayList items;
    public final DownloadProgress progress;
    public final Function0 onDownload;
    public final Function0 onCancel;
    public final Function0 onPause;
    public final Function0 onResume;
    public final boolean isVisible;
    public final LottieAnimationState animationState;
    public final LottieCompositionResultImpl composition;


    /**
     * The constructor takes a LottieAnimatable and stores it in a LottieAnimationState field. This
     * compiles because the former type is assignable to the latter.
     */
    public DownloadMenuComposable(Function0 onDismiss, ArrayList items, DownloadProgress progress, Function0 onDownload, Function0 onCancel, Function0 onPause, Function0 onResume, boolean isVisible, LottieAnimatable animationState, LottieCompositionResultImpl composition) {
        this.onDismiss = onDismiss;
        this.items = items;
        this.progress = progress;
        this.onDownload = onDownload;
        this.onCancel = onCancel;
        this.onPause = onPause;
        this.onResume = onResume;
        this.isVisible = isVisible;
        this.animationState = animationState;
        this.composition = composition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = (Integer) changedArg;
        List list = LevelComposablesKt.howItWorksItems;
        Composer composer = (Composer) composerArg;
        // The first argument is bit 0 of the changed mask. The second is true unless the low two
        // bits equal 2, so changed 2 gives (0, false) and changed 3 gives (1, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Function0 onDismiss = this.onDismiss;
            boolean dismissChanged = composer.M(onDismiss);
            Object dismissAction = composer.y();
            // A new mode-2 ButtonClickAction wrapping onDismiss is built only when
            // composer.M(onDismiss) is true or composer.y returned Composer.Companion.a, and that
            // new object is passed to composer.r. Otherwise the object returned by composer.y is
            // reused.
            if (dismissChanged || dismissAction == Composer.Companion.a) {
                dismissAction = new ButtonClickAction(2, onDismiss);
                composer.r(dismissAction);
            }
            // Both colours come from LevelTheme.colors(composer), border and background, so they
            // follow the theme active in this composition. RoundedCornerShape(15) with an int
            // argument means corners at 15 percent of the size.
            AndroidMenu_androidKt.a((Function0) dismissAction, BorderKt.b(1, LevelTheme.colors(composer).border, BackgroundKt.b(Modifier.Companion.a, LevelTheme.colors(composer).background, RectangleShapeKt.a), RoundedCornerShapeKt.RoundedCornerShape(15)), 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaKt.c(1362489747, composer, new DownloadMenuContent(this.items, this.progress, this.onDownload, this.onCancel, this.onPause, this.onResume, this.isVisible, this.animationState, this.composition)), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
