package level.game.feature_astro.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import level.game.feature_astro.domain.Subsection
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.MediumSpacer
import level.game.level_core.data.EventHelper

/**
 * The body of an opened report (AstroReportScreen's content): the header, the birth details of the
 * person it was made for, then each text section (title, summary, key traits, expandable items);
 * sections that carry an image are not drawn here. Nothing is drawn until the detail has loaded.
 */
@Composable
fun AstroReportContent(
    state: AstroState,
    onAction: (AstroEvents) -> Unit,
    eventHelper: EventHelper
) {
    val report = state.astroReportDetail ?: return
    LazyColumn {
        item {
            AstroReportHeader(report, report.createdOn, report.validity, report.userObject.name)
            MediumSpacer()
        }
        item {
            UserBirthDetails(report.userObject, onAction, eventHelper)
            MediumSpacer()
        }
        report.sections.filter { it.imageUrl.isEmpty() }.forEach { section ->
            item {
                SubsectionDetails(
                    section.title,
                    section.description,
                    section.subsection.firstOrNull() ?: Subsection("Key Traits", listOf()),
                    section.dropdown,
                    eventHelper
                )
            }
        }
    }
}
