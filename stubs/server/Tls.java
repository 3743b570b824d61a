// Part of the server stand-in (stubs/server): the app's back end replaced by one small JDK-only program.
// The self-signed certificate for "localhost": made once by the JDK's keytool and reused, written out as
// a PEM file and as a trust store (the JDK's own CA certificates plus this one) that a JVM can be told to
// trust (javax.net.ssl.trustStore), so the app's OkHttp client, which trusts the platform store, accepts it.
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {

    /** The password of the generated key store and trust store. */
    public static final String PASSWORD = "changeit";
    private static final String ALIAS = "server";

    private static KeyStore keyStore;
    private static SSLContext serverContext;

    private Tls() {
    }

    /**
     * Folder for the generated files: system property server.dir, env SERVER_DIR, else
     * java.io.tmpdir/95xiu-server.
     */
    public static File dir() {
        String d = System.getProperty("server.dir");
        if (d == null || d.isEmpty()) {
            d = System.getenv("SERVER_DIR");
        }
        if (d == null || d.isEmpty()) {
            d = new File(System.getProperty("java.io.tmpdir"), "95xiu-server").getPath();
        }
        File f = new File(d);
        f.mkdirs();
        return f;
    }

    /** The server's key store (PKCS12, private key and certificate for localhost). */
    public static File keyStoreFile() {
        String p = System.getProperty("server.keystore");
        return p != null && !p.isEmpty() ? new File(p) : new File(dir(), "server.p12");
    }

    /** The certificate as PEM: system property server.cert, else server-cert.pem in dir(). */
    public static File certFile() {
        String p = System.getProperty("server.cert");
        return p != null && !p.isEmpty() ? new File(p) : new File(dir(), "server-cert.pem");
    }

    /** Trust store (PKCS12) holding the JDK's CA certificates plus the server certificate. */
    public static File trustStoreFile() {
        String p = System.getProperty("server.truststore");
        return p != null && !p.isEmpty() ? new File(p) : new File(dir(), "server-trust.p12");
    }

    /** Makes the key store when missing (keytool from this JDK), then the PEM and trust store. */
    public static synchronized KeyStore keyStore() throws Exception {
        if (keyStore != null) {
            return keyStore;
        }
        File ks = keyStoreFile();
        if (!ks.isFile() || !usable(ks)) {
            generate(ks);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, PASSWORD.toCharArray());
        }
        keyStore = store;
        writePem(certificate());
        writeTrustStore(certificate());
        return store;
    }

    private static boolean usable(File ks) {
        try (InputStream in = new FileInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            X509Certificate cert = (X509Certificate) store.getCertificate(ALIAS);
            if (cert == null) {
                return false;
            }
            cert.checkValidity();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void generate(File ks) throws Exception {
        ks.getParentFile().mkdirs();
        if (ks.exists() && !ks.delete()) {
            throw new IOException("cannot replace " + ks);
        }
        String exe = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("win") ? "keytool.exe" : "keytool";
        File keytool = new File(new File(System.getProperty("java.home"), "bin"), exe);
        List<String> cmd = new ArrayList<>();
        Collections.addAll(cmd, keytool.getPath(), "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-keystore", ks.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD, "-noprompt");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
        }
    }

    /** The server certificate (self-signed, CN and SAN localhost). */
    public static X509Certificate certificate() throws Exception {
        return (X509Certificate) keyStore().getCertificate(ALIAS);
    }

    private static void writePem(X509Certificate cert) throws Exception {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded());
        String pem = "-----BEGIN CERTIFICATE-----\n" + b64 + "\n-----END CERTIFICATE-----\n";
        File f = certFile();
        f.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(f.toPath(), pem.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeTrustStore(X509Certificate cert) throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            try (InputStream in = new FileInputStream(cacerts)) {
                KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                jdk.load(in, null);
                for (Enumeration<String> e = jdk.aliases(); e.hasMoreElements(); ) {
                    String a = e.nextElement();
                    Certificate c = jdk.getCertificate(a);
                    if (c != null) {
                        trust.setCertificateEntry(a, c);
                    }
                }
            } catch (Exception e) {
                // the JDK's store is optional here; the server certificate alone still works
            }
        }
        trust.setCertificateEntry("95xiu-server-localhost", cert);
        File f = trustStoreFile();
        f.getAbsoluteFile().getParentFile().mkdirs();
        // a name of its own: test JVMs side by side write this store at the same time
        File tmp = File.createTempFile(f.getName(), ".tmp", f.getAbsoluteFile().getParentFile());
        try (OutputStream out = new FileOutputStream(tmp)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        Files.move(tmp.toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** The SSL context the HTTPS and chat listeners serve with. */
    public static synchronized SSLContext serverContext() throws Exception {
        if (serverContext == null) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore(), PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            serverContext = ctx;
        }
        return serverContext;
    }

    /** A client context that trusts exactly the server certificate (for tests that talk to it directly). */
    public static SSLContext clientContext() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("server", certificate());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    /**
     * Makes this JVM trust the server as a device trusts a CA it was given: points
     * javax.net.ssl.trustStore at the generated trust store (the JDK's CAs plus this certificate)
     * and sets HttpsURLConnection's default host name verifier to one that checks the host against
     * the certificate's DNS names (the JDK's own default refuses every host; Android's checks names).
     * Call before the app builds its HTTP client.
     */
    public static void trustInThisJvm() throws Exception {
        keyStore();
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultHostnameVerifier(HOSTNAME_VERIFIER);
    }

    /** Accepts a host when it equals one of the peer certificate's DNS subject alternative names. */
    public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String host, SSLSession session) {
            try {
                Certificate[] chain = session.getPeerCertificates();
                if (chain.length == 0 || !(chain[0] instanceof X509Certificate)) {
                    return false;
                }
                Collection<List<?>> names = ((X509Certificate) chain[0]).getSubjectAlternativeNames();
                if (names == null) {
                    return false;
                }
                for (List<?> n : names) {
                    if (n.size() >= 2 && Integer.valueOf(2).equals(n.get(0))
                            && host.equalsIgnoreCase(String.valueOf(n.get(1)))) {
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }
    };
}
