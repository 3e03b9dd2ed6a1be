package level.game.feature_body.presentation

import kotlinx.coroutines.flow.first

internal suspend fun BodySectionViewModel.onEvent4(events: BodySectionEvents) {
        val user = userPreferencesManager.data.first()
        val playerCode = user.referal_code
        
        // The cast throws ClassCastException unless events is a BodySectionEvents.OnBlogShared.
        val blogEvent = events as BodySectionEvents.OnBlogShared
        // Sharing a blog always ends here on a null value
        throw NullPointerException()
    }
