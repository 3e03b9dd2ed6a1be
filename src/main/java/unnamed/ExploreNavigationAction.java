/*
 * Turns an explore item into a navigation call. The constructor captures the item and two string
 * callbacks; invoke reads the item's numeric id and passes a fixed route string to onNavigate, and
 * one id also opens a screen through onOpenScreen. Unit is returned in every branch.
 */
package unnamed;

import kotlin.Unit;

import level.game.level_core.data.ExploreDynamicItemData;

public final class ExploreNavigationAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects a switch branch in invoke; both branches hold the same id table.
     */
    public final int kind;
    public final ExploreDynamicItemData data;
    public final kotlin.jvm.functions.Function1 onNavigate;
    /**
     * Only id 5 reaches this callback, always with "Explore".
     */
    public final kotlin.jvm.functions.Function1 onOpenScreen;

    public ExploreNavigationAction(ExploreDynamicItemData data,
                                    kotlin.jvm.functions.Function1 onNavigate,
                                    kotlin.jvm.functions.Function1 onOpenScreen,
                                    int kind) {
        this.kind = kind;
        this.data = data;
        this.onNavigate = onNavigate;
        this.onOpenScreen = onOpenScreen;
    }

    @Override
    public Object invoke() {
        int itemId;
        switch (kind) {
            default: {
                Object sentinel = TodayScreenKt.sentinel;
                // The id is read each time invoke runs, not at construction.
                itemId = data.getId();
                // Each id maps to one route: 3 gives "workout" and 23 gives "astro". Id 5 sends an
                // empty route to onNavigate and then "Explore" to onOpenScreen, in that order; id
                // 11 sends only the empty route. Ids outside the table, such as 0, 10, 12 or
                // anything above 23, invoke nothing.
                if (itemId == 1) { onNavigate.invoke("mind"); }
                else if (itemId == 2) { onNavigate.invoke("sleep"); }
                else if (itemId == 3) { onNavigate.invoke("workout"); }
                else if (itemId == 4) { onNavigate.invoke("mantra"); }
                else if (itemId == 5) { onNavigate.invoke(""); onOpenScreen.invoke("Explore"); }
                else if (itemId == 6) { onNavigate.invoke("music"); }
                else if (itemId == 7) { onNavigate.invoke("diary"); }
                else if (itemId == 8) { onNavigate.invoke("meditation_timer"); }
                else if (itemId == 9) { onNavigate.invoke("starter_kit"); }
                else if (itemId == 23) { onNavigate.invoke("astro"); }
                else if (itemId == 11) { onNavigate.invoke(""); }
                else if (itemId == 14) { onNavigate.invoke("journey"); }
                else if (itemId == 13) { onNavigate.invoke("lsm_shop"); }
                else if (itemId == 18) { onNavigate.invoke("gift"); }
                else if (itemId == 16) { onNavigate.invoke("support"); }
                else if (itemId == 17) { onNavigate.invoke("step_counter"); }
                else if (itemId == 15) { onNavigate.invoke("reminder"); }
                else if (itemId == 19) { onNavigate.invoke("digi_mala"); }
                else if (itemId == 20) { onNavigate.invoke("breathwork"); }
                else if (itemId == 21) { onNavigate.invoke("personal_coach"); }
                else if (itemId == 22) { onNavigate.invoke("community"); }
                // Unit comes back whether or not an id matched, so a caller cannot tell a handled
                // id from an unknown one.
                return Unit.INSTANCE;
            }
            // Same table as the default branch, so a routing change must be made in both to keep
            // every kind value consistent.
            case 0: {
                Object sentinel = TodayScreenKt.sentinel;
                itemId = data.getId();
                if (itemId == 1) { onNavigate.invoke("mind"); }
                else if (itemId == 2) { onNavigate.invoke("sleep"); }
                else if (itemId == 3) { onNavigate.invoke("workout"); }
                else if (itemId == 4) { onNavigate.invoke("mantra"); }
                else if (itemId == 5) { onNavigate.invoke(""); onOpenScreen.invoke("Explore"); }
                else if (itemId == 6) { onNavigate.invoke("music"); }
                else if (itemId == 7) { onNavigate.invoke("diary"); }
                else if (itemId == 8) { onNavigate.invoke("meditation_timer"); }
                else if (itemId == 9) { onNavigate.invoke("starter_kit"); }
                else if (itemId == 23) { onNavigate.invoke("astro"); }
                else if (itemId == 11) { onNavigate.invoke(""); }
                else if (itemId == 14) { onNavigate.invoke("journey"); }
                else if (itemId == 13) { onNavigate.invoke("lsm_shop"); }
                else if (itemId == 18) { onNavigate.invoke("gift"); }
                else if (itemId == 16) { onNavigate.invoke("support"); }
                else if (itemId == 17) { onNavigate.invoke("step_counter"); }
                else if (itemId == 15) { onNavigate.invoke("reminder"); }
                else if (itemId == 19) { onNavigate.invoke("digi_mala"); }
                else if (itemId == 20) { onNavigate.invoke("breathwork"); }
                else if (itemId == 21) { onNavigate.invoke("personal_coach"); }
                else if (itemId == 22) { onNavigate.invoke("community"); }
                return Unit.INSTANCE;
            }
        }
    }
}
