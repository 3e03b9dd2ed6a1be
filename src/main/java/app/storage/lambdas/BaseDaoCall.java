/*
 * Couples a BaseDao with a fixed selector as a Kotlin Function0. Each invoke() forwards the dao to
 * one of seven static BaseDao methods and returns their result.
 */
package app.storage.lambdas;

import com.moengage.core.internal.storage.database.BaseDao;

import kotlin.jvm.functions.Function0;

// Runs one of several BaseDao callbacks, chosen by selector.
public final class BaseDaoCall implements Function0 {
    public final BaseDao dao;
    public final int selector;

    public BaseDaoCall(BaseDao dao, int selector) {
        this.selector = selector;
        this.dao = dao;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BaseDao.f(dao);
            case 1:
                return BaseDao.c(dao);
            case 2:
                return BaseDao.e(dao);
            case 3:
                return BaseDao.d(dao);
            case 4:
                return BaseDao.b(dao);
            case 5:
                return BaseDao.g(dao);
            // Selectors 6 and above, and negatives, all run BaseDao.a, so no selector is rejected.
            default:
                return BaseDao.a(dao);
        }
    }
}
