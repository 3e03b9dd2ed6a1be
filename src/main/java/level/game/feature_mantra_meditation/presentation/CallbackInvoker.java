/*
 * Adapts a no-argument callback to Function0 and returns Unit after calling it. invoke branches on
 * the stored variant, but every case from 0 to 28 and the default call the wrapped callback
 * exactly once and return Unit.INSTANCE. The only difference is that cases 7 to 11 first read
 * LevelPlayerScreenKt.ScreenPadding into a local, so the variant does not change what the caller
 * observes from the callback.
 */
package level.game.feature_mantra_meditation.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;

// Every variant runs the wrapped callback.
public final class CallbackInvoker implements Function0 {
    /**
     * Selects a switch case. Any int is accepted, and values outside 0 to 28, negatives included,
     * go to the default branch.
     */
    public final int variant;
    /**
     * Called on every invoke with no arguments; its own return value is dropped and Unit.INSTANCE
     * is returned instead. A null callback fails with NullPointerException on the first invoke,
     * not at construction.
     */
    public final Function0 callback;

    /**
     * Stores both values without checking them, so a bad callback surfaces only when invoke runs.
     */
    public CallbackInvoker(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both fields are read into locals once, and each case returns from inside its own block,
        // so no path falls through into another case.
        int variant = this.variant;
        Function0 callback = this.callback;
        // Example: variant 3 runs case 3, calls the callback once and returns Unit; variant 40
        // reaches the default branch and does the same.
        switch (variant) {
            case 0:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Cases 7 through 11 read LevelPlayerScreenKt.ScreenPadding first. The
                    // callback call and the returned value match every other case.
                    float screenPadding = LevelPlayerScreenKt.ScreenPadding;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    float screenPadding = LevelPlayerScreenKt.ScreenPadding;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    float screenPadding = LevelPlayerScreenKt.ScreenPadding;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    float screenPadding = LevelPlayerScreenKt.ScreenPadding;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    float screenPadding = LevelPlayerScreenKt.ScreenPadding;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            // Reached for any variant without its own case, such as 29 or -1, and behaves like
            // case 0.
            default:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
