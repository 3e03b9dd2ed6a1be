/*
 * Handles a tap on the astro report unlock banner. invoke first logs a button-click event and then
 * a page-visit event, both for "Unlock Astro Report" on "Astro Profile", with the report title and
 * a fromBanner entry. Next, if an introduction blog exists and is a web page, it navigates to a
 * WebViewScreen for that blog. Otherwise it passes an AstroEvents.UnlockReport to onUnlockSuccess,
 * and that event wraps a ShowReportsAction built from the same two callbacks. The two switch
 * branches match step for step. The only difference is the last number given to ShowReportsAction.
 */
package level.game.feature_astro.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import level.game.feature_astro.domain.Blog;
import level.game.feature_astro.domain.Report;
import level.game.feature_astro.events.AstroEvents;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.EventHelper;

public final class ReportUnlockAction implements Function0 {
    // Selects the variant of the follow-up action passed with the unlock event
    public final int variant;
    public final EventHelper $eventHelper;
    public final Blog $introductionReport;
    public final Function1 $onNavigation;
    public final Function1 $onUnlockSuccess;
    public final Report $report;

    public ReportUnlockAction(EventHelper eventHelper, Report report, Blog blog, Function1 onNavigation, Function1 onUnlockSuccess, int variant) {
        this.variant = variant;
        this.$eventHelper = eventHelper;
        this.$report = report;
        this.$introductionReport = blog;
        this.$onNavigation = onNavigation;
        this.$onUnlockSuccess = onUnlockSuccess;
    }

    @Override
    public final Object invoke() {
        // Variant 0 gives ShowReportsAction a last argument of 1. Every other value, including
        // negatives, takes the default branch and gives it 0.
        switch (this.variant) {
            case 0:
                Report report = this.$report;
                // A null report and a null title are handled alike: both become "", so the event
                // label is never null.
                String title = report != null ? report.getTitle() : null;
                if (title == null) {
                    title = "";
                }
                EventHelper eventHelper = this.$eventHelper;
                // singletonMap builds a one-entry map. Its value is the string "true", not a
                // Boolean.
                eventHelper.buttonClickedEvent("Unlock Astro Report", "Astro Profile", title, java.util.Collections.singletonMap("fromBanner", "true"));
                Report report2 = this.$report;
                String title2 = report2 != null ? report2.getTitle() : null;
                if (title2 == null) {
                    title2 = "";
                }
                eventHelper.pageVisitEvent("Unlock Astro Report", "Astro Profile", title2, java.util.Collections.singletonMap("fromBanner", "true"));
                Blog blog = this.$introductionReport;
                Function1 onNavigation = this.$onNavigation;
                // Both null and non-web blogs take the unlock path. For example, a blog whose
                // isWebPage returns false never opens a web view.
                if (blog == null || !blog.isWebPage()) {
                    // The same onUnlockSuccess that receives this event is also handed to the
                    // nested ShowReportsAction, together with onNavigation.
                    this.$onUnlockSuccess.invoke(new AstroEvents.UnlockReport(1, new ShowReportsAction(this.$onUnlockSuccess, onNavigation, 1)));
                } else {
                    String webUrl = blog.getWebUrl();
                    String title3 = blog.getTitle();
                    // The web view gets the blog's URL and title, with an empty third argument.
                    onNavigation.invoke(new Screens.WebViewScreen(webUrl, title3, ""));
                }
                return Unit.INSTANCE;
            // This branch repeats case 0 step for step. The only change is the 0 passed to
            // ShowReportsAction on the unlock path.
            default:
                Report report3 = this.$report;
                String title4 = report3 != null ? report3.getTitle() : null;
                if (title4 == null) {
                    title4 = "";
                }
                EventHelper eventHelper2 = this.$eventHelper;
                eventHelper2.buttonClickedEvent("Unlock Astro Report", "Astro Profile", title4, java.util.Collections.singletonMap("fromBanner", "true"));
                Report report4 = this.$report;
                String title5 = report4 != null ? report4.getTitle() : null;
                if (title5 == null) {
                    title5 = "";
                }
                eventHelper2.pageVisitEvent("Unlock Astro Report", "Astro Profile", title5, java.util.Collections.singletonMap("fromBanner", "true"));
                Blog blog2 = this.$introductionReport;
                Function1 onNavigation2 = this.$onNavigation;
                if (blog2 == null || !blog2.isWebPage()) {
                    this.$onUnlockSuccess.invoke(new AstroEvents.UnlockReport(1, new ShowReportsAction(this.$onUnlockSuccess, onNavigation2, 0)));
                } else {
                    String webUrl2 = blog2.getWebUrl();
                    String title6 = blog2.getTitle();
                    onNavigation2.invoke(new Screens.WebViewScreen(webUrl2, title6, ""));
                }
                return Unit.INSTANCE;
        }
    }
}
