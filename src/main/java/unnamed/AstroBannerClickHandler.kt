/*
 * Turns a click into at most one analytics event and one navigation call, choosing between the
 * read-more text and an aspect bubble by kind. Both paths share the caller's hasClicked state,
 * which is set before the event and the navigation run, so later clicks are ignored while it stays
 * true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import level.game.feature_astro.domain.AspectBubble
import level.game.level_core.data.EventHelper

/**
 * Handles a click on the astro banner's "read more" text (kind 0) or on an aspect bubble (kind 1).
 * Each handler navigates only once, guarded by [hasClicked].
 */
class AstroBannerClickHandler private constructor(
    private val kind: Int,
    private val source: Any,
    private val eventHelper: EventHelper,
    private val onNavigate: (String, String) -> Unit,
    private val hasClicked: MutableState<Boolean>
) : Function1<Any, Unit> {

    /**
     * Kind 0 expects invoke to receive an Int offset into this text.
     */
    constructor(
        text: AnnotatedString,
        eventHelper: EventHelper,
        onNavigate: (String, String) -> Unit,
        hasClicked: MutableState<Boolean>
    ) : this(0, text, eventHelper, onNavigate, hasClicked)

    constructor(
        eventHelper: EventHelper,
        sun: AspectBubble,
        onNavigate: (String, String) -> Unit,
        hasClicked: MutableState<Boolean>
    ) : this(1, sun, eventHelper, onNavigate, hasClicked)

    public override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val text = source as AnnotatedString
                val offset = value as Int
                // The annotation lookup spans just the clicked offset, so a tap outside a
                // READ_MORE range does nothing and leaves hasClicked untouched.
                if (text.getStringAnnotations("READ_MORE", offset, offset).firstOrNull() != null &&
                    !hasClicked.value
                ) {
                    hasClicked.value = true
                    eventHelper.buttonClickedEvent(
                        "Astro Banner",
                        "Today"
                    )
                    onNavigate("", "PgAstroHoroscope")
                }
            }
            else -> {
                val sun = source as AspectBubble
                // Unlike kind 0, any click on the bubble counts; no annotation is checked.
                if (!hasClicked.value) {
                    hasClicked.value = true
                    val title = sun.title
                    eventHelper.buttonClickedEvent(
                        "Astro Your Aspects of the day",
                        "Today",
                        title
                    )
                    // Navigates with the bubble title as the first argument, where the read-more
                    // path passes an empty string.
                    onNavigate(sun.title, "Astro Story")
                }
            }
        }
    }
}
