/*
 * Stand-in for the servers the app calls and that cannot be reached here: the app's REST API
 * (radio stations and categories, stream signing, ad URLs), the TV guide (week programme), the
 * "now on air" programme, and the stream, image and download URLs found in the data. One HTTP
 * server on 127.0.0.1 answers them all from the files in stubs/data and the request's parameters.
 * start() points the app's settings (system properties) at it; main() runs it by hand.
 */
package com.dalvelin.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {

    /** Base URL of the REST API (RetrofitProvider.createRadioRetrofit). */
    public static final String RADIO_API_URL = "radio.api.url";
    /** Base URL of the TV guide (RetrofitProvider.createTvProgramRetrofit). */
    public static final String TV_PROGRAM_API_URL = "tv.program.api.url";
    /** URL of the programme now on air (ProgramFetcher). */
    public static final String TV_PROGRAM_NOW_URL = "tv.program.now.url";
    /** Path of the Firebase data file, read by the Firebase stand-in. */
    public static final String FIREBASE_DATA = "firebase.data";

    private static String baseUrl;

    private StubServers() {
    }

    /**
     * Starts the server once on a free loopback port, sets the settings to it and returns its base
     * URL (http://127.0.0.1:PORT). Later calls return the same URL.
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            Path root = projectRoot();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            StubData data = new StubData(root.resolve("stubs/data"), url);

            RadioApi radio = new RadioApi(data);
            server.createContext("/api/v1/stations", radio::stations);
            server.createContext("/api/v1/categories", radio::categories);
            TvApi tv = new TvApi(data);
            server.createContext("/api/v1/tv/sign", tv::sign);
            server.createContext("/api/v1/tv/ads", tv::ads);
            server.createContext("/tvprog/jsonprog2.php", tv::weekProgram);
            server.createContext("/program/nearest/", tv::nearest);
            Media media = new Media(data, tv);
            server.createContext("/live/", media::live);
            server.createContext("/radio/", media::radio);
            server.createContext("/img/", media::image);
            server.createContext("/files/", media::file);
            server.createContext("/ads/", media::ads);
            server.createContext("/", exchange -> Http.notFound(exchange));

            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            server.start();

            Path firebase = root.resolve("target/stubs/firebase.json");
            Files.createDirectories(firebase.getParent());
            Files.write(firebase, data.firebaseText().getBytes(StandardCharsets.UTF_8));

            System.setProperty(RADIO_API_URL, url + "/");
            System.setProperty(TV_PROGRAM_API_URL, url + "/");
            System.setProperty(TV_PROGRAM_NOW_URL, url + "/program/nearest/");
            System.setProperty(FIREBASE_DATA, firebase.toString());
            baseUrl = url;
            return url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The project's root: the folder holding stubs/data, from Maven's basedir or upwards from here. */
    private static Path projectRoot() {
        String basedir = System.getProperty("basedir");
        Path dir = Paths.get(basedir != null ? basedir : System.getProperty("user.dir")).toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            if (Files.isRegularFile(p.resolve("stubs/data/firebase.json"))) {
                return p;
            }
        }
        throw new IllegalStateException("stubs/data/firebase.json not found above " + dir);
    }

    /** Runs the server by hand: prints the base URL and the settings, then serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        String url = start();
        System.out.println(url);
        for (String name : new String[]{RADIO_API_URL, TV_PROGRAM_API_URL, TV_PROGRAM_NOW_URL, FIREBASE_DATA}) {
            System.out.println("-D" + name + "=" + System.getProperty(name));
        }
        Thread.currentThread().join();
    }
}
