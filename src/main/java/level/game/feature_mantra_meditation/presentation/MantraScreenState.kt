/*
 * Holds the immutable UI state of the mantra screens, whose defaults give bead 0, one repeat, no
 * loaded data, no edit id and the All category filter. The click handlers read it: mantraData
 * supplies the recitation URL, and a mantraEditId above 0 selects the edit label when a recording
 * is deleted.
 */
package level.game.feature_mantra_meditation.presentation

import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.constants.DownloadProgress

data class MantraScreenState(
    val selectedBead: Int = 0,
    val repeatCount: Int = 1,
    val chantMeditation: Boolean = false,
    val isLoading: Boolean = false,
    val mantraData: List<MantraData>? = null,
    val mantraStats: MantraStats? = null,
    val exampleAudioPlaying: Boolean = false,
    val isRecording: Boolean = false,
    val audioMeta: AudioMeta = AudioMeta(),
    val customMantraUri: String = "",
    val mantraEditId: Int = 0,
    val mantraScript: String = "",
    val mantraName: String = "",
    val mantraCategories: List<String> = emptyList(),
    val selectedCategory: String = "All",
    val favoriteMap: Map<Int, Boolean> = emptyMap(),
    val downloadMap: Map<Int, DownloadProgress> = emptyMap(),
)
