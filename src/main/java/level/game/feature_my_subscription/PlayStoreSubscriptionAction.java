/*
 * Zero-argument callback with two behaviours keyed by variant. Variants 0 and 2 open the Play
 * Store subscriptions page in whatever app resolves a VIEW intent for it. Variant 1 and any other
 * value show a long toast saying the subscription was cancelled.
 */
package level.game.feature_my_subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayStoreSubscriptionAction implements Function0 {
    public final int variant;
    public final Context context;

    public PlayStoreSubscriptionAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                Context context = this.context;
                // resolveActivity returns null when no installed app handles the URI, and the
                // check then skips startActivity, which would otherwise throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The literal 1 is the Toast.LENGTH_LONG duration.
                Toast.makeText(this.context, "Your subscription has been cancelled.", 1).show();
                return Unit.INSTANCE;
            case 2: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                Context context = this.context;
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            default:
                Toast.makeText(this.context, "Your subscription has been cancelled.", 1).show();
                return Unit.INSTANCE;
        }
    }
}
