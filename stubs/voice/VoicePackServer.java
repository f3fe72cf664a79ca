// Stands in for the voice pack download server of the day preview (DownloadAndUnzipWorker): on 127.0.0.1 it serves
// GET <base>/<lang>/<male|female>.zip, a zip of the clips in stubs/voice/packs/<lang>/ under the folder <gender>/.
// The app reads its base from the VOICE_PACK_URL preference, by default R.string.voice_pack_url (port 8765).
package voice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class VoicePackServer {
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final File packs;

    private VoicePackServer(HttpServer server, File packs) {
        this.server = server;
        this.packs = packs;
    }

    /** Starts serving the packs folder on 127.0.0.1:port (0 picks a free port) under /audio/. */
    public static VoicePackServer start(int port, File packs) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        VoicePackServer voice = new VoicePackServer(http, packs);
        http.createContext("/audio/", voice::handle);
        http.start();
        return voice;
    }

    /** The packs the project ships, relative to the project folder (where Maven runs the tests). */
    public static File shippedPacks() {
        return new File("stubs/voice/packs");
    }

    /** The base the app's VOICE_PACK_URL takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] zip = null;
        // /audio/<lang>/<gender>.zip
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if ("GET".equals(exchange.getRequestMethod()) && parts.length == 4
                && (parts[3].equals("male.zip") || parts[3].equals("female.zip"))) {
            zip = pack(new File(packs, parts[2]), parts[3].substring(0, parts[3].length() - 4));
        }
        if (zip == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(zip);
        }
    }

    // The folder entry comes first: the app's unzip creates no parent folders for the files.
    private static byte[] pack(File language, String gender) throws IOException {
        File[] clips = language.listFiles((dir, name) -> name.endsWith(".mp3"));
        if (clips == null || clips.length == 0) {
            return null;
        }
        Arrays.sort(clips);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(gender + "/"));
            zip.closeEntry();
            for (File clip : clips) {
                zip.putNextEntry(new ZipEntry(gender + "/" + clip.getName()));
                zip.write(Files.readAllBytes(clip.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Runs the server on its own: java voice.VoicePackServer [port [packs folder]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File packs = args.length > 1 ? new File(args[1]) : shippedPacks();
        VoicePackServer voice = start(port, packs);
        System.out.println("Voice packs of " + packs.getAbsolutePath() + " at " + voice.baseUrl());
    }
}
