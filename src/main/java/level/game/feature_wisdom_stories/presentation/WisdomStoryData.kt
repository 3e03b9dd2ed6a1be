package level.game.feature_wisdom_stories.presentation

/** One wisdom story of the list the view model holds; the app reads no field of it. */
class WisdomStoryData
