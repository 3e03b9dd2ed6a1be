package level.game.feature_wisdom_stories.domain

/**
 * The wisdom stories repository the view model is given. The app calls no member of it
 * yet, so it declares none.
 */
interface WisdomStoriesRepo
