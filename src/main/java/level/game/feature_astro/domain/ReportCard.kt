/*
 * Holds a report card's title, validity text, points, lock value and price.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

/**
 * Only locked has no default, so every construction and decoded payload must supply it.
 */
@Serializable
data class ReportCard(
    val title: String = "",                 //Заголовок
    val valid: String = "",
    val points: List<String> = emptyList(),
    val locked:Int ,
    val price:Int = 0,//цена
)
