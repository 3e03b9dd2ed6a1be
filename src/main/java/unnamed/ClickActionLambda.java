/*
 * Bundles UI and SDK click or callback actions into one no-argument Kotlin function object holding
 * two captured values, a boolean flag and a selector. When invoked, the selector picks a branch
 * that casts the two values to the types it expects. The branch then either forwards them with the
 * flag to a library or screen method, or uses the flag to choose between two local actions such as
 * showing a menu or running a callback. Most branches return Unit, branch 12 returns a float, and
 * the forwarding branches return whatever the target returns. The values are fixed at
 * construction, so repeated invocations repeat the same action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.moengage.cards.core.internal.CardSyncManager;
import com.moengage.cards.core.model.enums.SyncType;
import com.moengage.core.internal.ComplianceHelper;
import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint;
import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.executor.Job;
import com.moengage.core.internal.executor.TaskHandlerImpl;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.SdkStatus;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.engine.HtmlInAppViewEngine;
import com.moengage.inapp.model.enums.InAppPosition;
import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreenKt;
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;
import level.game.feature_post_activity.data.Statistics;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.RuntimePermissionHelper;
import level.game.utils.InAppUpdateHelper;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ClickActionLambda implements Function0 {
    /**
     * Cast in invoke to the receiver or callback each branch expects; its type depends entirely on
     * kind.
     */
    public final Object first;
    /**
     * Depending on the branch, this is either passed through to the target call or used to choose
     * between two local actions.
     */
    public final boolean flag;
    public final Object second;
    /**
     * Selects the branch; 0 to 17 have their own cases and every other value reaches the
     * ComplianceHelper branch.
     */
    public final int kind;

    /**
     * The three constructors store the same four values and differ only in where the boolean sits
     * in the parameter list, so callers can use whichever order fits; the selector is always the
     * last parameter.
     */
    public ClickActionLambda(Object arg1, boolean arg2, Object arg3, int arg4) {
        this.kind = arg4;
        this.first = arg1;
        this.flag = arg2;
        this.second = arg3;
    }

    public ClickActionLambda(Object arg1, Object arg3, boolean arg2, int arg4) {
        this.kind = arg4;
        this.first = arg1;
        this.second = arg3;
        this.flag = arg2;
    }

    public ClickActionLambda(boolean arg2, Object arg1, Object arg3, int arg4) {
        this.kind = arg4;
        this.flag = arg2;
        this.first = arg1;
        this.second = arg3;
    }

    // Runs the action selected by kind with the captured values and flag.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                InAppUpdateHelper helper = (InAppUpdateHelper) first;
                androidx.activity.compose.ManagedActivityResultLauncher launcher = (androidx.activity.compose.ManagedActivityResultLauncher) second;
                // The trailing 4 is the default-argument mask of the Kotlin $default method; it
                // has bit 2 set, so the third parameter takes its declared default and the false
                // passed in that slot is only a placeholder.
                InAppUpdateHelper.startUpdateFlow$default(helper, launcher, this.flag, false, 4);
                return Unit.INSTANCE;
            case 1:
                NavController.NavControllerNavigatorState state = (NavController.NavControllerNavigatorState) first;
                NavBackStackEntry entry = (NavBackStackEntry) second;
                return NavController.NavControllerNavigatorState.h(state, entry, this.flag);
            case 2:
                HtmlInAppViewEngine engine = (HtmlInAppViewEngine) first;
                View view = (View) second;
                return HtmlInAppViewEngine.s(engine, view, this.flag);
            case 3:
                InAppPosition position = (InAppPosition) first;
                String campaignId = (String) second;
                return InAppModuleManager.c(position, this.flag, campaignId);
            case 4:
                DeviceAttributeHandler attributeHandler = (DeviceAttributeHandler) first;
                Attribute attribute = (Attribute) second;
                return DeviceAttributeHandler.m(attributeHandler, attribute, this.flag);
            case 5:
                ReportsHandler reportsHandler = (ReportsHandler) first;
                ReportSyncTriggerPoint triggerPoint = (ReportSyncTriggerPoint) second;
                return ReportsHandler.a(reportsHandler, triggerPoint, this.flag);
            case 6:
                // Flag set opens the menu by writing true into the state, and flag clear runs the
                // profile callback instead, so exactly one of the two happens per click.
                Function0 toggleProfile = (Function0) first;
                MutableState showMenu = (MutableState) second;
                if (this.flag) {
                    showMenu.setValue(Boolean.TRUE);
                } else {
                    toggleProfile.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                Function1 eventHandler = (Function1) first;
                Function0 navigateBack = (Function0) second;
                int screenFlags = GiftPurchaseSuccessfulScreenKt.screenFlags;
                // When flag is clear the reset event is sent first; navigateBack runs in both
                // cases, after any reset.
                if (!this.flag) {
                    eventHandler.invoke(GiftSubscriptionEvents.ResetState.INSTANCE);
                }
                navigateBack.invoke();
                return Unit.INSTANCE;
            case 8:
                String subscriptionText = (String) first;
                Function0 onNavigateToHomeScreen = (Function0) second;
                // Navigation happens only when flag is set and the string StringsKt.o0 returns for
                // the text is non-empty; because && short-circuits, o0 is not called when flag is
                // clear.
                if (this.flag && StringsKt.o0(subscriptionText).toString().length() > 0) {
                    onNavigateToHomeScreen.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                androidx.compose.ui.platform.SoftwareKeyboardController controller = (androidx.compose.ui.platform.SoftwareKeyboardController) first;
                Function0 onFriendNameEntered = (Function0) second;
                if (this.flag) {
                    // The controller may be null, in which case only the callback runs; when flag
                    // is clear nothing happens at all.
                    if (controller != null) {
                        controller.a();
                    }
                    onFriendNameEntered.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                Statistics statistics = (Statistics) first;
                Function1 onShareAction = (Function1) second;
                // The index computed from this range and Random.a selects the template: 0 and 1
                // have their own text and any other value uses the third.
                IntRange shareMessageRange = new IntRange(0, 2, 1);
                int shareMessageIndex = RangesKt.h(Random.a, shareMessageRange);
                Integer leagueRankBoxed = statistics.getLeagueRank();
                // A missing rank or streak counts as 0 and a missing league name as an empty
                // string, so the messages never contain the text null.
                int leagueRank = (leagueRankBoxed != null) ? leagueRankBoxed.intValue() : 0;
                Integer userStreakBoxed = statistics.getUserStreak();
                int userStreak = (userStreakBoxed != null) ? userStreakBoxed.intValue() : 0;
                String leagueNameStr = statistics.getLeagueName();
                if (leagueNameStr == null) {
                    leagueNameStr = "";
                }
                String shareMessage;
                // With flag set the messages include rank and league; with it clear they mention
                // only progress or the streak. For example, flag set, index 1, streak 1, rank 3
                // and league Gold give "Just hit 1 day of meditation! Currently ranked 3", then
                // the ordinalSuffix result, then " in Gold league." Any streak other than exactly
                // 1 produces "days".
                if (this.flag) {
                    if (shareMessageIndex == 0) {
                        String rankStr = PostActivityScreenKt.ordinalSuffix(leagueRank);
                        shareMessage = "I'm currently ranked " + leagueRank + rankStr +
                                " in " + leagueNameStr +
                                " league! \uD83C\uDF89 Join me on this journey to the top! #LevelUp";
                    } else if (shareMessageIndex == 1) {
                        String daySuffix = userStreak == 1 ? "day" : "days";
                        String rankStr = PostActivityScreenKt.ordinalSuffix(leagueRank);
                        shareMessage = "Just hit " + userStreak + " " + daySuffix +
                                " of meditation! Currently ranked " + leagueRank + rankStr +
                                " in " + leagueNameStr +
                                " league. Let's meditate together! \ud83e\uddd8\u200d\u2642\ufe0f";
                    } else {
                        String rankStr = PostActivityScreenKt.ordinalSuffix(leagueRank);
                        String daySuffix = userStreak == 1 ? "day" : "days";
                        shareMessage = "Level up your meditation game! I'm in the top " +
                                leagueRank + rankStr + " of " + leagueNameStr +
                                " league. Can you beat my streak of " + userStreak + " " +
                                daySuffix + "? #Mindfulness";
                    }
                } else {
                    if (shareMessageIndex == 0) {
                        shareMessage = "I'm making progress on my meditation journey! \uD83C\uDF89 Join me on this journey to the top! #LevelUp";
                    } else if (shareMessageIndex == 1) {
                        String daySuffix = userStreak == 1 ? "day" : "days";
                        shareMessage = "Just hit " + userStreak + " " + daySuffix +
                                " of meditation! Let's meditate together! \ud83e\uddd8\u200d\u2642\ufe0f";
                    } else {
                        String daySuffix = userStreak == 1 ? "day" : "days";
                        shareMessage = "Level up your meditation game! Can you beat my streak of " +
                                userStreak + " " + daySuffix + "? #Mindfulness";
                    }
                }
                // The finished text goes to the share callback; this branch does not open any
                // share UI itself.
                onShareAction.invoke(shareMessage);
                return Unit.INSTANCE;

            case 11:
                Function0 onDismiss = (Function0) first;
                MutableIntState selectedIndex = (MutableIntState) second;
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                // Flag set passes 0 to selectedIndex.h; flag clear runs onDismiss instead.
                if (this.flag) {
                    selectedIndex.h(0);
                } else {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;

            case 12:
                State animatedProgressState = (State) first;
                // second must be a MutableFloatState because of this cast, even on the flag-set
                // path that never reads it.
                FloatState progressState = (MutableFloatState) second;
                // Returns a boxed Float rather than Unit: flag set reads the animated state, which
                // must hold a Number, and flag clear returns progressState.a().
                if (this.flag) {
                    float target = ((Number) animatedProgressState.getValue()).floatValue();
                    return target;
                } else {
                    return progressState.a();
                }

            case 13:
                RuntimePermissionHelper permissionHelper = (RuntimePermissionHelper) first;
                Context context = (Context) second;
                // Flag set asks for the permissions again; flag clear opens the system app-details
                // screen for this app, addressed by the URI package:<package name> built from the
                // context's package name.
                if (this.flag) {
                    permissionHelper.requestPermissions();
                } else {
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
                    settingsIntent.setData(packageUri);
                    context.startActivity(settingsIntent);
                }
                return Unit.INSTANCE;

            case 14:
                // Cases 14 to 17 and the default all forward both values and the flag to a static
                // method and return its result unchanged.
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) first;
                Settings peerSettings = (Settings) second;
                return Http2Connection.ReaderRunnable.g(readerRunnable, this.flag, peerSettings);

            case 15:
                TaskHandlerImpl taskHandler = (TaskHandlerImpl) first;
                Job job = (Job) second;
                return TaskHandlerImpl.a(taskHandler, job, this.flag);

            case 16:
                CardSyncManager cardSyncManager = (CardSyncManager) first;
                SyncType syncType = (SyncType) second;
                return CardSyncManager.e(cardSyncManager, syncType, this.flag);

            case 17:
                ModuleCacheManager cacheManager = (ModuleCacheManager) first;
                CampaignModule campaignModule = (CampaignModule) second;
                return ModuleCacheManager.i(cacheManager, campaignModule, this.flag);

            // Any kind outside 0 to 17 arrives here, including negative values.
            default:
                ComplianceHelper complianceHelper = (ComplianceHelper) first;
                SdkStatus sdkStatus = (SdkStatus) second;
                return ComplianceHelper.p(complianceHelper, sdkStatus, this.flag);
        }
    }
}
