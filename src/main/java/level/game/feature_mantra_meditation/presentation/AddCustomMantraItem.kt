package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.level_core.data.EventHelper

/**
 * Lazy-list item that hands every field to AddCustomMantra unchanged, in the same order.
 */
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
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Only eventHelper's stability flags, shifted left by 3 bits, are passed on as change
            // information.
            val stableFlags = EventHelper.`$stable` shl 3
            AddCustomMantraKt.AddCustomMantra(
                showExample,
                eventHelper,
                onAddMantra,
                onEdit,
                isEditing,
                audioMeta,
                onSave,
                index,
                onCancel,
                composer,
                stableFlags
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
