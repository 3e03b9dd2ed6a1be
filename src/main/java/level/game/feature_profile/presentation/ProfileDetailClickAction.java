/*
 * Handles two profile-screen clicks, picked by the constructor used: one counts taps on the
 * profile detail and acts at set counts, the other checks the delete-account form and then deletes
 * or asks for confirmation. Both constructors fill the same four Object fields with different
 * types, and invoke casts them back by kind.
 */
package level.game.feature_profile.presentation;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_post_activity.presentation.DefaultStateProvider;
import level.game.feature_profile.events.ProfileEvents;
import level.game.feature_profile.events.ProfileState;
import level.game.level_core.components.LevelContext;
import level.game.level_core.constants.Screens;

public final class ProfileDetailClickAction implements Function0 {
    // 0 counts clicks on the profile detail, 1 confirms account deletion
    public final int kind;
    public final Function1 onEvent;
    /**
     * For kind 0, host, subject, holder and extra are a CoroutineScope, a navigation handler, a
     * click counter and a list state; for kind 1 they are a LevelContext, a ProfileState, a
     * Context and a callback.
     */
    public final Object host;
    public final Object subject;
    public final Object holder;
    public final Object extra;

    public ProfileDetailClickAction(Function1 onEvent, CoroutineScope host, Function1 subject, MutableIntState holder, LazyListState extra) {
        this.kind = 0;
        this.onEvent = onEvent;
        this.host = host;
        this.subject = subject;
        this.holder = holder;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.host;
                Function1 onNavigate = (Function1) this.subject;
                MutableIntState clickCount = (MutableIntState) this.holder;
                LazyListState lazyListState = (LazyListState) this.extra;
                // The count is raised before the checks, so the third, fifth and sixth taps
                // trigger the three branches; taps 1, 2 and 4, and every tap from the seventh on,
                // match none of them and only bump the count.
                clickCount.setIntValue(clickCount.getIntValue() + 1);
                if (clickCount.getIntValue() == 3) {
                    this.onEvent.invoke(new ProfileEvents.ProfileTabChange(1));
                } else if (clickCount.getIntValue() == 5) {
                    BuildersKt.c(coroutineScope, null, null, new ProfileDetailScreenKt$ProfileDetailScreen$3$2$1$1$1$1$1$1(lazyListState, null), 3);
                } else if (clickCount.getIntValue() == 6) {
                    onNavigate.invoke(new Screens.StreakAndLeagueScreen(false, false, false));
                }
                return Unit.INSTANCE;
            default:
                ProfileState profileState = (ProfileState) this.subject;
                LevelContext levelContext = (LevelContext) this.host;
                Context context = (Context) this.holder;
                Function0 callback = (Function0) this.extra;
                // An empty reason goes to the toast below; a null one would throw from length().
                if (profileState.selectedReason.length() > 0) {
                    // Delete is sent straight away only when the subscription dialog state holds
                    // false and the state has no recorded subscription; otherwise the profile
                    // dialog is shown with a DownloadCallbackFactory built from the same state,
                    // callback and context.
                    if (!(Boolean) ((SnapshotMutableStateImpl) levelContext.showSubscriptionDialog).getValue() && !profileState.hasRazorpaySubscription) {
                        this.onEvent.invoke(new ProfileEvents.DeleteAccount(context));
                    } else {
                        levelContext.showProfileDialog(true, new DownloadCallbackFactory(profileState, 1, callback, context), new DefaultStateProvider(11));
                    }
                } else {
                    // String resource shown when no reason has been selected
                    Toast.makeText(context, context.getString(2132018440), 0).show();
                }
                return Unit.INSTANCE;
        }
    }

    public ProfileDetailClickAction(ProfileState subject, LevelContext host, Function1 onEvent, Context holder, Function0 extra) {
        this.kind = 1;
        this.subject = subject;
        this.host = host;
        this.onEvent = onEvent;
        this.holder = holder;
        this.extra = extra;
    }
}
