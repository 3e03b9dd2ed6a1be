package level.game.feature_music.presentation

import kotlinx.coroutines.flow.first

internal suspend fun MusicViewModel.onEvent19(events: MusicScreenEvents) {
    // Suspends until the user data source emits once.
    val user = userDataRepository.data.first()

    events as MusicScreenEvents.ShareMusic

    // An explicit activity wins; otherwise the playing track is shared, and with neither, nothing
    // happens.
    if (events.activity != null) {
        urlShareHelper.shareActivityLink(
            type = 3,
            category = events.activity.category ?: "",
            id = events.activity.id.toString(),
            number = user.referal_code ?: "",
            name = events.activity.name ?: "",
        )
    } else {
        val date = screenState.value.currentPlayedMusic
        if (date != null) {
            urlShareHelper.shareActivityLink(
                type = 3,
                category = date.category ?: "",
                id = date.id.toString(),
                number = user.referal_code ?: "",
                name = date.name ?: "",
            )
        }

    }
}
