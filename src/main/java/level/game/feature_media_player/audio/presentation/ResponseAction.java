/*
 * Click handler for an ActivityResponse. Unless the action is disabled, it passes the response to
 * onActive when isActive is true and to onInactive otherwise.
 */
package level.game.feature_media_player.audio.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ResponseAction implements Function0 {
    public final boolean isDisabled;
    public final boolean isActive;
    public final Function1 onActive;
    public final ActivityResponse response;
    public final Function1 onInactive;

    public ResponseAction(boolean isDisabled, boolean isActive, Function1 onActive, ActivityResponse response, Function1 onInactive) {
        this.isDisabled = isDisabled;
        this.isActive = isActive;
        this.onActive = onActive;
        this.response = response;
        this.onInactive = onInactive;
    }

    @Override
    public final Object invoke() {
        ActivityResponse response = this.response;
        // A disabled action ignores isActive and calls neither callback.
        if (!this.isDisabled) {
            // isActive was captured at construction, so it picks the callback for the state when
            // the action was built. For example, if isActive is true, the response goes to
            // onActive.
            if (this.isActive) {
                this.onActive.invoke(response);
            } else {
                this.onInactive.invoke(response);
            }
        }
        return Unit.INSTANCE;
    }
}
