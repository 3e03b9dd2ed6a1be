/*
 * Gives one Function0 type whose invoke() returns the result of a static, argument-free call
 * chosen by an int selector, so one class can stand in for thirty different bodies across the
 * card, security, in-app, storage, global-resource, database and yearly-wrap code. The selector is
 * the only state, so an instance can be invoked any number of times and each call targets the same
 * static method.
 */
package app.cards.thunks;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.cards.core.internal.CardModuleManager;
import com.moengage.core.internal.global.GlobalResources;
import com.moengage.core.internal.storage.StorageUtilsKt;
import com.moengage.core.internal.storage.database.DatabaseUtilsKt;
import com.moengage.inapp.internal.repository.remote.ResponseParser;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;

import kotlin.jvm.functions.Function0;

import level.game.level_core.yearly_wrap.dto.Data;
import level.game.level_core.yearly_wrap.dto.Page;
import level.game.level_core.yearly_wrap.dto.YearlyInfo;
import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse;

// Runs one of several static deferred bodies, chosen by the selector.
public final class CardModuleAccessorCallable implements Function0<Object> {
    /**
     * Set at construction. Values 0 to 28 pick a named case, and every other value, negative or
     * above 28, falls to the default.
     */
    public final int selector;

    public CardModuleAccessorCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0: return MoECardHelper.s();
            case 1: return MoECardHelper.a();
            // Fully qualified so it cannot clash with java.lang.SecurityManager, which every Java
            // file sees without an import.
            case 2: return com.moengage.core.internal.security.SecurityManager.a();
            case 3: return ResponseParser.a();
            case 4: return ResponseParser.b();
            case 5: return CardModuleManager.b();
            case 6: return CardModuleManager.a();
            case 7: return StorageUtilsKt.b();
            case 8: return StorageUtilsKt.a();
            case 9: return StorageUtilsKt.h();
            case 10: return StorageUtilsKt.d();
            case 11: return StorageUtilsKt.i();
            case 12: return StorageUtilsKt.f();
            case 13: return StorageUtilsKt.g();
            case 14: return StorageUtilsKt.c();
            // Cases 15 to 19 read static values from the yearly-wrap DTO classes rather than from
            // the SDK classes used by the other cases.
            case 15: return Data.visibleInBoxValue();
            case 16: return Data.priorityValue();
            case 17: return Page.specValue();
            case 18: return YearlyInfo.dataValue();
            case 19: return YearlyWrapResponse.dataValue();
            case 20: return GlobalResources.b();
            case 21: return GlobalResources.a();
            case 22: return DatabaseUtilsKt.a();
            case 23: return DatabaseUtilsKt.b();
            case 24: return TestInAppEventHelper.g();
            case 25: return TestInAppEventHelper.h();
            case 26: return TestInAppEventHelper.p();
            case 27: return TestInAppEventHelper.a();
            case 28: return TestInAppEventHelper.f();
            // Selector 29 and any unmatched value end here, so a wrong selector runs this call
            // instead of failing.
            default: return TestInAppEventHelper.l();
        }
    }
}
