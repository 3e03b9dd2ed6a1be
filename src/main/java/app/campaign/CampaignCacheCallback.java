/*
 * Defers a cache-manager call on one campaign module with a timestamp map, so it can run later as
 * a no-argument Kotlin function. The stored item count picks which static ModuleCacheManager entry
 * point receives the three captured values.
 */
package app.campaign;

import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CampaignCacheCallback implements Function0 {

    public final ModuleCacheManager cacheManager;
    public final CampaignModule campaignModule;
    public final Map timestamps;
    public final int itemCount;

    public CampaignCacheCallback(ModuleCacheManager cacheManager, CampaignModule campaignModule, Map timestamps, int itemCount) {

        this.cacheManager = cacheManager;
        this.campaignModule = campaignModule;
        this.timestamps = timestamps;
        this.itemCount = itemCount;
    }


    @Override
    public final Object invoke() {
        // Zero selects e; any other count, including a negative one, selects a.
        if (itemCount == 0) {
            return ModuleCacheManager.e(this.cacheManager, this.campaignModule, this.timestamps);
        } else {
            return ModuleCacheManager.a(this.cacheManager, this.campaignModule, this.timestamps);
        }
    }
}
