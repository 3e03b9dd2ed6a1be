/*
 * Packs one of many deferred SDK calls into a single no-argument Kotlin function object. The
 * constructor captures a selector and two argument values, and invoke later casts both values to
 * the types that selector expects, forwards them to a static method and returns its result.
 * Nothing is shared between instances and each keeps its values for its whole life, so the same
 * object can be invoked more than once with the same inputs. The caller must pair each selector
 * with arguments of matching runtime types, because a mismatch only surfaces as a
 * ClassCastException when invoke runs, not at construction.
 */
package app.campaign;

import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.moengage.core.Properties;
import com.moengage.core.internal.ComplianceHelper;
import com.moengage.core.internal.DeviceIdHandler;
import com.moengage.core.internal.initialisation.EnvironmentHandler;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.core.internal.user.registration.UserRegistrationHandler;
import com.moengage.core.internal.utils.CoreUtility;
import com.moengage.core.internal.utils.CoreUtils;
import com.moengage.core.listeners.UserRegistrationListener;
import com.moengage.core.model.SdkState;
import com.moengage.core.model.environment.MoEngageEnvironment;
import com.moengage.core.model.user.registration.RegistrationData;
import com.moengage.core.model.user.registration.RegistrationType;
import com.moengage.geofence.internal.GeofenceController;
import com.moengage.geofence.internal.GeofenceModuleManager;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.internal.BigPictureNotificationBuilder;
import com.moengage.pushbase.internal.ImageHelper;
import com.moengage.pushbase.internal.MoEPushWorker;
import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo;
import com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ServiceCallDispatcher implements Function0 {

    /**
     * Passed as the first argument of the selected call; its expected type varies per selector,
     * for example a manager, a handler, a listener, a Context or a String.
     */
    public final Object first;
    /**
     * Passed as the second argument; like first, it is only typed when invoke casts it.
     */
    public final Object second;
    /**
     * Selects the branch in invoke; 0 to 20 each have their own case and every other value,
     * negative ones included, falls to the MoEPushWorker branch.
     */
    public final int kind;

    /**
     * Takes the selector first, then the two values in the order the target call receives them;
     * for example new ServiceCallDispatcher(14, handler, "abc") makes invoke call
     * DeviceIdHandler.e(handler, "abc").
     */
    public ServiceCallDispatcher(int type, Object arg1, Object arg2) {
        this.kind = type;
        this.first = arg1;
        this.second = arg2;
    }

    // Runs the deferred call selected by kind with the two captured values.
    @Override
    public final Object invoke() {
        // Each case casts the values immediately before its call, so a wrong pairing fails here
        // with a ClassCastException, while a null value passes the cast and is handed on as it is.
        switch (kind) {
            case 0: {
                ModuleCacheManager mgr = (ModuleCacheManager) first;
                CampaignPathInfo path = (CampaignPathInfo) second;
                return ModuleCacheManager.f(mgr, path);
            }
            case 1: {
                EnvironmentHandler handler = (EnvironmentHandler) first;
                SdkInstance sdk = (SdkInstance) second;
                return EnvironmentHandler.g(handler, sdk);
            }
            case 2: {
                EnvironmentHandler handler = (EnvironmentHandler) first;
                MoEngageEnvironment env = (MoEngageEnvironment) second;
                return EnvironmentHandler.d(handler, env);
            }
            case 3: {
                TriggerEvaluatorRepository repository = (TriggerEvaluatorRepository) first;
                CampaignPathInfo path = (CampaignPathInfo) second;
                return TriggerEvaluatorRepository.e(repository, path);
            }
            case 4: {
                TriggerEvaluatorRepository repository = (TriggerEvaluatorRepository) first;
                CampaignModule module = (CampaignModule) second;
                return TriggerEvaluatorRepository.c(repository, module);
            }
            case 5: {
                TriggerEvaluatorRepository repository = (TriggerEvaluatorRepository) first;
                ArrayList statsList = (ArrayList) second;
                return TriggerEvaluatorRepository.b(repository, statsList);
            }
            case 6: {
                UserRegistrationHandler handler = (UserRegistrationHandler) first;
                RegistrationType regType = (RegistrationType) second;
                return UserRegistrationHandler.P(handler, regType);
            }
            // Unlike the neighbouring cases, the first value is a listener rather than the
            // handler, yet the call still goes to a static method of UserRegistrationHandler.
            case 7: {
                UserRegistrationListener listener = (UserRegistrationListener) first;
                RegistrationData regData = (RegistrationData) second;
                return UserRegistrationHandler.w(listener, regData);
            }
            case 8: {
                Properties props = (Properties) first;
                String key = (String) second;
                return Properties.a(props, key);
            }
            case 9: {
                CoreUtility util = (CoreUtility) first;
                String[] targets = (String[]) second;
                return CoreUtility.a(util, targets);
            }
            // Here the String comes first and the JSONObject second, matching the argument order
            // of the target.
            case 10: {
                String str = (String) first;
                JSONObject json = (JSONObject) second;
                return CoreUtils.y(str, json);
            }
            case 11: {
                MoEPushHelper helper = (MoEPushHelper) first;
                Map data = (Map) second;
                return MoEPushHelper.h(helper, data);
            }
            // The Context is the first value and the ComplianceHelper the second, the reverse of
            // the order case 13 uses.
            case 12: {
                Context ctx = (Context) first;
                ComplianceHelper compliance = (ComplianceHelper) second;
                return ComplianceHelper.h(ctx, compliance);
            }
            case 13: {
                ComplianceHelper compliance = (ComplianceHelper) first;
                SdkState state = (SdkState) second;
                return ComplianceHelper.c(compliance, state);
            }
            case 14: {
                DeviceIdHandler handler = (DeviceIdHandler) first;
                String deviceId = (String) second;
                return DeviceIdHandler.e(handler, deviceId);
            }
            case 15: {
                GeofenceController controller = (GeofenceController) first;
                Exception exception = (Exception) second;
                return GeofenceController.B(controller, exception);
            }
            case 16: {
                GeofenceController controller = (GeofenceController) first;
                Geofence fence = (Geofence) second;
                return GeofenceController.k(controller, fence);
            }
            case 17: {
                GeofenceController controller = (GeofenceController) first;
                List ids = (List) second;
                return GeofenceController.q(controller, ids);
            }
            case 18: {
                GeofenceModuleManager manager = (GeofenceModuleManager) first;
                GeofencingEvent event = (GeofencingEvent) second;
                return GeofenceModuleManager.d(manager, event);
            }
            case 19: {
                BigPictureNotificationBuilder builder = (BigPictureNotificationBuilder) first;
                Throwable error = (Throwable) second;
                return BigPictureNotificationBuilder.l(builder, error);
            }
            case 20: {
                ImageHelper helper = (ImageHelper) first;
                String url = (String) second;
                return ImageHelper.a(helper, url);
            }
            // Reached for kind 21 and for any value outside 0 to 20, so an unexpected selector
            // lands here and then fails unless first is a MoEPushWorker.
            default: {
                MoEPushWorker worker = (MoEPushWorker) first;
                String campaignId = (String) second;
                return MoEPushWorker.a(worker, campaignId);
            }
        }
    }
}
