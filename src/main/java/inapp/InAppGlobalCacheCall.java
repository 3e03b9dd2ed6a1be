/*
 * Captures a string and an InAppConfigMeta so one of two static InAppGlobalCache methods can run
 * later through Function0, with no cache instance held.
 */
package inapp;

import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta;
import com.moengage.inapp.internal.repository.InAppGlobalCache;

import kotlin.jvm.functions.Function0;

public final class InAppGlobalCacheCall implements Function0 {
    public final int kind;
    public final String tag;
    public final InAppConfigMeta meta;
    public InAppGlobalCacheCall(String tag, InAppConfigMeta meta, int i) {
        this.kind = i;
        this.tag = tag;
        this.meta = meta;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppGlobalCache.c(this.tag, this.meta);
            // Only kind 0 reaches c; any other value runs a.
            default:
                return InAppGlobalCache.a(this.tag, this.meta);
        }
    }
}
