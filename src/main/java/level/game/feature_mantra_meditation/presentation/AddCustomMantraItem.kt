/*
 * Wraps the custom-mantra recording row as a plain three-argument function that a lazy list can
 * call as an item body. The constructor captures every value the row needs, and invoke forwards
 * the item scope, composer and change flags to a stored composable lambda that renders
 * AudioRecordingSection.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.level_core.data.EventHelper

class AddCustomMantraItem(
    val showExample: Boolean,
    val eventHelper: EventHelper,
    val onAddMantra: () -> Unit,
    val onEdit: (Boolean?) -> Unit,
    val isEditing: Boolean,
    val audioMeta: AudioMeta?,
    val onSave: () -> Unit,
    val index: Int,
    val onCancel: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * A null audioMeta is replaced by a default-constructed AudioMeta, so AudioRecordingSection
     * never receives null.
     */
    private val body: @Composable LazyItemScope.() -> Unit = {
            // AddCustomMantra is AudioRecordingSection (same nine parameters in the same order).
            AudioRecordingSection(
                showExample,
                eventHelper,
                onAddMantra,
                onEdit,
                isEditing,
                audioMeta ?: AudioMeta(),
                onSave,
                index,
                onCancel
            )
    }
    /**
     * The cast lets invoke pass an explicit composer and change flags to the lambda. It throws
     * ClassCastException if the runtime object is not a ComposableLambda.
     */
    private val content = body as ComposableLambda

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed)
    }
}
