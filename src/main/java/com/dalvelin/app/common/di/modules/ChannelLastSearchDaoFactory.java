package com.dalvelin.app.common.di.modules;

import com.dalvelin.app.di.DatabaseModule;
import com.dalvelin.app.di.FavoriteDaoFactory;
import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;

/**
 * The component's name for {@link FavoriteDaoFactory}, which provides the channel search history
 * DAO.
 */
public final class ChannelLastSearchDaoFactory {
    /**
     * Static forwarder only; never instantiated.
     */
    private ChannelLastSearchDaoFactory() {
    }

    /**
     * Both arguments go to FavoriteDaoFactory unchanged; nothing is created here.
     */
    public static ChannelLastSearchDao provideChannelLastSearchDao(DatabaseModule instance, AppDatabase appDatabase) {
        return FavoriteDaoFactory.provideChannelLastSearchDao(instance, appDatabase);
    }
}
