package level.game.feature_mantra_meditation.presentation

import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats

/**
 * Immutable snapshot of the mantra screens. mantraData and mantraStats may be null; the
 * example-audio handler treats a missing list or entry as unavailable.
 */
data class MantraScreenState(
    val selectedBead: Int,
    val repeatCount: Int,
    val chantMeditation: Boolean,
    val isLoading: Boolean,
    val mantraData: List<MantraData>?,
    val mantraStats: MantraStats?,
    val exampleAudioPlaying: Boolean,
    val isRecording: Boolean,
    val audioMeta: AudioMeta,
    val customMantraUri: String,
    val mantraEditId: Int,
    val mantraScript: String,
    val mantraName: String,
    val mantraCategories: List<String>,
    val selectedCategory: String,
    val favoriteMap: Map<String, Boolean>,
    val downloadMap: Map<String, Boolean>,
)
