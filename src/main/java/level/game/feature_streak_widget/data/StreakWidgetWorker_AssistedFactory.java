/*
 * Declares the assisted factory that builds a StreakWidgetWorker from the Context and
 * WorkerParameters supplied at creation time.
 */
package level.game.feature_streak_widget.data;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StreakWidgetWorker_AssistedFactory extends WorkerAssistedFactory<StreakWidgetWorker> {

    /**
     * Both arguments come from the caller rather than from the dependency graph.
     */
    @Override // androidx.hilt.work.WorkerAssistedFactory
    StreakWidgetWorker create(Context context, WorkerParameters workerParameters);
}
