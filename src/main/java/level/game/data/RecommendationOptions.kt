/*
 * Top-level read-only list of five fixed recommendation entries, each pairing a label and CDN
 * image with an activity type code.
 */
package level.game.data

/**
 * Entries keep declaration order, and their activityType values are 2, 6, 5, 1 and 4, all
 * distinct, so a lookup by type finds at most one entry.
 */
val recommendationOptions = listOf(
    RecommendationOption(
        name = "Meditation",
        imageUrl = "https://cdn.example/new-uploads/explore_items/recom_sheet_meditation.png",
        activityType = 2
    ),
    RecommendationOption(
        name = "Journal",
        imageUrl = "https://cdn.example/new-uploads/explore_items/recom_sheet_journal.png",
        activityType = 6
    ),
    RecommendationOption(
        name = "Sleep Stories/meditations",
        imageUrl = "https://cdn.example/new-uploads/explore_items/recom_sheet_sleep.png",
        activityType = 5
    ),
    RecommendationOption(
        name = "Workout",
        imageUrl = "https://cdn.example/new-uploads/explore_items/recom_sheet_workout.png",
        activityType = 1
    ),
    RecommendationOption(
        name = "Breathwork",
        imageUrl = "https://cdn.example/new-uploads/explore_items/recom_sheet_breathwork.png",
        activityType = 4
    )
)
