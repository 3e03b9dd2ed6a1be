/*
 * Packs a deletion listener and its result data as a Runnable, so the pair can be handed to
 * anything that runs Runnables. The mode set at construction decides which of two static
 * UserDeletionHandler methods receives them when run is called.
 */
package userdeletion.callbacks;

import com.moengage.core.internal.user.deletion.UserDeletionHandler;
import com.moengage.core.listeners.UserDeletionListener;
import com.moengage.core.model.user.deletion.UserDeletionData;

public final class UserDeletionRunnable implements Runnable {
    public final int mode;
    public final UserDeletionListener $userDeletionListener;
    public final UserDeletionData $data;

    public UserDeletionRunnable(UserDeletionListener userDeletionListener, UserDeletionData userDeletionData, int mode) {
        this.mode = mode;
        this.$userDeletionListener = userDeletionListener;
        this.$data = userDeletionData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 has its own case; every other mode, such as 1, takes the default call. run
        // returns nothing, so any outcome comes only from what the called method does.
        switch (this.mode) {
            case 0:
                UserDeletionHandler.c(this.$userDeletionListener, this.$data);
                return;
            default:
                UserDeletionHandler.j(this.$userDeletionListener, this.$data);
                return;
        }
    }
}
