package com.dradetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/server/StubServer.java in its own process with the data a test gives, points the
 * JVM's proxy settings (http, and https through its tunnel) at it and keeps the request lines it prints.
 */
public class StubBackend implements AutoCloseable {

    private final Process process;
    private final Path dir;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** @param dir the data folder: &lt;host&gt;/&lt;path&gt;.json files, as StubServer reads them */
    public StubBackend(Path dir) throws Exception {
        this.dir = dir;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/server/StubServer.java", String.valueOf(port), dir.toAbsolutePath().toString())
                .redirectErrorStream(true).start();
        CountDownLatch started = new CountDownLatch(1);
        String[] tunnel = new String[1];
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("[backend] " + line);
                    if (line.startsWith("stub server on")) {
                        tunnel[0] = line.replaceFirst(".*https tunnel on ", "");
                        started.countDown();
                    } else {
                        requests.add(line);
                    }
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        if (!started.await(60, TimeUnit.SECONDS)) {
            process.destroy();
            throw new IllegalStateException("backend stand-in did not start");
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", tunnel[0]);
    }

    /** Writes the given host/path -> JSON answers into a fresh data folder and starts the backend on it. */
    public static StubBackend with(Map<String, String> answers) throws Exception {
        StubBackend backend = new StubBackend(Files.createTempDirectory("backend"));
        answers.forEach(backend::answer);
        return backend;
    }

    /** From now on the backend answers host/path with this JSON (it reads its folder on each request). */
    public StubBackend answer(String hostPath, String json) {
        try {
            Path file = dir.resolve(hostPath + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public List<String> requests() {
        return requests;
    }

    /** A copy of the request lines after the first {@code mark} ones (see requests().size()): more may come in while it is read. */
    public List<String> requestsAfter(int mark) {
        List<String> all = new java.util.ArrayList<>(requests);
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** The first request line that contains the text, waiting for it while the main looper runs. */
    public String awaitRequest(String text) {
        waitFor(() -> requests.stream().anyMatch(r -> r.contains(text)));
        return requests.stream().filter(r -> r.contains(text)).findFirst().orElseThrow();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }
}
