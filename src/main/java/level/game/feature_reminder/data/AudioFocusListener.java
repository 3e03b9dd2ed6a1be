/*
 * Forwards each audio focus change code unchanged to the static
 * ReminderAlarmManagerImpl.handleAudioFocusChange and keeps no state.
 */
package level.game.feature_reminder.data;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        ReminderAlarmManagerImpl.handleAudioFocusChange(i);
    }
}
