package level.game.ui

import kotlinx.coroutines.flow.update

class HomeSearchHandler(val viewModel: HomeViewModel, val variant: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Variant 0 writes the query straight into screenStateFlow; every other variant goes through
        // onSearchTextChange instead.
        when (variant) {
            0 -> {
                viewModel.screenStateFlow.update {
                    it.copy(
                        searchQuery = text
                    )
                }
            }
            1 -> {
                viewModel.updateInputText(text)
            }
            else -> {
                viewModel.updateInputText(text)
            }
        }
    }
}
