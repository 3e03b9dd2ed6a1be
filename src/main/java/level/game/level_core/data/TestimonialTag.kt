/*
 * Holds one testimonial label's text and colour strings, all defaulting to empty.
 */
package level.game.level_core.data

data class TestimonialTag(
  val id: Int = 0,
  val text: String = "",
  val textColor: String = "",
  val backgroundColor: String = "",
)
