// Stand-in for the app's REST backend, which can't be had here: a small working server on this
// machine (OkHttp's MockWebServer over HTTPS) that keeps accounts, projects, client forms,
// documents, templates and appointments in memory and answers the calls the app makes.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the server and points the app at it: the system property backend.url is the base URL
 * the app reads.
 * What the outside world would see (SMS codes, reset links, e-mails) is printed and can be read
 * back through {@link #store}.
 */
public final class Backend {
    public final Store store = new Store();
    private final MockWebServer server = new MockWebServer();

    public Backend start() throws Exception {
        server.useHttps(sslContext().getSocketFactory(), false);
        server.setDispatcher(new BackendDispatcher(store));
        server.start(InetAddress.getByName("localhost"), 0);
        store.baseUrl = server.url("/").toString();
        System.setProperty("backend.url", url());
        System.out.println("[backend] listening at " + url());
        return this;
    }

    /** The base URL of the API, as the app's Retrofit takes it. */
    public String url() {
        return store.baseUrl + "api/";
    }

    /** How many calls the app has made so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * The server's key and certificate for localhost, from stubs/server/backend.p12. The JVM that
     * runs the app trusts it through javax.net.ssl.trustStore, set to the same file (pom.xml).
     */
    private static SSLContext sslContext() throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Data.path("../backend.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
