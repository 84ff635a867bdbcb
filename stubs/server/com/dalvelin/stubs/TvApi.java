/*
 * Part of the stand-in servers (see StubServers): the TV side.
 *   GET /api/v1/tv/sign?url=   the channel stream at that URL, on this server, signed: an expiry
 *       (now + 5 hours) and an HMAC-SHA256 of the stream path and the expiry made with the
 *       Firebase "keys" key; {"signed_url": ...}. Unknown streams: 404.
 *   GET /api/v1/tv/ads         {"cat_fish_url": banner page, "vast_url": VAST XML}, both on this
 *       server; the ad of ads.json changes every hour.
 *   GET /tvprog/jsonprog2.php?chnum=N&json=1   the week programme of channel N (TV guide):
 *       [[monday items, ..., sunday items]], each item {"name", "start_at": epoch seconds}, this
 *       week (local time zone) from the channel's day template in tv_program.json; [] when the
 *       channel has none.
 *   GET /program/nearest/      the programme now on air: {"channel id": [the current item and
 *       the next ones]}, each {"name", "start_at": "yyyy-MM-dd HH:mm:ss" local time}.
 */
package com.dalvelin.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class TvApi {

    /** How long a signed stream URL stays valid. */
    static final long SIGNATURE_SECONDS = 5 * 3600;
    /** How many programmes the "now on air" answer gives per channel, the current one first. */
    private static final int NEAREST_COUNT = 3;

    static final Pattern STREAM_PATH = Pattern.compile("/live/([A-Za-z0-9_-]+)/index\\.m3u8");
    private static final DateTimeFormatter NEAREST_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubData data;

    TvApi(StubData data) {
        this.data = data;
    }

    void sign(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            String url = Http.query(exchange).get("url");
            if (url == null || url.isEmpty()) {
                throw new Http.BadRequest("url is required");
            }
            String path;
            try {
                path = URI.create(url.trim()).getPath();
            } catch (IllegalArgumentException e) {
                throw new Http.BadRequest("url is malformed: " + url);
            }
            Matcher matcher = path == null ? null : STREAM_PATH.matcher(path);
            if (matcher == null || !matcher.matches() || !isChannelStream(matcher.group(1))) {
                Http.text(exchange, 404, "application/json; charset=utf-8", "{\"error\":\"unknown stream\"}");
                return;
            }
            long expires = System.currentTimeMillis() / 1000 + SIGNATURE_SECONDS;
            JsonObject body = new JsonObject();
            body.addProperty("signed_url", data.baseUrl + path + "?expires=" + expires + "&signature=" + signature(matcher.group(1), expires));
            Http.json(exchange, body);
        });
    }

    /** Whether some channel of the Firebase data streams at /live/SLUG/index.m3u8. */
    boolean isChannelStream(String slug) {
        for (JsonObject channel : data.channels()) {
            String path = URI.create(channel.get("url").getAsString()).getPath();
            if (("/live/" + slug + "/index.m3u8").equals(path)) {
                return true;
            }
        }
        return false;
    }

    String signature(String slug, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.signingKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(("/live/" + slug + "/index.m3u8|" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a stream request carries a signature made by sign() that has not expired. */
    boolean isSigned(String slug, Map<String, String> params) {
        String expires = params.get("expires");
        String signature = params.get("signature");
        if (expires == null || signature == null || !expires.matches("\\d{1,12}")) {
            return false;
        }
        long until = Long.parseLong(expires);
        return until >= System.currentTimeMillis() / 1000 && signature.equals(signature(slug, until));
    }

    void ads(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            JsonArray ads = data.ads.getAsJsonArray("ads");
            long hour = System.currentTimeMillis() / 3_600_000L;
            long id = ads.get((int) (hour % ads.size())).getAsJsonObject().get("id").getAsLong();
            JsonObject body = new JsonObject();
            body.addProperty("cat_fish_url", data.baseUrl + "/ads/banner/" + id + ".html");
            body.addProperty("vast_url", data.baseUrl + "/ads/vast/" + id + ".xml");
            Http.json(exchange, body);
        });
    }

    void weekProgram(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            Map<String, String> params = Http.query(exchange);
            if (!params.containsKey("chnum")) {
                throw new Http.BadRequest("chnum is required");
            }
            long chnum = Http.longParam(params, "chnum", 0);
            if (!"1".equals(params.get("json"))) {
                throw new Http.BadRequest("only json=1 is served");
            }
            JsonArray week = new JsonArray();
            JsonArray template = template(chnum);
            if (template != null) {
                ZoneId zone = ZoneId.systemDefault();
                LocalDate monday = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                JsonArray days = new JsonArray();
                for (int day = 0; day < 7; day++) {
                    JsonArray items = new JsonArray();
                    for (JsonElement element : template) {
                        JsonObject entry = element.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("name", entry.get("name").getAsString());
                        item.addProperty("start_at", start(monday.plusDays(day), entry, zone).toEpochSecond());
                        items.add(item);
                    }
                    days.add(items);
                }
                week.add(days);
            }
            Http.json(exchange, week);
        });
    }

    void nearest(HttpExchange exchange) throws IOException {
        Http.handle(exchange, () -> {
            ZoneId zone = ZoneId.systemDefault();
            ZonedDateTime now = ZonedDateTime.now(zone);
            JsonObject body = new JsonObject();
            for (Map.Entry<String, JsonElement> channel : data.tvProgram.entrySet()) {
                // yesterday, today and tomorrow from the template, so that the programme on air at
                // midnight and the ones after the day's last are found
                List<ZonedDateTime> starts = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int day = -1; day <= 1; day++) {
                    for (JsonElement element : channel.getValue().getAsJsonArray()) {
                        starts.add(start(now.toLocalDate().plusDays(day), element.getAsJsonObject(), zone));
                        names.add(element.getAsJsonObject().get("name").getAsString());
                    }
                }
                int current = 0;
                for (int i = 0; i < starts.size(); i++) {
                    if (!starts.get(i).isAfter(now)) {
                        current = i;
                    }
                }
                JsonArray items = new JsonArray();
                for (int i = current; i < starts.size() && i < current + NEAREST_COUNT; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", names.get(i));
                    item.addProperty("start_at", NEAREST_FORMAT.format(starts.get(i)));
                    items.add(item);
                }
                body.add(channel.getKey(), items);
            }
            Http.json(exchange, body);
        });
    }

    private JsonArray template(long channelId) {
        JsonElement template = data.tvProgram.get(Long.toString(channelId));
        return template == null ? null : template.getAsJsonArray();
    }

    private static ZonedDateTime start(LocalDate date, JsonObject entry, ZoneId zone) {
        return date.atTime(LocalTime.parse(entry.get("time").getAsString())).atZone(zone);
    }
}
