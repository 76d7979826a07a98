/*
 * Stand-in for the text-to-speech server behind tts-api.com, which can't be had here: a small
 * working server on 127.0.0.1 that speaks the text into MP3 with Debian's espeak-ng and lame.
 * It runs on the desktop (Java SE); the MIDlet's JVM reaches it as its HTTP proxy.
 */
package tts_api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * POST /tts.mp3?q=TEXT speaks TEXT into an MP3, keeps it and answers 301 with a Location that
 * GET serves as audio/mpeg. A missing or empty q gets 400.
 */
public class TtsApiServer {

    private final HttpServer server;
    private final Map<String, byte[]> speeches = new ConcurrentHashMap<>();
    /** Each request line, in the order the requests came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Starts listening on 127.0.0.1.
     * @param port the port, or 0 for any free one
     */
    public TtsApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** @return the port it listens on */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops listening. */
    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        requests.add(line);
        System.out.println(line);
        drain(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod()) && "/tts.mp3".equals(path)) {
                String text = query(exchange.getRequestURI().getRawQuery(), "q");
                if (text == null || text.isEmpty()) {
                    send(exchange, 400, null, new byte[0]);
                    return;
                }
                String name = "/speech/" + (speeches.size() + 1) + ".mp3";
                speeches.put(name, speak(text));
                // The Location names the host the client asked for, so it comes back the same way.
                exchange.getResponseHeaders().set("Location",
                        "http://" + exchange.getRequestHeaders().getFirst("Host") + name);
                send(exchange, 301, null, new byte[0]);
            } else if ("GET".equals(exchange.getRequestMethod()) && speeches.containsKey(path)) {
                send(exchange, 200, "audio/mpeg", speeches.get(path));
            } else {
                send(exchange, 404, null, new byte[0]);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            send(exchange, 500, null, new byte[0]);
        }
    }

    /** Speaks text into a WAV file with espeak-ng, then turns it into MP3 with lame. */
    private static byte[] speak(String text) throws IOException, InterruptedException {
        File wav = File.createTempFile("tts", ".wav");
        File mp3 = File.createTempFile("tts", ".mp3");
        try {
            run("espeak-ng", "-w", wav.getPath(), "--", text);
            run("lame", "--quiet", wav.getPath(), mp3.getPath());
            return Files.readAllBytes(mp3.toPath());
        } finally {
            wav.delete();
            mp3.delete();
        }
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException(command[0] + " exited with " + process.exitValue());
        }
    }

    private static String query(String rawQuery, String key) throws UnsupportedEncodingException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the request body to its end; the text comes in the query, not the body. */
    private static void drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) != -1) {
            // nothing to keep
        }
    }

    /**
     * Listens until the process is ended.
     * @param args the port
     */
    public static void main(String[] args) throws IOException {
        TtsApiServer server = new TtsApiServer(Integer.parseInt(args[0]));
        System.out.println("tts-api stand-in listening on 127.0.0.1:" + server.port());
    }
}
