// Stand-in for Fabric's system key store (R8 name): loads the trusted certificates from a key store.
package i.a.a.a.p.e;

import java.io.InputStream;
import java.security.KeyStore;

public class f_2 {
    public final KeyStore keyStore;

    public f_2(InputStream stream, String password) {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(stream, password == null ? null : password.toCharArray());
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the key store", e);
        }
    }
}
