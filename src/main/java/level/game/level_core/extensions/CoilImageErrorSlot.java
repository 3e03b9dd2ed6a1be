/*
 * Turns a Coil subcompose-image error slot into a four-argument Kotlin function. When invoked, it
 * receives the slot scope, the error state, the Composer and the boxed changed mask as untyped
 * objects, casts them, and passes them with a fixed drawable resource to one of two helper
 * composables. Id 0 picks renderInsideImageFallback, and any other id picks
 * loadInsideImageOrDefault.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.Composer;

import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function4;

public final class CoilImageErrorSlot implements Function4 {
    public final int id;
    /**
     * Drawable resource handed unchanged to whichever helper runs. The constructor takes it before
     * id, unlike the field order.
     */
    public final int fallbackRes;

    public CoilImageErrorSlot(int fallbackRes, int id) {
        this.id = id;
        this.fallbackRes = fallbackRes;
    }

    @Override
    public final Object invoke(Object scopeArg, Object errorArg, Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) scopeArg;
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) errorArg;
                Composer composer = (Composer) composerArg;
                // The changed mask arrives boxed. A non-number argument fails this cast with
                // ClassCastException, and a null fails with NullPointerException.
                int changed = ((Number) changedArg).intValue();
                return HelperFunctionsKt.renderInsideImageFallback(this.fallbackRes, scope, error, composer, changed);
            }
            default: {
                SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) scopeArg;
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) errorArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                return HelperFunctionsKt.loadInsideImageOrDefault(this.fallbackRes, scope, error, composer, changed);
            }
        }
    }
}
