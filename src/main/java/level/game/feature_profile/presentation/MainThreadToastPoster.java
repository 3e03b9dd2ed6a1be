/*
 * Depending on the kind given at construction, either posts the profile-updated toast onto the
 * main thread or reports a list's size; target holds a Context or a List to match.
 */
package level.game.feature_profile.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadToastPoster implements Function0 {
    // 0 posts the profile-updated toast, otherwise returns the list size
    public final int kind;
    public final Object target;

    public MainThreadToastPoster(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    // Any NullPointerException raised while posting is swallowed, so this branch
                    // still returns Unit.
                    new Handler(Looper.getMainLooper()).post(new ProfileUpdatedToast((Context) this.target));
                } catch (NullPointerException ignored) {
                }
                return Unit.INSTANCE;
            default:
                // Any kind but 0 lands here and needs a List target, or the cast fails.
                return Integer.valueOf(((List) this.target).size());
        }
    }
}
