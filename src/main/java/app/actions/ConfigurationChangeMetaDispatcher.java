/*
 * Binds a ConfigurationChangeHandler and an InAppConfigMeta so that a static call taking both can
 * run later through invoke().
 */
package app.actions;

import com.moengage.inapp.internal.ConfigurationChangeHandler;
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta;

import kotlin.jvm.functions.Function0;

public final class ConfigurationChangeMetaDispatcher implements Function0 {
    public final int opcode;
    public final ConfigurationChangeHandler handler;
    public final InAppConfigMeta meta;

    public ConfigurationChangeMetaDispatcher(ConfigurationChangeHandler handler, InAppConfigMeta meta, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.meta = meta;
    }

    @Override
    public final Object invoke() {
        // The default label sits between the cases, but Java matches labels by value, not by
        // position. So 0 calls n, 1 calls h, and every other value calls d.
        switch (opcode) {
            case 1:
                return ConfigurationChangeHandler.h(handler, meta);
            default:
                return ConfigurationChangeHandler.d(handler, meta);
            case 0:
                return ConfigurationChangeHandler.n(handler, meta);
        }
    }
}
