/*
 * Handles a click on an astrology report, with a two-second debounce kept in a shared MutableState
 * holding the last accepted click time. An accepted click opens a web view when the report says it
 * is a web page, and otherwise opens the report detail section by report id. It then sends
 * LoadReportList through the second callback. Every kind branch, 0 to 5 and the default, runs the
 * same code, so kind selects nothing observable. Because the timestamp lives in the passed-in
 * state, several actions sharing one state also share one debounce window.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_astro.domain.Report;
import level.game.feature_astro.events.AstroEvents;
import level.game.level_core.constants.Screens;

public final class ReportClickAction implements Function0 {
    /**
     * Any int is accepted; no value changes behavior.
     */
    public final int kind;
    /**
     * May be null; a null report still navigates, to the detail section with id 0.
     */
    public final Report report;
    /**
     * Receives the Screens destination to open.
     */
    public final Function1 onOpen;
    /**
     * Receives LoadReportList after each accepted click.
     */
    public final Function1 onLoadList;
    /**
     * Holds the time of the last accepted click as a Long in milliseconds; it is read through
     * AstroReportInfoKt.readLongState and written in invoke.
     */
    public final MutableState lastClickState;

    /**
     * Kind comes last in the parameter list and is stored without any check.
     */
    public ReportClickAction(Report report, Function1 function1, Function1 function12, MutableState mutableState, int i) {
        this.kind = i;
        this.report = report;
        this.onOpen = function1;
        this.onLoadList = function12;
        this.lastClickState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Declared outside the switch because every accepted branch assigns it exactly once before
        // passing it to onOpen. It holds either a WebViewScreen or an AstroReportDetailSection.
        Object webViewScreen;
        switch (this.kind) {
            case 0:
                // Uses wall-clock time, so a change to the device clock can shorten or stretch the
                // debounce window.
                long currentTimeMillis = System.currentTimeMillis();
                MutableState mutableState = this.lastClickState;
                // Ignore clicks within two seconds of the last handled one
                if (currentTimeMillis - AstroReportInfoKt.readLongState(mutableState) > 2000) {
                    // Stored before navigating, so a second tap that arrives while onOpen runs is
                    // already rejected. For example, with the last accepted click at 10,000 ms, a
                    // tap at 11,500 gives 1,500 and is ignored. A tap at 12,000 gives exactly
                    // 2,000 and is also ignored. A tap at 12,001 passes and stores 12,001.
                    mutableState.setValue(Long.valueOf(currentTimeMillis));
                    Report report = this.report;
                    // The null check comes first, so a null report skips isWebPage and falls to
                    // the else branch.
                    if (report != null && report.isWebPage()) {
                        String webUrl = report.getWebUrl();
                        // A missing URL or title becomes an empty string, so WebViewScreen
                        // receives strings rather than null.
                        if (webUrl == null) {
                            webUrl = "";
                        }
                        String title = report.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        // The third WebViewScreen argument is the empty string on every path of
                        // this action.
                        webViewScreen = new Screens.WebViewScreen(webUrl, title, "");
                    } else {
                        // Non-web reports open by id, and a null report gives id 0.
                        webViewScreen = new Screens.AstroReportDetailSection(report != null ? report.getReportId() : 0);
                    }
                    // Navigation happens before the list reload event, in every branch.
                    this.onOpen.invoke(webViewScreen);
                    // Sent only on accepted clicks; ignored clicks send nothing.
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                // Returns Unit whether or not the click was accepted.
                return Unit.INSTANCE;

            // Same steps as case 0.
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                MutableState mutableState2 = this.lastClickState;
                // Same strict comparison as case 0: a gap of exactly 2,000 ms is ignored.
                if (currentTimeMillis2 - AstroReportInfoKt.readLongState(mutableState2) > 2000) {
                    mutableState2.setValue(Long.valueOf(currentTimeMillis2));
                    Report report2 = this.report;
                    if (report2 != null && report2.isWebPage()) {
                        String webUrl2 = report2.getWebUrl();
                        if (webUrl2 == null) {
                            webUrl2 = "";
                        }
                        String title2 = report2.getTitle();
                        if (title2 == null) {
                            title2 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl2, title2, "");
                    } else {
                        webViewScreen = new Screens.AstroReportDetailSection(report2 != null ? report2.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                return Unit.INSTANCE;

            // Same as case 0. An edit to the debounce or the destination has to be repeated in
            // every branch, including default.
            case 2:
                long currentTimeMillis3 = System.currentTimeMillis();
                MutableState mutableState3 = this.lastClickState;
                if (currentTimeMillis3 - AstroReportInfoKt.readLongState(mutableState3) > 2000) {
                    mutableState3.setValue(Long.valueOf(currentTimeMillis3));
                    Report report3 = this.report;
                    if (report3 != null && report3.isWebPage()) {
                        String webUrl3 = report3.getWebUrl();
                        if (webUrl3 == null) {
                            webUrl3 = "";
                        }
                        String title3 = report3.getTitle();
                        if (title3 == null) {
                            title3 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl3, title3, "");
                    } else {
                        webViewScreen = new Screens.AstroReportDetailSection(report3 != null ? report3.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                return Unit.INSTANCE;

            // Identical to case 0.
            case 3:
                long currentTimeMillis4 = System.currentTimeMillis();
                MutableState mutableState4 = this.lastClickState;
                if (currentTimeMillis4 - AstroReportInfoKt.readLongState(mutableState4) > 2000) {
                    mutableState4.setValue(Long.valueOf(currentTimeMillis4));
                    Report report4 = this.report;
                    if (report4 != null && report4.isWebPage()) {
                        String webUrl4 = report4.getWebUrl();
                        if (webUrl4 == null) {
                            webUrl4 = "";
                        }
                        String title4 = report4.getTitle();
                        if (title4 == null) {
                            title4 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl4, title4, "");
                    } else {
                        webViewScreen = new Screens.AstroReportDetailSection(report4 != null ? report4.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                return Unit.INSTANCE;

            // Identical to case 0.
            case 4:
                long currentTimeMillis5 = System.currentTimeMillis();
                MutableState mutableState5 = this.lastClickState;
                if (currentTimeMillis5 - AstroReportInfoKt.readLongState(mutableState5) > 2000) {
                    mutableState5.setValue(Long.valueOf(currentTimeMillis5));
                    Report report5 = this.report;
                    if (report5 != null && report5.isWebPage()) {
                        String webUrl5 = report5.getWebUrl();
                        if (webUrl5 == null) {
                            webUrl5 = "";
                        }
                        String title5 = report5.getTitle();
                        if (title5 == null) {
                            title5 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl5, title5, "");
                    } else {
                        webViewScreen = new Screens.AstroReportDetailSection(report5 != null ? report5.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                return Unit.INSTANCE;

            // Identical to case 0.
            case 5:
                long currentTimeMillis6 = System.currentTimeMillis();
                MutableState mutableState6 = this.lastClickState;
                if (currentTimeMillis6 - AstroReportInfoKt.readLongState(mutableState6) > 2000) {
                    mutableState6.setValue(Long.valueOf(currentTimeMillis6));
                    Report report6 = this.report;
                    if (report6 != null && report6.isWebPage()) {
                        String webUrl6 = report6.getWebUrl();
                        if (webUrl6 == null) {
                            webUrl6 = "";
                        }
                        String title6 = report6.getTitle();
                        if (title6 == null) {
                            title6 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl6, title6, "");
                    } else {
                        webViewScreen = new Screens.AstroReportDetailSection(report6 != null ? report6.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                return Unit.INSTANCE;

            // Covers any kind outside 0 to 5 and behaves exactly like case 0.
            default:
                long currentTimeMillis7 = System.currentTimeMillis();
                MutableState mutableState7 = this.lastClickState;
                // A gap of exactly 2,000 ms is still ignored here.
                if (currentTimeMillis7 - AstroReportInfoKt.readLongState(mutableState7) > 2000) {
                    mutableState7.setValue(Long.valueOf(currentTimeMillis7));
                    Report report7 = this.report;
                    if (report7 != null && report7.isWebPage()) {
                        String webUrl7 = report7.getWebUrl();
                        if (webUrl7 == null) {
                            webUrl7 = "";
                        }
                        String title7 = report7.getTitle();
                        if (title7 == null) {
                            title7 = "";
                        }
                        webViewScreen = new Screens.WebViewScreen(webUrl7, title7, "");
                    } else {
                        // As in case 0, a null report becomes id 0.
                        webViewScreen = new Screens.AstroReportDetailSection(report7 != null ? report7.getReportId() : 0);
                    }
                    this.onOpen.invoke(webViewScreen);
                    // Reloads the report list only after navigation has been requested.
                    this.onLoadList.invoke(AstroEvents.LoadReportList.INSTANCE);
                }
                // Unit is returned on both the accepted and the ignored path.
                return Unit.INSTANCE;
        }
    }
}
