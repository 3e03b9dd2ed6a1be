package level.game

import androidx.compose.runtime.MutableState

/** A click on the floating section banner ([title] is the section's): opens the section overlay. */
class SectionBannerClick(
    private val activity: MainActivity,
    private val title: String,
    private val showSectionTitle: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        showSectionTitle.value = true
    }
}
