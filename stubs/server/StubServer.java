// Stand-in for the app's backend (every *.example host): a small JDK HTTP server that the app
// reaches through the JVM proxy setting. It decodes each request the way GlobalHttpHandlerImpl
// built it, prints "METHOD host/path {fields}", and answers with the JSON its data folder holds
// for that host and path (data/<host>/<path>.json), or 404. An https host is reached through a
// CONNECT tunnel on a second port: the tunnel ends TLS with the certificate in tls.p12 (which
// trust.p12 holds for the app's JVM) and hands the plain request to the same server.
// Run: java stubs/server/StubServer.java PORT DATA_DIR

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {

    /** The private half of the key pair whose public half RSAForJdkUtils holds. */
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBALKgCteQ3WRgshLW1lE+u8qccbRnKgE+r0ehAhUMjg5H4fDEFgaEshCup0IIbf36AsCPQeJ+yk+0DGexZEjDQKKKpzZnBDyaqQJ/GgaCNnUqq9ZdFqb9rbzVvcAanrS+Nm36aMpNAU8yZyJFW3W5P/BGe/n72FLF/EPx37Dw3GYtAgMBAAECgYBl6VemO5mEnoKaqwYl3mPoKi/ZXI6jnS8F7/+vILWfwjVPV6C1YVnymKMG0qZmpBCT6mgNoIcuyCvXsWbk+LlTzjb5FnLG7R3k2B6qSM7fAu09l53tO3oITUQMFufhcZfrozSFTjGcj61p7mpGffKC9aRhaBcPNsmMafspDyIoQQJBAOqW55pOULyqyYN+zpHBuZa0bK7xZYocHpQ3ITnGzfVkeAR1+GjnyclbjnKBx4gd2952xvKOGquKGyqu2Q5qVpECQQDC7Y104H9iT6DoI1bVqE8kuMGeWNF1mbZcVapMdvqmYuMowXyjtxN1/8UQuKj67AbV24KhmjEbbveoPYlb+HvdAkEAisNEsEPPAirMFFo3+oPrMbf76eektnM3q1iI8NImFhed3pWhoPwqok7kDduymVOAMTF1MRjZscp5k1/lyN8h4QJBAMJbW9z6bujWXqi3e8BjJi6GLT+2bXrlfcfI/plpVHgMR1T+v0j5pOTV1mbayFoQdqxLR4/cDzS8SyEr4kaalt0CQQCMiNHGZAvHohvVFmokptXzarnYxjVKMxv2MxHnzTPM99HVgTDXyKFvZo3fyMr5ANhUe+zQuehB9P5XMIDT7U2/";

    private static final int SIGN_LENGTH = 32;
    private static final int RSA_KEY_LENGTH = 172;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    new Thread(() -> tunnel(client, port)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.start();
        System.out.println("stub server on 127.0.0.1:" + port + " with " + data + ", https tunnel on " + tunnel.getLocalPort());
    }

    /** Answers a CONNECT, ends TLS as the requested host and copies the plain bytes to the HTTP port. */
    private static void tunnel(Socket client, int port) {
        try (client; Socket plain = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = client.getInputStream();
            for (int b, tail = 0; tail != 0x0d0a0d0a && (b = in.read()) >= 0; ) {
                tail = tail << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            client.getOutputStream().flush();
            SSLSocket tls = (SSLSocket) tlsContext().getSocketFactory().createSocket(client, null, client.getPort(), false);
            tls.setUseClientMode(false);
            Thread up = new Thread(() -> copy(tls, plain));
            up.start();
            copy(plain, tls);
            up.join();
        } catch (Exception e) {
            System.err.println("tunnel: " + e);
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (Exception ignored) {
        }
    }

    private static SSLContext tlsContext() throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/server/tls.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange, Path data) throws Exception {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        host = host.replaceFirst(":\\d+$", "");
        String path = uri.getPath().replaceFirst("^/", "");
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, fields);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, fields);
        } else if (!body.isEmpty()) {
            fields.put("body", body);
        }
        if ("true".equals(fields.get("encrypt")) && fields.containsKey("data")) {
            fields.put("data", decrypt(fields.get("data")));
        }
        System.out.println(exchange.getRequestMethod() + " " + host + "/" + path + " " + fields);
        System.out.flush();

        Path file = data.resolve(host).resolve(path + ".json").normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] answer = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** value + RSA-encrypted AES key + sign, as EncryptedResult writes it. */
    static String decrypt(String request) throws Exception {
        int valueLength = request.length() - RSA_KEY_LENGTH - SIGN_LENGTH;
        String value = request.substring(0, valueLength);
        String key = request.substring(valueLength, valueLength + RSA_KEY_LENGTH);

        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] aesKey = rsa.doFinal(Base64.getMimeDecoder().decode(key));

        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the text parts of a multipart form; a file part is noted by its file name. */
    private static void parseMultipart(String body, String type, Map<String, String> fields) {
        String boundary = "--" + type.replaceFirst(".*boundary=", "").replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                fields.put(name, "file:" + headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                fields.put(name, part.substring(headerEnd + 4).replaceFirst("\r\n$", ""));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
