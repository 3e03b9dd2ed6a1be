package level.game.feature_wisdom_stories.data

import level.game.feature_wisdom_stories.domain.WisdomStoriesRepo

/** The repository WisdomStoryModule provides (its provider takes no dependencies). */
class WisdomStoriesRepoImpl : WisdomStoriesRepo
