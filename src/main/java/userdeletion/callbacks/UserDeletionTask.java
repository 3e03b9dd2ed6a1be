/*
 * Defers one of nine static UserDeletionHandler calls behind a Function0, each taking the handler
 * as its sole argument. The mode chosen at construction selects the call, and invoke returns that
 * call's result unchanged.
 */
package userdeletion.callbacks;

import com.moengage.core.internal.user.deletion.UserDeletionHandler;

import kotlin.jvm.functions.Function0;

public final class UserDeletionTask implements Function0 {
    /**
     * Values 0 to 7 map to the named cases. Any other value, for example 8 or -1, runs the default
     * call, so an out-of-range mode never throws here.
     */
    public final int mode;
    public final UserDeletionHandler this$0;

    public UserDeletionTask(UserDeletionHandler userDeletionHandler, int mode) {
        this.mode = mode;
        this.this$0 = userDeletionHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UserDeletionHandler.k(this.this$0);
            case 1:
                return UserDeletionHandler.i(this.this$0);
            case 2:
                return UserDeletionHandler.f(this.this$0);
            case 3:
                return UserDeletionHandler.l(this.this$0);
            case 4:
                return UserDeletionHandler.a(this.this$0);
            case 5:
                return UserDeletionHandler.b(this.this$0);
            case 6:
                return UserDeletionHandler.m(this.this$0);
            case 7:
                return UserDeletionHandler.d(this.this$0);
            default:
                return UserDeletionHandler.h(this.this$0);
        }
    }
}
