package level.game.event

/**
 * One onboarding tag option a user picked; HomeScreenState.selectionOption keeps the picks per
 * question.
 */
class MyOnBoardingTagsData
