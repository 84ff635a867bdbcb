/*
 * Finds the first news item the user has not yet watched. fetchNews fetches and activates remote
 * config, then parses the JSON under the "news" key with Gson into the private News wrapper. It
 * drops every item whose id is in the list from GetWatchedNewsIdsUseCase and passes the first
 * remaining item to onNext. onNext runs at most once, and not at all when nothing is left.
 */
package com.dalvelin.app.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvelin.app.news.model.NewsFirebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class NewsFetchUseCase {

    private final FirebaseRemoteConfig remoteConfig;
    private final GetWatchedNewsIdsUseCase watchedNewsIdsUseCase;

    public NewsFetchUseCase(FirebaseRemoteConfig remoteConfig, GetWatchedNewsIdsUseCase watchedNewsIdsUseCase) {
        this.remoteConfig = remoteConfig;
        this.watchedNewsIdsUseCase = watchedNewsIdsUseCase;
    }

    public void fetchNews(
            Function1<? super NewsFirebase, Unit> onNext,
            Function1<? super Throwable, Unit> onError
    ) {
        // The complete listener also runs on failure. A failed fetch therefore reaches onError
        // twice: once from the complete listener as a RuntimeException, and once from the failure
        // listener with the task's exception.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        try {
                            News news = new Gson().fromJson(RemoteConfigKt.get(remoteConfig, "news").asString(), News.class);
                            // A null parse result ends the call with neither callback run.
                            if (news != null) {
                                List<Long> watchedIds = watchedNewsIdsUseCase.getWatchedNewsIds();
                                List<NewsFirebase> newsItems = news.getNews();
                                // Stays null when the JSON has no news list, which also skips
                                // onNext.
                                ArrayList<NewsFirebase> unwatchedNews = null;
                                if (newsItems != null) {
                                    unwatchedNews = new ArrayList<>();
                                    for (NewsFirebase newsItem : newsItems) {
                                        Integer id = newsItem.getId();
                                        // Item ids are Integer but watched ids are Long, so each
                                        // id is widened first; an Integer 7 would never equal a
                                        // stored Long 7. An item without an id is kept unless the
                                        // watched list holds null.
                                        if (!CollectionsKt.contains(watchedIds, id != null ? Long.valueOf(id.intValue()) : null)) {
                                            unwatchedNews.add(newsItem);
                                        }
                                    }
                                }
                                if (unwatchedNews != null) {
                                    // The first unwatched item in JSON order is chosen. An empty
                                    // list gives null and no callback.
                                    NewsFirebase firstNews = CollectionsKt.getOrNull(unwatchedNews, 0);
                                    if (firstNews != null) {
                                        onNext.invoke(firstNews);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Failures from parsing, the watched-id lookup or onNext itself all
                            // land here.
                            onError.invoke(e);
                        }
                    } else {
                        onError.invoke(new RuntimeException("Task is not successful"));
                    }
                })
                .addOnFailureListener(new NewsFailureListener(onError));
    }

    private static final class News implements Parcelable {
        public static final Parcelable.Creator<News> CREATOR = new NewsCreator();

        /**
         * Maps the JSON key "news" to this field for Gson.
         */
        @SerializedName("news")
        private List<NewsFirebase> news;

        public News(List<NewsFirebase> news) {
            this.news = news;
        }

        public List<NewsFirebase> getNews() {
            return news;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof News) {
                    News other = (News) o;
                    // Lists are compared by contents, and two null lists count as equal. hashCode
                    // below gives 0 for null to match.
                    if (news == null ? other.news == null : news.equals(other.news)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<NewsFirebase> news = this.news;
            return news != null ? news.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "News(news=" + news + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            List<NewsFirebase> news = this.news;
            if (news != null) {
                // The parcel holds 1, the item count, then each item, or a lone 0 for a null list.
                // Two items write 1, 2, item, item, and createFromParcel must read them back in
                // this order.
                parcel.writeInt(1);
                parcel.writeInt(news.size());
                for (NewsFirebase newsItem : news) {
                    // Each item is written with NewsFirebase's own writeToParcel and read back
                    // through NewsFirebase.CREATOR, so those two must agree.
                    newsItem.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }
        }

        public static final class NewsCreator implements Parcelable.Creator<News> {
            @Override
            public News createFromParcel(Parcel in) {
                ArrayList<NewsFirebase> list;
                if (in.readInt() != 0) {
                    int size = in.readInt();
                    list = new ArrayList<>(size);
                    for (; size != 0; size--) {
                        list.add(NewsFirebase.CREATOR.createFromParcel(in));
                    }
                } else {
                    list = null;
                }
                return new News(list);
            }

            @Override
            public News[] newArray(int size) {
                return new News[size];
            }
        }
    }

}
