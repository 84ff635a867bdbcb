/*
 * Part of the stand-in servers (see StubServers): the URLs that the app fetches from the data.
 *   /live/SLUG/index.m3u8?expires=&signature=   a channel's live HLS playlist (only with a valid
 *       signature from /api/v1/tv/sign, else 403), three 6-second segments around the current
 *       time; /live/SLUG/N.ts its segments (MPEG-TS null packets).
 *   /radio/ID/BITRATE.mp3   a station stream at one of its bitrates: silent MPEG audio frames at
 *       that bitrate for STREAM_SECONDS; with the request header "Icy-MetaData: 1" the answer has
 *       "icy-metaint" and ICY metadata blocks "StreamTitle='ARTIST - TITLE';" (UTF-8) carrying the
 *       song that radio.json's song list has on air now.
 *   /img/NAME.png           a solid-colour PNG, its colour computed from NAME.
 *   /files/NAME             the downloads the Firebase "updates" node names: a small zip.
 *   /ads/banner/ID.html, /ads/vast/ID.xml, /ads/clip/ID.m3u8 (+ /ads/clip/ID/N.ts),
 *   /ads/landing/ID, /ads/event/ID/NAME   the ad of ads.json: banner page, VAST 3.0 answer, its
 *       video (a short HLS), its click-through page and its tracking events.
 */
