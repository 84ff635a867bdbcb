/*
 * Maps the two composite station fields to JSON text and back with a new Gson per call. Gson
 * writes a null object as the text null, and reading that text, or a null string, gives null.
 */
package com.dalvelin.app.new_pattern.model.db;

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioCategoryListDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStreamLinksDb;

import com.google.gson.Gson;

public final class Converters {

    /**
     * Example: a null categories value becomes the four-letter string null, which is stored rather
     * than SQL NULL.
     */
    public final String categoriesToJson(RadioCategoryListDb categories) {
        return new Gson().toJson(categories);
    }

    public final String streamLinksToJson(RadioStreamLinksDb streamLinks) {
        return new Gson().toJson(streamLinks);
    }

    public final RadioCategoryListDb categoriesFromJson(String categoriesStr) {
        return new Gson().fromJson(categoriesStr,
                RadioCategoryListDb.class);
    }

    public final RadioStreamLinksDb streamLinksFromJson(String streamLinksStr) {
        return new Gson().fromJson(streamLinksStr,
                RadioStreamLinksDb.class);
    }
}
