/*
 * Implements Runnable rather than Function0, so it fits executor and thread APIs and produces no
 * result. run() passes the handler, an Android Context and an Attribute to one of three static
 * DataTrackingHandler methods.
 */
package app.analytics.thunks;

import android.content.Context;

import com.moengage.core.internal.data.DataTrackingHandler;
import com.moengage.core.internal.model.Attribute;

public final class DataTrackingTask implements Runnable {
    public final int opcode;
    public final DataTrackingHandler handler;
    public final Context context;
    public final Attribute attribute;

    public DataTrackingTask(DataTrackingHandler handler, Context context, Attribute attribute, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.context = context;
        this.attribute = attribute;
    }

    @Override
    public final void run() {
        // Opcode 0 calls k, 1 calls b, and any other value calls n. Whatever the chosen method
        // returns is not kept.
        switch (opcode) {
            case 0:
                DataTrackingHandler.k(handler, context, attribute);
                break;
            case 1:
                DataTrackingHandler.b(handler, context, attribute);
                break;
            default:
                DataTrackingHandler.n(handler, context, attribute);
                break;
        }
    }
}
