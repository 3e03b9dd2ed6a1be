/*
 * Registers StreakWidgetWorker_AssistedFactory in a multibound map of worker factories, keyed by a
 * string.
 */
package level.game.feature_streak_widget.data;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface StreakWidgetWorker_HiltModule {
    @Binds
    @IntoMap
    @StringKey("level.game.feature_streak_widget.data.StreakWidgetWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(StreakWidgetWorker_AssistedFactory streakWidgetWorker_AssistedFactory);
}
