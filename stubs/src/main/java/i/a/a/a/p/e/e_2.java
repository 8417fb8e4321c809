// Stand-in for Fabric's pinning trust manager (R8 name): trusts a server only if its chain verifies
// against the certificates of the given key store.
package i.a.a.a.p.e;

import com.crashlytics.android.core.CrashlyticsPinningInfoProvider;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The pinning-info argument is ignored, so a chain that verifies against the key store passes
 * without the public-key pin match Fabric's pinning trust manager also requires.
 */
public class e_2 implements X509TrustManager {
    private final X509TrustManager delegate;

    public e_2(f_2 keyStore, CrashlyticsPinningInfoProvider pinningInfo) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore.keyStore);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) found = (X509TrustManager) manager;
            }
            delegate = found;
        } catch (Exception e) {
            throw new IllegalStateException("Could not create the trust manager", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not trusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
