// Stand-in for androidx.appsearch:appsearch (no registry here serves it): SearchSpec, how a query
// is run: namespace filter, ranking, snippets and page size (10 results a page, as the library).
package androidx.appsearch.app;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SearchSpec {
    public static final int RANKING_STRATEGY_NONE = 0;
    public static final int RANKING_STRATEGY_CREATION_TIMESTAMP = 2;

    private final List<String> filterNamespaces;
    private final int rankingStrategy;
    private final int snippetCount;
    private final int resultCountPerPage;

    SearchSpec(List<String> filterNamespaces, int rankingStrategy, int snippetCount, int resultCountPerPage) {
        this.filterNamespaces = Collections.unmodifiableList(filterNamespaces);
        this.rankingStrategy = rankingStrategy;
        this.snippetCount = snippetCount;
        this.resultCountPerPage = resultCountPerPage;
    }

    /** Namespaces to search; empty means all. */
    @NonNull
    public List<String> getFilterNamespaces() {
        return filterNamespaces;
    }

    public int getRankingStrategy() {
        return rankingStrategy;
    }

    public int getSnippetCount() {
        return snippetCount;
    }

    public int getResultCountPerPage() {
        return resultCountPerPage;
    }

    public static final class Builder {
        private final List<String> filterNamespaces = new ArrayList<>();
        private int rankingStrategy = RANKING_STRATEGY_NONE;
        private int snippetCount = 0;

        @NonNull
        public Builder setSnippetCount(int snippetCount) {
            // Any count is kept here, while the library rejects a negative one.
            this.snippetCount = snippetCount;
            return this;
        }

        @NonNull
        public Builder addFilterNamespaces(@NonNull Collection<String> namespaces) {
            filterNamespaces.addAll(namespaces);
            return this;
        }

        @NonNull
        public Builder setRankingStrategy(int rankingStrategy) {
            // Any int is kept here, while the library throws for a ranking strategy it does not
            // define.
            this.rankingStrategy = rankingStrategy;
            return this;
        }

        @NonNull
        public SearchSpec build() {
            // Page size is fixed at 10 here; the library's builder also offers
            // setResultCountPerPage, with 10 as its default.
            return new SearchSpec(new ArrayList<>(filterNamespaces), rankingStrategy, snippetCount, 10);
        }
    }
}