package com.dalvelin.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {

    static final int SEGMENT_SECONDS = 6;
    static final int STREAM_SECONDS = 30;
    static final int ICY_METAINT = 8192;
    private static final int IMAGE_SIZE = 64;
    /** MPEG-1 Layer III bitrates (kbit/s) by their index in the frame header. */
    private static final int[] MP3_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};

    private static final Pattern LIVE = Pattern.compile("/live/([A-Za-z0-9_-]+)/(index\\.m3u8|(\\d+)\\.ts)");
    private static final Pattern RADIO = Pattern.compile("/radio/(\\d+)/(\\d+)\\.mp3");
    private static final Pattern IMAGE = Pattern.compile("/img/([A-Za-z0-9_.-]+)\\.png");
    private static final Pattern ADS = Pattern.compile("/ads/(banner|vast|clip|landing|event)/(\\d+)(\\.html|\\.xml|\\.m3u8|/(\\d+)\\.ts|/[a-z]+)?");

    private final StubData data;
    private final TvApi tv;

    Media(StubData data, TvApi tv) {
        this.data = data;
        this.tv = tv;
    }

    void live(HttpExchange exchange) throws IOException {
        Matcher m = LIVE.matcher(exchange.getRequestURI().getPath());
        if (!m.matches() || !tv.isChannelStream(m.group(1))) {
            Http.notFound(exchange);
            return;
        }
        Http.handle(exchange, () -> {
            Map<String, String> params = Http.query(exchange);
            if (!tv.isSigned(m.group(1), params)) {
                Http.text(exchange, 403, "text/plain; charset=utf-8", "missing, wrong or expired signature");
                return;
            }
            if (m.group(3) != null) {
                Http.send(exchange, 200, "video/mp2t", tsSegment());
                return;
            }
            String signature = "?expires=" + params.get("expires") + "&signature=" + params.get("signature");
            long sequence = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - 2;
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
            for (long s = sequence; s < sequence + 3; s++) {
                playlist.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(s).append(".ts").append(signature).append('\n');
            }
            Http.text(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString());
        });
    }

    /** One segment: MPEG-TS null packets (PID 0x1FFF), which a demuxer reads and drops. */
    private static byte[] tsSegment() {
        byte[] segment = new byte[188 * 64];
        for (int p = 0; p < segment.length; p += 188) {
            segment[p] = 0x47;
            segment[p + 1] = 0x1F;
            segment[p + 2] = (byte) 0xFF;
            segment[p + 3] = 0x10;
            for (int i = 4; i < 188; i++) {
                segment[p + i] = (byte) 0xFF;
            }
        }
        return segment;
    }

    void radio(HttpExchange exchange) throws IOException {
        Matcher m = RADIO.matcher(exchange.getRequestURI().getPath());
        JsonObject station = m.matches() ? data.radioStation(Long.parseLong(m.group(1))) : null;
        int bitrate = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        boolean served = false;
        if (station != null) {
            for (JsonElement b : station.getAsJsonArray("bitrates")) {
                served |= b.getAsInt() == bitrate;
            }
        }
        int bitrateIndex = indexOf(MP3_BITRATES, bitrate);
        if (!served || bitrateIndex <= 0) {
            Http.notFound(exchange);
            return;
        }
        boolean icy = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.getResponseHeaders().set("icy-br", Integer.toString(bitrate));
        if (icy) {
            exchange.getResponseHeaders().set("icy-metaint", Integer.toString(ICY_METAINT));
        }
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, 0);
        byte[] frame = silentFrame(bitrateIndex, bitrate);
        long total = (long) bitrate * 1000 / 8 * STREAM_SECONDS;
        try (OutputStream out = exchange.getResponseBody()) {
            String lastTitle = null;
            long sinceMeta = 0;
            for (long sent = 0; sent < total; ) {
                int offset = (int) (sent % frame.length);
                int n = (int) Math.min(frame.length - offset, total - sent);
                if (icy) {
                    n = (int) Math.min(n, ICY_METAINT - sinceMeta);
                }
                out.write(frame, offset, n);
                sent += n;
                sinceMeta += n;
                if (icy && sinceMeta == ICY_METAINT) {
                    String title = songOnAir(station);
                    out.write(metadataBlock(title.equals(lastTitle) ? null : title));
                    lastTitle = title;
                    sinceMeta = 0;
                }
            }
        } catch (IOException e) {
            // the client stopped reading: the stream simply ends
        } finally {
            exchange.close();
        }
    }

    /** The song the station plays now: its songs in turn, each song_seconds long. */
    private String songOnAir(JsonObject station) {
        long songSeconds = data.radio.get("song_seconds").getAsLong();
        var songs = station.getAsJsonArray("songs");
        long slot = System.currentTimeMillis() / 1000 / songSeconds + station.get("id").getAsLong();
        return songs.get((int) (slot % songs.size())).getAsString();
    }

    /** An ICY metadata block: a length byte (in 16-byte units), then the padded text; empty when null. */
    private static byte[] metadataBlock(String title) {
        if (title == null) {
            return new byte[]{0};
        }
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int units = (text.length + 15) / 16;
        byte[] block = new byte[1 + units * 16];
        block[0] = (byte) units;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    /** One silent MPEG-1 Layer III frame, 44.1 kHz mono: header, then zero side info and data. */
    private static byte[] silentFrame(int bitrateIndex, int bitrate) {
        // Each frame is 144000 × bitrate / 44100 bytes, rounded down, and its padding bit is never
        // set. At 128 kbit/s every frame is 417 bytes. A real 44.1 kHz encoder pads some frames to
        // 418 bytes to keep the exact bitrate. Without that padding, this stream packs slightly
        // more frames, and so slightly more audio time, into its byte total.
        byte[] frame = new byte[144000 * bitrate / 44100];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) (bitrateIndex << 4);
        frame[3] = (byte) 0xC0;
        return frame;
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    void image(HttpExchange exchange) throws IOException {
        Matcher m = IMAGE.matcher(exchange.getRequestURI().getPath());
        if (!m.matches()) {
            Http.notFound(exchange);
            return;
        }
        Http.handle(exchange, () -> {
            float hue = (m.group(1).hashCode() & 0xFFFF) / 65536f;
            BufferedImage image = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(hue, 0.55f, 0.75f);
            for (int y = 0; y < IMAGE_SIZE; y++) {
                for (int x = 0; x < IMAGE_SIZE; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            Http.send(exchange, 200, "image/png", png.toByteArray());
        });
    }

    void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String named = null;
        for (Map.Entry<String, JsonElement> entry : data.firebase.getAsJsonObject("updates").entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                    && path.equals(pathOf(value.getAsString()))) {
                named = entry.getKey();
            }
        }
        if (named == null) {
            Http.notFound(exchange);
            return;
        }
        String key = named;
        Http.handle(exchange, () -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry("README.txt");
                entry.setTime(0);
                zip.putNextEntry(entry);
                String version = data.firebase.getAsJsonObject("updates").get("version").getAsString();
                zip.write(("Stand-in download " + path + " (updates." + key + ", version " + version + ")\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            // The body is labelled as an Android package, but it is a plain zip holding only
            // README.txt. It has no manifest, so an Android package installer given this download
            // would refuse it, unlike a real update file.
            Http.send(exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
        });
    }

    private static String pathOf(String url) {
        try {
            return URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    void ads(HttpExchange exchange) throws IOException {
        Matcher m = ADS.matcher(exchange.getRequestURI().getPath());
        JsonObject ad = m.matches() ? data.ad(Long.parseLong(m.group(2))) : null;
        if (ad == null) {
            Http.notFound(exchange);
            return;
        }
        String kind = m.group(1);
        String suffix = m.group(3) == null ? "" : m.group(3);
        long id = ad.get("id").getAsLong();
        String ads = data.baseUrl + "/ads/";
        Http.handle(exchange, () -> {
            if (kind.equals("banner") && suffix.equals(".html")) {
                Http.text(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"></head>\n"
                        + "<body style=\"margin:0;background:" + ad.get("color").getAsString() + ";color:#fff;font-family:sans-serif\">\n"
                        + "<a id=\"banner\" href=\"" + ad.get("link").getAsString() + "\" style=\"display:flex;align-items:center;color:#fff;text-decoration:none\">"
                        + "<img src=\"" + data.baseUrl + "/img/banner-" + id + ".png\" width=\"48\" height=\"48\">"
                        + "<span style=\"padding:8px\">" + escape(ad.get("text").getAsString()) + "</span></a>\n"
                        + "</body></html>\n");
            } else if (kind.equals("vast") && suffix.equals(".xml")) {
                long seconds = ad.get("seconds").getAsLong();
                Http.text(exchange, 200, "application/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<VAST version=\"3.0\"><Ad id=\"" + id + "\"><InLine>"
                        + "<AdSystem>stub</AdSystem><AdTitle>" + escape(ad.get("title").getAsString()) + "</AdTitle>"
                        + "<Impression><![CDATA[" + ads + "event/" + id + "/impression]]></Impression>"
                        + "<Creatives><Creative><Linear>"
                        + String.format("<Duration>%02d:%02d:%02d</Duration>", seconds / 3600, seconds / 60 % 60, seconds % 60)
                        + "<TrackingEvents><Tracking event=\"complete\"><![CDATA[" + ads + "event/" + id + "/complete]]></Tracking></TrackingEvents>"
                        + "<VideoClicks><ClickThrough><![CDATA[" + ad.get("link").getAsString() + "]]></ClickThrough></VideoClicks>"
                        + "<MediaFiles><MediaFile delivery=\"streaming\" type=\"application/x-mpegURL\" width=\"640\" height=\"360\">"
                        + "<![CDATA[" + ads + "clip/" + id + ".m3u8]]></MediaFile></MediaFiles>"
                        + "</Linear></Creative></Creatives></InLine></Ad></VAST>\n");
            } else if (kind.equals("clip") && suffix.equals(".m3u8")) {
                long seconds = ad.get("seconds").getAsLong();
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                        + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (long start = 0, n = 0; start < seconds; start += SEGMENT_SECONDS, n++) {
                    playlist.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, seconds - start)).append(".0,\n")
                            .append(id).append('/').append(n).append(".ts\n");
                }
                playlist.append("#EXT-X-ENDLIST\n");
                Http.text(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString());
            } else if (kind.equals("clip") && m.group(4) != null
                    && Long.parseLong(m.group(4)) * SEGMENT_SECONDS < ad.get("seconds").getAsLong()) {
                Http.send(exchange, 200, "video/mp2t", tsSegment());
            } else if (kind.equals("landing") && suffix.isEmpty()) {
                Http.text(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                        + escape(ad.get("title").getAsString()) + "</title></head><body><h1>" + escape(ad.get("title").getAsString())
                        + "</h1><p>" + escape(ad.get("text").getAsString()) + "</p></body></html>\n");
            } else if (kind.equals("event") && suffix.startsWith("/")) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                Http.text(exchange, 404, "text/plain; charset=utf-8", "not found: " + exchange.getRequestURI().getPath());
            }
        });
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
