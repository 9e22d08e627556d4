/*
 * Test HTTP server for the ads config, bound to a free loopback port. A request for
 * app_services.json gets the config string given to the constructor, which defaults to that file
 * from FOLDER. Any other path is served from FOLDER, and paths outside FOLDER or not naming a
 * regular file get 404. The constructor points AppUtils.adsManageUrl and halfUrl at the server, so
 * it has to exist before a screen starts the fetch, and close stops it.
 */
package com.solvevia.photos.cartoonprismaeffects;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves the ads-config stand-in of stubs/ads-service (or a given config document in its place)
 * over HTTP on a loopback port, and points the app's config and icon addresses at it.
 */
public class AdsService implements AutoCloseable {
    static final Path FOLDER = Paths.get("stubs", "ads-service");
    private final HttpServer server;

    public static String config() throws IOException {
        return new String(Files.readAllBytes(FOLDER.resolve("app_services.json")), StandardCharsets.UTF_8);
    }

    public AdsService() throws IOException {
        this(config());
    }

    public AdsService(String config) throws IOException {
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getPath leaves out the query, so the app_id parameter the app appends is ignored.
            String path = exchange.getRequestURI().getPath().substring(1);
            // normalize resolves "..": "../x" becomes stubs/x, which is outside FOLDER and gets
            // 404.
            Path file = FOLDER.resolve(path).normalize();
            byte[] body = path.equals("app_services.json") ? config.getBytes(StandardCharsets.UTF_8)
                    : file.startsWith(FOLDER) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Overwrites the addresses that AppTestSupport.resetState set, for this test only.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppUtils.adsManageUrl = base + "app_services.json?app_id=";
        AppUtils.halfUrl = base;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
