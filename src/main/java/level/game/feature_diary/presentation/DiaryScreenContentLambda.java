/*
 * Runs one of two composable calls again with a Composer, choosing by mode. The two fields are
 * typed Object and cast according to mode, so the caller must pair mode with matching objects. A
 * DiaryEditData with a Function1 fits mode 0, and a Typography with an android.graphics.Picture
 * fits any other mode. A mismatch makes invoke throw ClassCastException.
 */
package level.game.feature_diary.presentation;

import android.graphics.Picture;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.domain.DiaryEditData;

/**
 * Recomposition lambda: mode 0 re-invokes DiaryEditScreenKt.DiaryAttachments,
 * any other mode re-invokes DiaryShareScreenKt.drawShareCard.
 */
public final class DiaryScreenContentLambda implements Function2 {
    public final int mode;
    public final Object data;
    public final Object content;

    /**
     * The third argument is accepted but never stored or read.
     */
    public DiaryScreenContentLambda(Object data, Object content, int _ignored, int mode) {
        this.mode = mode;
        this.data = data;
        this.content = content;
    }

    @Override
    public final Object invoke(Object objNavigate, Object objAction) {
        int i;
        switch (mode) {
            case 0: {
                DiaryEditData editData = (DiaryEditData) this.data;
                Function1 onImageChange = (Function1) this.content;
                Composer composer = (Composer) objNavigate;
                ((Integer) objAction).intValue();
                // This class captures no caller flags, so both branches pass the constant 1 to
                // updateChangedFlags.
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                DiaryEditScreenKt.DiaryAttachments(editData, onImageChange, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch data must be a Typography and content a Picture.
                Typography typography = (Typography) this.data;
                Picture picture = (Picture) this.content;
                Composer composer = (Composer) objNavigate;
                ((Integer) objAction).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                DiaryShareScreenKt.drawShareCard(typography, picture, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
