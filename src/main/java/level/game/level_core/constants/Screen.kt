/*
 * Holds navigation argument names and one route pattern for an info page.
 */
package level.game.level_core.constants

object Screen {
    const val ARG_FROM = "from"
    const val ARG_COMING_FROM_NOTIFICATION = "coming_from_notification"
    const val ARG_COMING_FROM_PATHWAYS_SEARCH = "coming_from_pathways_search"
    const val ARG_COURSE_ID = "course_id"

    const val ARG_PURCHASE_DETAIL_ITEM_NAME = "purchase_detail_item_name"

    const val ARG_PATHWAYS_DETAIL_SOURCE = "pathways_detail_source"

    /**
     * {baseUrl} is replaced by the real value; a value containing & or # would split the query
     * unless encoded.
     */
    const val INFO_PAGE_ROUTE = "info?baseUrl={baseUrl}"
}
