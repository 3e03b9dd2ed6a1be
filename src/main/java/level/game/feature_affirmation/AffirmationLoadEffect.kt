package level.game.feature_affirmation

import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel

/**
 * Forwards its arguments unchanged into a LoadAffirmation event. The index parameter becomes
 * categoryIndex, and both needPremium and isPremium are passed to the view model.
 */
suspend fun affirmationLoadEffect(
    viewModel: AffirmationViewModel,
    id: String,
    index: Int,
    title: String,
    subTitle: String,
    needPremium: Boolean,
    isPremium: Boolean,
    imageUrl: String,
    audioUrl: String,
    videoUrl: String
) {
    viewModel.onEvent(
        AffirmationEvents.LoadAffirmation(
            id = id,
            categoryIndex = index,
            title = title,
            subTitle = subTitle,
            needPremium = needPremium,
            isPremium = isPremium,
            imageUrl = imageUrl,
            audioUrl = audioUrl,
            videoUrl = videoUrl
        )
    )
}
