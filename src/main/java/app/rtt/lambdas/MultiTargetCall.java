/*
 * Bundles a target and two arguments, all typed Object, with a selector into a Kotlin Function0.
 * invoke() casts them to the parameter types of the chosen branch and calls one of eleven static
 * methods on repositories, trigger-evaluation classes, Properties, a push memory cache or a
 * notification handler. The casts happen only at invoke time, so values that do not match the
 * selected branch fail with a ClassCastException then, not at construction. Null values pass the
 * casts unchanged.
 */
package app.rtt.lambdas;

import android.content.Context;
import android.graphics.Bitmap;

import com.moengage.cards.core.internal.repository.CardRepository;
import com.moengage.cards.core.model.enums.SyncType;
import com.moengage.core.Properties;
import com.moengage.core.internal.model.Event;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;
import com.moengage.pushbase.internal.MemoryCache;
import com.moengage.pushbase.internal.NotificationHandler;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.rtt.internal.model.TriggerCampaign;
import com.moengage.rtt.internal.repository.RttRepository;
import com.moengage.trigger.evaluator.internal.CampaignHandler;
import com.moengage.trigger.evaluator.internal.CampaignPathManager;
import com.moengage.trigger.evaluator.internal.Evaluator;
import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo;
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several two-argument callbacks on different targets, chosen by selector.
public final class MultiTargetCall implements Function0 {
    /**
     * Usually the instance whose class owns the called method, but for selector 1 it is a String.
     * In the default branch it is the second argument, not the first.
     */
    public final Object target;
    public final int SELECTOR;
    public final Object arg2;
    public final Object arg3;

    public MultiTargetCall(Object target, int selector, Object arg2, Object arg3) {
        SELECTOR = selector;
        this.target = target;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (SELECTOR) {
            case 0:
                // Example: new MultiTargetCall(repo, 0, campaign, json).invoke() casts and calls
                // RttRepository.a(repo, campaign, json), returning its result.
                return RttRepository.a((RttRepository) this.target, (TriggerCampaign) this.arg2, (JSONObject) this.arg3);
            case 1:
                return TestInAppEventHelper.d((String) this.target, (String) this.arg2, (List) this.arg3);
            case 2:
                return CardRepository.e((CardRepository) this.target, (SyncType) this.arg2, (JsonObject) this.arg3);
            case 3:
                return CampaignHandler.q((CampaignHandler) this.target, (CampaignPathInfo) this.arg2, (EvaluationTriggerPoint) this.arg3);
            case 4:
                return CampaignHandler.E((CampaignHandler) this.target, (String) this.arg2, (EvaluationTriggerPoint) this.arg3);
            case 5:
                return CampaignPathManager.j((CampaignPathManager) this.target, (JSONArray) this.arg2, (String) this.arg3);
            case 6:
                return Evaluator.d((Evaluator) this.target, (EvaluationTriggerPoint) this.arg2, (CampaignPathInfo) this.arg3);
            case 7:
                return ModuleCacheManager.h((ModuleCacheManager) this.target, (CampaignModule) this.arg2, (Event) this.arg3);
            case 8:
                // Here arg3 is passed on without a cast, so any object type is accepted.
                return Properties.b((Properties) this.target, (String) this.arg2, this.arg3);
            case 9:
                return MemoryCache.c((MemoryCache) this.target, (String) this.arg2, (Bitmap) this.arg3);
            default:
                {
                    // The argument order differs from the other branches: the Context taken from
                    // arg2 comes first and the handler from target second. Selectors 10 and above,
                    // and negatives, all reach this branch.
                    NotificationHandler handler = (NotificationHandler) this.target;
                    return NotificationHandler.G((Context) this.arg2, handler, (NotificationPayload) this.arg3);
                }
        }
    }
}
