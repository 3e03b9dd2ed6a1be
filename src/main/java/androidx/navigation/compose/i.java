/*
 * Holds the arguments for NavHostKt.a so that call can be replayed as a two-argument function of a
 * Composer and an int. Every kind value ends in the same call with the same arguments and flags.
 * Kinds other than 0 first unbox obj2 as an Integer, which throws if it is not one.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    /**
     * Set by the caller through the last constructor argument; any value other than 0 or 1 takes
     * the default branch.
     */
    public final int kind;
    public final NavHostController controller;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 content;
    public final Function1 content1;
    public final Function1 content2;
    public final Function1 content3;
    /**
     * Change flags from the caller; invoke ORs in 1 before passing them through
     * updateChangedFlags, so a stored 4 goes in as 5.
     */
    public final int changedFlags;

    public i(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 function1, Function1 secondFunction1, Function1 thirdFunction1, Function1 fourthFunction1, int i, int kind) {
        this.kind = kind;
        this.controller = navHostController;
        this.graph = navGraph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = function1;
        this.content1 = secondFunction1;
        this.content2 = thirdFunction1;
        this.content3 = fourthFunction1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch rebuilds its flags from the stored value on every call, so repeated
        // invocations pass the same flags.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostKt.a(this.controller, this.graph, this.modifier, this.alignment, this.content, this.content1, this.content2, this.content3, composer, updatedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostKt.a(this.controller, this.graph, this.modifier, this.alignment, this.content, this.content1, this.content2, this.content3, composer2, updatedFlags2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostKt.a(this.controller, this.graph, this.modifier, this.alignment, this.content, this.content1, this.content2, this.content3, composer3, updatedFlags3);
                return unit;
        }
    }
}
