/*
 * Drives the Submit command against a local HTTP server that the JVM's proxy settings send
 * requests to, and checks the requests, the status text and the sound written to the speaker file.
 * One MIDlet and one server serve every test. Before each test, clear empties the request log and
 * deletes the speaker file. The slow-server test points the proxy at its own socket and restores
 * it afterwards.
 */
package text_to_speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tts_api.TtsApiServer;

/**
 * Submit, through the text-to-speech stand-in server, which the JVM's proxy settings put in
 * tts-api.com's place, and the speaker stand-in that surefire names in ALSA_CONFIG_PATH.
 */
public class SubmitTest {

    private static final File SPEAKER = new File(System.getenv("SPEAKER_FILE"));
    private static TtsApiServer server;
    private static HelloMIDlet midlet;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back for the proxy setting.
        server = new TtsApiServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        midlet = Host.startAtForm();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void clear() {
        server.requests.clear();
        SPEAKER.delete();
    }

    @Test
    public void submitSpeaksTheTextWithoutSpaces() throws Exception {
        midlet.getTextField1().setString("good day");
        Host.press(midlet, midlet.getSubmit());
        // Two requests: the POST that makes the speech, then the GET that follows the 301's
        // Location, numbered 1 because this is the only test that stores a speech.
        Host.await(() -> server.requests.size() == 2);
        assertEquals("Processing", midlet.getStringItem().getText());
        // The space is removed before sending, so "good day" goes out as q=goodday.
        assertEquals("POST http://tts-api.com/tts.mp3?q=goodday", server.requests.get(0));
        assertEquals("GET http://tts-api.com/speech/1.mp3", server.requests.get(1));
        Host.await(() -> loud(SPEAKER));
    }

    @Test
    public void submitReturnsBeforeTheServerAnswers() throws Exception {
        ScheduledExecutorService watchdog = Executors.newSingleThreadScheduledExecutor();
        // Bound to loopback with a backlog of 1, this socket takes the one request and answers
        // nothing until the test writes.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(slow.getLocalPort()));
            // A press that waited for the answer, which only this thread gives, would wait for
            // ever; closing the socket ends that wait and fails the accept below.
            watchdog.schedule(() -> {
                slow.close();
                return null;
            }, 5, TimeUnit.SECONDS);
            midlet.getTextField1().setString("slow");
            // Pressed on the event thread's behalf: it must come back while the request waits.
            Host.press(midlet, midlet.getSubmit());
            try (Socket request = slow.accept()) {
                assertEquals("Processing", midlet.getStringItem().getText());
                // A bare 400 with no body ends the exchange, and reading to end of stream then
                // waits until the MIDlet closes its side.
                request.getOutputStream().write("HTTP/1.0 400 Bad Request\r\n\r\n".getBytes());
                request.shutdownOutput();
                while (request.getInputStream().read() != -1) {
                    // until the MIDlet closes the connection
                }
            }
        } finally {
            watchdog.shutdownNow();
            // Puts the proxy back on the real server's port for the tests that follow.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Test
    public void emptyTextPlaysNothing() throws Exception {
        midlet.getTextField1().setString("");
        Host.press(midlet, midlet.getSubmit());
        // The server answers an empty q with 400, so no GET should follow, and the sleep gives a
        // stray second request time to show up.
        Host.await(() -> server.requests.size() == 1);
        Thread.sleep(500);
        assertEquals("POST http://tts-api.com/tts.mp3?q=", server.requests.get(0));
        assertEquals(1, server.requests.size());
        assertFalse(SPEAKER.exists());
        assertSame(midlet.getTexttoSpeechForm(), midlet.getDisplay().getCurrent());
    }

    @Test
    public void replaceAllRemovesEverySpace() {
        assertEquals("goodday", HelloMIDlet.replaceAll("good   day", " ", ""));
        assertEquals("none", HelloMIDlet.replaceAll("none", " ", ""));
        assertEquals("ends", HelloMIDlet.replaceAll(" ends ", " ", ""));
        assertEquals("", HelloMIDlet.replaceAll("", " ", ""));
    }

    /** Whether the speaker file holds 16-bit samples that are not all silence. */
    private static boolean loud(File file) {
        try {
            // Bytes are read as little-endian 16-bit samples, and a magnitude above 1000 counts as
            // sound, so near-zero noise stays silent.
            ShortBuffer samples = ByteBuffer.wrap(Files.readAllBytes(file.toPath()))
                    .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            while (samples.hasRemaining()) {
                if (Math.abs(samples.get()) > 1000) {
                    return true;
                }
            }
        } catch (java.io.IOException notYet) {
            // not written yet
        }
        return false;
    }
}
