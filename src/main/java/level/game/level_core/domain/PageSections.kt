/*
 * Lists the kinds of section a screen page can be built from, one constant each.
 */
package level.game.level_core.domain

enum class PageSections{
    PreviousSessions,
    TopRecommendations,
    ListOfVerticalCards,
    ExploreSection,
    WorkoutStatCard,
    BrowseByCoachesSection,
    FindYourStyleSection,
    FeaturedSection,
    MainScreenFilters,
}
