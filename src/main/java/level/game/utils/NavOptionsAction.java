/*
 * Supplies the configuration lambdas passed to navigation builders, selected by an int code. Codes
 * that receive a NavOptionsBuilder pop up to the splash screen and mark the navigation single-top,
 * passing a fresh NavOptionsAction with another code as the popUpTo block. That nested code
 * receives the PopUpToBuilder and sets inclusive to true, so the splash entry itself leaves the
 * stack as well. Each branch casts obj without checking, so the code must match the argument type
 * the caller passes.
 */
package level.game.utils;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.level_core.constants.Screens;

public final class NavOptionsAction implements Function1 {
    /**
     * Selects the branch in invoke; there is no range check, so any unlisted value lands in the
     * default branch.
     */
    public final int action;

    public NavOptionsAction(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Outer codes 0 to 3, 12, 13, 15, 16 and 24 to 28 expect a NavOptionsBuilder; inner codes
        // 4 to 11, 14, 17 and 19 to 23 expect a PopUpToBuilder; 18 expects a String; default
        // expects a NavOptionsBuilder. A mismatched argument throws ClassCastException.
        switch (this.action) {
            case 0:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    // Trace for code 0: it pops up to SplashScreen with code 11 as the block, and
                    // code 11 sets inclusive, so the splash entry and everything above it are
                    // removed before the new destination launches single-top.
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(11));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    // Outer-to-inner pairs are 0→11, 1→9, 2→17, 3→19, 12→22, 13→20, 15→21, 16→23,
                    // 24→8, 25→4, 26→6, 27→7 and 28→10; the outer codes differ only in which inner
                    // code they pass.
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(9));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(17));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(19));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 4:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 5:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 6:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 7:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 8:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 9:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 10:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 11:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 12:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(22));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(20));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 14:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 15:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(21));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(23));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 17:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 18:
                {
                    // The argument is cast to String and otherwise ignored, so this branch only
                    // returns Unit; a non-String argument still fails the cast.
                    String it = (String) obj;
                    return Unit.INSTANCE;
                }
            case 19:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 20:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 21:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 22:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 23:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 24:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(8));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(4));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(6));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(7));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                    navigate.popUpTo(Screens.SplashScreen.INSTANCE, new NavOptionsAction(10));
                    navigate.setLaunchSingleTop(true);
                    return Unit.INSTANCE;
                }
            default:
                ((NavOptionsBuilder) obj).setLaunchSingleTop(true);
                return Unit.INSTANCE;
        }
    }
}
