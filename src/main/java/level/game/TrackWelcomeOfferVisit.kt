/*
 * Records a Welcome Offer page visit event, tagged Today, through the event helper.
 */
package level.game

fun MainActivity.trackWelcomeOfferVisit() {
    eventHelper.pageVisitEvent("Welcome Offer", "Today")
}
