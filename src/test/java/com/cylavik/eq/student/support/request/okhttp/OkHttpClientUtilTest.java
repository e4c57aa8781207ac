/*
 * Checks that the image pipeline's OkHttp client refuses an HTTPS server whose certificate is
 * self-signed and therefore not trusted by the system. The test creates that certificate with
 * keytool, serves HTTPS on a local port with the JDK's HttpsServer, and expects the call to fail
 * in the TLS handshake.
 */
package com.cylavik.eq.student.support.request.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cylavik.eq.student.AppTestBase;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Request;
import okhttp3.Response;

/** The image pipeline's client (InitUtil) accepts only certificates that the system trusts. */
public class OkHttpClientUtilTest extends AppTestBase {

    @Test
    public void serverWithAnUntrustedCertificateIsRefused() throws Exception {
        File keyStoreFile = new File(Files.createTempDirectory("server-cert-").toFile(), "server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(), "-storepass", "changeit")
                .inheritIO().start();
        // keytool must exit with 0, otherwise there is no keystore to load.
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, "changeit".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        // The server only presents its key. No trust managers are needed.
        serverContext.init(keyManagerFactory.getKeyManagers(), null, null);

        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        https.createContext("/", exchange -> {
            // A length of -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        https.start();
        try (Response response = OkHttpClientUtil.getOkHttpClient().newCall(new Request.Builder()
                .url("https://127.0.0.1:" + https.getAddress().getPort() + "/image.png").build()).execute()) {
            // This is reached only if the handshake succeeded, which the test treats as failure.
            fail("answered " + response.code());
        } catch (SSLHandshakeException expected) {
            // the certificate is not trusted
        } finally {
            // Stops the server at once, whether the call failed as expected or not.
            https.stop(0);
        }
    }
}
