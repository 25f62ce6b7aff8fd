/*
 * STAND-IN for Twitter's API (a sign-in service that can't be had here), on 127.0.0.1 only. It
 * answers the calls twitter4j makes for TwitterHandler and TwitterSharingService: the OAuth request
 * token, the sign-in page (it signs in at once: a redirect to the app's callback with a verifier),
 * the access token, and statuses/update_with_media.json, whose status texts and pictures it keeps.
 * Signatures are not checked.
 *
 * From tests:  TwitterServerStub s = TwitterServerStub.start(0);
 *              System.setProperty("syletra.twitter.url", s.getBaseUrl());  ... s.statuses() ... s.media() ... s.stop();
 * Plain JDK, Java 8 source.
 */

package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterServerStub {
    private static final String REQUEST_TOKEN = "stub-request-token";
    private static final String VERIFIER = "stub-verifier";
    private static final String SCREEN_NAME = "stub_user";
    private static final Pattern CALLBACK = Pattern.compile("oauth_callback=\"?([^\"&,]*)");

    private final HttpServer server;
    private final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());
    private final List<byte[]> media = Collections.synchronizedList(new ArrayList<byte[]>());
    private volatile String callback = "oob";

    private TwitterServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TwitterServerStub start(int port) {
        try {
            return new TwitterServerStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The URL to give as the "syletra.twitter.url" property; it ends in '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The texts of the statuses posted so far, oldest first. */
    public List<String> statuses() {
        synchronized (statuses) {
            return new ArrayList<>(statuses);
        }
    }

    /** The pictures of the statuses posted so far, oldest first. */
    public List<byte[]> media() {
        synchronized (media) {
            return new ArrayList<>(media);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        if (path.equals("/oauth/request_token")) {
            Matcher m = CALLBACK.matcher(body + "&" + exchange.getRequestHeaders().getFirst("Authorization"));
            if (m.find()) callback = URLDecoder.decode(m.group(1), "UTF-8");
            answer(exchange, 200, "oauth_token=" + REQUEST_TOKEN + "&oauth_token_secret=stub-request-secret&oauth_callback_confirmed=true");
        } else if (path.equals("/oauth/authorize")) {
            exchange.getResponseHeaders().add("Location", callback + "?oauth_token=" + REQUEST_TOKEN + "&oauth_verifier=" + VERIFIER);
            answer(exchange, 302, "");
        } else if (path.equals("/oauth/access_token")) {
            answer(exchange, 200, "oauth_token=1-stub-access-token&oauth_token_secret=stub-access-secret&user_id=1&screen_name=" + SCREEN_NAME);
        } else if (path.equals("/1.1/statuses/update_with_media.json")) {
            String status = new String(part(body, "status").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            media.add(part(body, "media[]").getBytes(StandardCharsets.ISO_8859_1));
            statuses.add(status);
            answer(exchange, 200, "{\"id\":" + statuses.size() + ",\"text\":\"" + status.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\",\"created_at\":\"Mon Jan 05 10:00:00 +0000 2015\",\"user\":{\"id\":1,\"name\":\"Stub\",\"screen_name\":\""
                    + SCREEN_NAME + "\",\"created_at\":\"Mon Jan 05 10:00:00 +0000 2015\"}}");
        } else {
            answer(exchange, 404, "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist\"}]}");
        }
    }

    /** A named part of a multipart/form-data body, one char per byte. */
    private static String part(String body, String partName) {
        int name = body.indexOf("name=\"" + partName + "\"");
        if (name < 0) return "";
        int start = body.indexOf("\r\n\r\n", name) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
