package level.game.level_core.components

/**
 * The actions of an activity's or series' bottom sheet. Pairs that share a handler sit next to
 * each other (favourite/unfavourite, share series/share one, rate series/rate one).
 */
enum class ActivityBottomSheetActions {
    AddToFavorites,
    RemoveFromFav,
    ShareSeries,
    ShareIndividual,
    AddToPlaylist,
    ViewAll,
    RatingSeries,
    RatingIndividual,
    Reminder
}
