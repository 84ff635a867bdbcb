/*
 * Part of the stand-in servers (see StubServers): the radio part of the app's REST API
 * (api/RadioApiService), answered from stubs/data/radio.json.
 *   GET /api/v1/stations?category_id=&limit=&page=&search=
 *       stations of a category and of its sub-categories, whose name contains search (any case),
 *       one page of limit; {"data":[station],"meta":{limit,total_count,page}}
 *   GET /api/v1/categories?limit=&page=&parent_id=
 *       the sub-categories of parent_id, or the top-level ones without it; same envelope
 */
package com.dalvelin.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class RadioApi {

    private static final int DEFAULT_LIMIT = 25;

    private final StubData data;

    RadioApi(StubData data) {
        this.data = data;
    }

    void stations(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            Map<String, String> params = Http.query(exchange);
            String categoryParam = params.get("category_id");
            Set<Long> categories = null;
            if (categoryParam != null && !categoryParam.isEmpty()) {
                categories = withDescendants(Http.longParam(params, "category_id", 0));
            }
            String search = params.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);

            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : data.radioStations()) {
                JsonObject station = element.getAsJsonObject();
                if (categories != null && !inAny(station, categories)) {
                    continue;
                }
                if (!search.isEmpty() && !station.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                    continue;
                }
                found.add(toApi(station));
            }
            Http.json(exchange, page(found, params));
        });
    }

    void categories(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            Map<String, String> params = Http.query(exchange);
            String parentParam = params.get("parent_id");
            Long parent = parentParam == null || parentParam.isEmpty() ? null : Http.longParam(params, "parent_id", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : data.radioCategories()) {
                JsonObject category = element.getAsJsonObject();
                Long categoryParent = category.has("parent") ? category.get("parent").getAsLong() : null;
                if (parent == null ? categoryParent == null : parent.equals(categoryParent)) {
                    found.add(categoryApi(category));
                }
            }
            Http.json(exchange, page(found, params));
        });
    }

    /** One page of the list in the API's envelope; pages count from 1. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> params) {
        long limit = Http.longParam(params, "limit", DEFAULT_LIMIT);
        long page = Http.longParam(params, "page", 1);
        if (limit < 1 || page < 1) {
            throw new Http.BadRequest("limit and page must be positive");
        }
        JsonArray items = new JsonArray();
        long from = (page - 1) * limit;
        for (long i = from; i < all.size() && i < from + limit; i++) {
            items.add(all.get((int) i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        meta.addProperty("total_count", all.size());
        meta.addProperty("page", page);
        JsonObject body = new JsonObject();
        body.add("data", items);
        body.add("meta", meta);
        return body;
    }

    /** The category and every category below it. */
    private Set<Long> withDescendants(long id) {
        Set<Long> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement element : data.radioCategories()) {
                JsonObject category = element.getAsJsonObject();
                if (category.has("parent") && ids.contains(category.get("parent").getAsLong())) {
                    grew |= ids.add(category.get("id").getAsLong());
                }
            }
        }
        return ids;
    }

    private static boolean inAny(JsonObject station, Set<Long> categories) {
        for (JsonElement id : station.getAsJsonArray("categories")) {
            if (categories.contains(id.getAsLong())) {
                return true;
            }
        }
        return false;
    }

    /** A station as the API sends it (RadioStationApi): streams at each of its bitrates. */
    private JsonObject toApi(JsonObject station) {
        long id = station.get("id").getAsLong();
        JsonObject api = new JsonObject();
        api.addProperty("id", id);
        api.addProperty("name", station.get("name").getAsString());
        api.addProperty("logo_url", station.get("logo").getAsString());
        JsonArray streams = new JsonArray();
        for (JsonElement bitrate : station.getAsJsonArray("bitrates")) {
            JsonObject stream = new JsonObject();
            stream.addProperty("bitrate", bitrate.getAsInt());
            stream.addProperty("url", data.baseUrl + "/radio/" + id + "/" + bitrate.getAsInt() + ".mp3");
            streams.add(stream);
        }
        api.add("streams", streams);
        JsonArray categories = new JsonArray();
        for (JsonElement categoryId : station.getAsJsonArray("categories")) {
            for (JsonElement category : data.radioCategories()) {
                if (category.getAsJsonObject().get("id").getAsLong() == categoryId.getAsLong()) {
                    categories.add(categoryApi(category.getAsJsonObject()));
                }
            }
        }
        api.add("categories", categories);
        return api;
    }

    /** A category as the API sends it (RadioCategoryApi): has_child is computed from the data. */
    private JsonObject categoryApi(JsonObject category) {
        long id = category.get("id").getAsLong();
        boolean hasChild = false;
        for (JsonElement other : data.radioCategories()) {
            JsonObject o = other.getAsJsonObject();
            hasChild |= o.has("parent") && o.get("parent").getAsLong() == id;
        }
        JsonObject api = new JsonObject();
        api.addProperty("id", id);
        api.addProperty("name", category.get("name").getAsString());
        api.addProperty("has_child", hasChild);
        if (category.has("parent")) {
            api.addProperty("parent", category.get("parent").getAsLong());
        }
        return api;
    }
}
