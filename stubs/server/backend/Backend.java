// Stand-in for the app's REST backend, which can't be had here: a small working server on this
// machine (OkHttp's MockWebServer over HTTPS) that keeps accounts, projects, client forms,
// documents, templates and appointments in memory and answers the calls the app makes.
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Starts the server and points the app at it: the system property backend.url is the base URL
 * the app reads, and the JVM's trust store is set to one that trusts the server's certificate.
 * What the outside world would see (SMS codes, reset links, e-mails) is printed and can be read
 * back through {@link #store}.
 */
public final class Backend {
    public final Store store = new Store();
    private final MockWebServer server = new MockWebServer();

    public Backend start() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new BackendDispatcher(store));
        server.start(InetAddress.getByName("localhost"), 0);
        store.baseUrl = server.url("/").toString();
        trust(certificate);
        System.setProperty("backend.url", url());
        System.out.println("[backend] listening at " + url());
        return this;
    }

    /** The base URL of the API, as the app's Retrofit takes it. */
    public String url() {
        return store.baseUrl + "api/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private static void trust(HeldCertificate certificate) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setCertificateEntry("backend", certificate.certificate());
        File file = File.createTempFile("backend", ".truststore");
        file.deleteOnExit();
        char[] password = "backend".toCharArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
    }
}
