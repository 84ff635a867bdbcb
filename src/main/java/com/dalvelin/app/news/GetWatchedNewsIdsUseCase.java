/*
 * Returns the watched news ids straight from the shared NewsHolder. NewsFetchUseCase filters
 * fetched news against this list.
 */
package com.dalvelin.app.news;

import com.dalvelin.app.di.stores.NewsHolder;

import java.util.List;

public final class GetWatchedNewsIdsUseCase {

    private final NewsHolder newsHolder;

    public GetWatchedNewsIdsUseCase(NewsHolder newsHolder) {
        this.newsHolder = newsHolder;
    }

    public List<Long> getWatchedNewsIds() {
        return newsHolder.getWatchedNewsIds();
    }

}
