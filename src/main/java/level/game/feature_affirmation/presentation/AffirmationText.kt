/*
 * Picks the first language entry with the given id for an affirmation's text or meaning; with no
 * match, the result is empty.
 */
package level.game.feature_affirmation.presentation

import level.game.feature_affirmation.data.Affirmation

fun Affirmation.getAffirmationText(languageId: Int): String {
    return languages.firstOrNull { it.language_id == languageId }?.language_affirmation ?: ""
}

fun Affirmation.getMeaningText(languageId: Int): String {
    return languages.firstOrNull { it.language_id == languageId }?.language_meaning ?: ""
}
