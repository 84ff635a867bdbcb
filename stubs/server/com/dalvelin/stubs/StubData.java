/*
 * Part of the stand-in servers (see StubServers): the data files of stubs/data, read once, with
 * the placeholder {{server}} replaced by the server's base URL.
 *   firebase.json   - the Firebase data: TV channels, categories, updates, keys, remote config
 *   radio.json      - radio categories (sub-categories by "parent") and stations
 *   tv_program.json - a day template of programmes per TV channel id
 *   ads.json        - the ads that the banner page and the VAST answer show
 */
package com.dalvelin.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class StubData {

    static final String PLACEHOLDER = "{{server}}";

    final String baseUrl;
    private final String firebaseText;
    final JsonObject firebase;
    final JsonObject radio;
    final JsonObject tvProgram;
    final JsonObject ads;

    StubData(Path dir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.firebaseText = read(dir.resolve("firebase.json"));
        this.firebase = JsonParser.parseString(firebaseText).getAsJsonObject();
        this.radio = JsonParser.parseString(read(dir.resolve("radio.json"))).getAsJsonObject();
        this.tvProgram = JsonParser.parseString(read(dir.resolve("tv_program.json"))).getAsJsonObject();
        this.ads = JsonParser.parseString(read(dir.resolve("ads.json"))).getAsJsonObject();
    }

    private String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace(PLACEHOLDER, baseUrl);
    }

    /** firebase.json with the placeholder replaced, as the Firebase stand-in reads it. */
    String firebaseText() {
        return firebaseText;
    }

    /** Every TV channel of the Firebase data (both channel lists), each once by id. */
    List<JsonObject> channels() {
        List<JsonObject> channels = new ArrayList<>();
        for (String list : new String[]{"shannels_lite_2_6", "shannels_pro_1_9"}) {
            JsonElement element = firebase.get(list);
            if (element == null) {
                continue;
            }
            for (JsonElement channel : element.getAsJsonArray()) {
                JsonObject object = channel.getAsJsonObject();
                boolean seen = false;
                for (JsonObject known : channels) {
                    seen |= known.get("id").getAsLong() == object.get("id").getAsLong();
                }
                if (!seen) {
                    channels.add(object);
                }
            }
        }
        return channels;
    }

    /** The secret that stream signatures are made with: the "key" of the Firebase "keys" node. */
    String signingKey() {
        return firebase.getAsJsonObject("keys").get("key").getAsString();
    }

    JsonArray radioCategories() {
        return radio.getAsJsonArray("categories");
    }

    JsonArray radioStations() {
        return radio.getAsJsonArray("stations");
    }

    JsonObject radioStation(long id) {
        for (JsonElement station : radioStations()) {
            if (station.getAsJsonObject().get("id").getAsLong() == id) {
                return station.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject ad(long id) {
        for (JsonElement ad : ads.getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("id").getAsLong() == id) {
                return ad.getAsJsonObject();
            }
        }
        return null;
    }
}
