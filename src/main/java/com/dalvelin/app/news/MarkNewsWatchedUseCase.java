/*
 * Records a news id as watched by copying the holder's list, appending the id and writing the
 * whole copy back. An id already present is appended again.
 */
package com.dalvelin.app.news;

import com.dalvelin.app.di.stores.NewsHolder;

import java.util.ArrayList;

public final class MarkNewsWatchedUseCase {

    private final NewsHolder newsHolder;

    public MarkNewsWatchedUseCase(NewsHolder newsHolder) {
        this.newsHolder = newsHolder;
    }

    public void markNewsWatched(long id) {
        ArrayList<Long> watchedIds = new ArrayList<>(newsHolder.getWatchedNewsIds());
        watchedIds.add(Long.valueOf(id));
        newsHolder.setWatchedNewsIds(watchedIds);
    }

}
