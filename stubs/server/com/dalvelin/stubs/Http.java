/*
 * Part of the stand-in servers (see StubServers): reading a request's parameters and sending
 * answers.
 */
package com.dalvelin.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Http {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /** A request parameter that is missing or malformed: answered with 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** A handler body that may fail with an IOException or a BadRequest. */
    interface Body {
        void run() throws IOException;
    }

    /** Runs a handler body, turning a BadRequest into a 400 answer and closing the exchange. */
    static void handle(HttpExchange exchange, Body body) throws IOException {
        try {
            body.run();
        } catch (BadRequest e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            send(exchange, 400, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** An integer parameter: the default when it is absent or empty, 400 when it is not a number. */
    static long longParam(Map<String, String> params, String name, long defaultValue) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a number: " + value);
        }
    }

    static void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void text(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void notFound(HttpExchange exchange) throws IOException {
        try {
            text(exchange, 404, "text/plain; charset=utf-8", "not found: " + exchange.getRequestURI().getPath());
        } finally {
            exchange.close();
        }
    }
}
