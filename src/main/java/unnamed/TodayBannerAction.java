/*
 * Turns a click into a call of the stored two-argument callback, with both arguments read from the
 * today screen state at click time rather than when the action was built. classId picks the
 * source: 0 uses the festive deeplink, 1 the first highlighted blog item, and any other value the
 * new-user welcome data. The two-argument constructor always sets classId 0; the three-argument
 * one takes it from the caller.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.data.HighlightedData;
import level.game.level_core.data.HighlightedSection;

public final class TodayBannerAction implements Function0 {
    public final int classId;
    public final Function2 $onBannerClicked;
    public final TodayScreenState $state;

    public TodayBannerAction(TodayScreenState todayScreenState, Function2 function2) {
        this.classId = 0;
        this.$state = todayScreenState;
        this.$onBannerClicked = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        TodayScreenState todayScreenState = this.$state;
        Function2 function2 = this.$onBannerClicked;
        switch (i) {
            case 0:
                Object debugUtil = TodayScreenKt.DEBUG_UTIL;
                // An empty deeplink makes this branch a no-op; a non-empty one is sent with the
                // fixed label as the second argument.
                boolean isEmpty = todayScreenState.getFestiveDeeplink().isEmpty();
                Unit unit = Unit.INSTANCE;
                if (!isEmpty) {
                    function2.invoke(todayScreenState.getFestiveDeeplink(), "Festival Banner");
                }
                return unit;
            case 1:
                Object debugUtil2 = TodayScreenKt.DEBUG_UTIL;
                HighlightedSection highlightedSection = todayScreenState.getTodayHighlightedSection();
                String blogTitle = "";
                List<HighlightedData> data;
                HighlightedData highlightedData;
                String blogUrl;
                // A null at any step, or an empty data list for which getOrNull returns null,
                // leaves the URL as an empty string instead of throwing.
                if (highlightedSection == null || (data = highlightedSection.getData()) == null
                        || (highlightedData = (HighlightedData) CollectionsKt.getOrNull(data, 0)) == null
                        || (blogUrl = highlightedData.getBlogUrl()) == null) {
                    blogUrl = "";
                }
                // The section is read a second time for the title, with the same null checks, so
                // the title also falls back to the empty string.
                HighlightedSection titleSection = todayScreenState.getTodayHighlightedSection();
                if (titleSection != null) {
                    List<HighlightedData> titleData = titleSection.getData();
                    if (titleData != null) {
                        HighlightedData firstItem = (HighlightedData) CollectionsKt.getOrNull(titleData, 0);
                        if (firstItem != null) {
                            String title = firstItem.getBlogTitle();
                            if (title != null) {
                                blogTitle = title;
                            }
                        }
                    }
                }
                // Called even when both values are empty; with no highlighted section, for
                // example, the callback gets two empty strings.
                function2.invoke(blogUrl, blogTitle);
                return Unit.INSTANCE;
            default:
                Object debugUtil3 = TodayScreenKt.DEBUG_UTIL;
                // The welcome data is read twice, once for the item and once for the title.
                function2.invoke(todayScreenState.getNewUserWelcomeData().getWelcomeItem(), todayScreenState.getNewUserWelcomeData().getTitle());
                return Unit.INSTANCE;
        }
    }

    public TodayBannerAction(Function2 function2, TodayScreenState todayScreenState, int i) {
        this.classId = i;
        this.$onBannerClicked = function2;
        this.$state = todayScreenState;
    }
}
