/*
 * Shows a prompt through LevelContext only when enabled is true. Each mode wraps the context in a
 * ContextAction with its own code and makes the prompt visible with that action. When enabled is
 * false, invoke does nothing in every mode.
 */
package level.game.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

public final class SessionEventAction implements Function0 {

    public final int mode;

    public final boolean enabled;

    public final LevelContext levelContext;

    public final Context context;

    public SessionEventAction(boolean enabled, LevelContext levelContext, Context context, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.levelContext = levelContext;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Modes map to codes one to one: 0 uses 7, 1 uses 8, 2 uses 9, and every other mode, for
        // example 5 or -1, uses 10.
        switch (this.mode) {
            case 0:
                if (this.enabled) {
                    com.google.firebase.sessions.ContextAction action = new com.google.firebase.sessions.ContextAction(this.context, 7);
                    // The trailing 4 is the default-argument mask for setPromptVisible$default,
                    // leaving its third parameter at its default value.
                    LevelContext.setPromptVisible$default(this.levelContext, true, action, 4);
                    break;
                }
                break;
            case 1:
                if (this.enabled) {
                    com.google.firebase.sessions.ContextAction action = new com.google.firebase.sessions.ContextAction(this.context, 8);
                    LevelContext.setPromptVisible$default(this.levelContext, true, action, 4);
                    break;
                }
                break;
            case 2:
                if (this.enabled) {
                    com.google.firebase.sessions.ContextAction action = new com.google.firebase.sessions.ContextAction(this.context, 9);
                    LevelContext.setPromptVisible$default(this.levelContext, true, action, 4);
                    break;
                }
                break;
            default:
                if (this.enabled) {
                    com.google.firebase.sessions.ContextAction action = new com.google.firebase.sessions.ContextAction(this.context, 10);
                    LevelContext.setPromptVisible$default(this.levelContext, true, action, 4);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
