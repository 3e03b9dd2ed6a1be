package level.game.feature_wisdom_stories.data

/**
 * Retrofit service for wisdom stories (WisdomStoryModule builds it on BuildConfig.BASE_URL). The
 * app calls no endpoint of it yet, so it declares none.
 */
interface WisdomStoriesApiService
