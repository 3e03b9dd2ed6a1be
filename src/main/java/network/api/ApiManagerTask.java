/*
 * Wraps an ApiManager and an id as a no-argument function. invoke calls the one static ApiManager
 * method the id selects and returns its result, so a single class serves ten separate calls.
 */
package network.api;

import com.moengage.core.internal.repository.remote.ApiManager;

import kotlin.jvm.functions.Function0;

public final class ApiManagerTask implements Function0
{
	public final int id;
	public final ApiManager apiManager;

	public ApiManagerTask(ApiManager apiManager, int id) {
		this.id = id;
		this.apiManager = apiManager;
	}

	@Override
	public final Object invoke() {
		// Ids 0 to 8 map to one method each, and any other id falls through to d.
		switch (this.id) {
			case 0:
				return ApiManager.c(this.apiManager);
			case 1:
				return ApiManager.b(this.apiManager);
			case 2:
				return ApiManager.i(this.apiManager);
			case 3:
				return ApiManager.j(this.apiManager);
			case 4:
				return ApiManager.a(this.apiManager);
			case 5:
				return ApiManager.f(this.apiManager);
			case 6:
				return ApiManager.e(this.apiManager);
			case 7:
				return ApiManager.h(this.apiManager);
			case 8:
				return ApiManager.g(this.apiManager);
			default:
				return ApiManager.d(this.apiManager);
		}
	}
}
