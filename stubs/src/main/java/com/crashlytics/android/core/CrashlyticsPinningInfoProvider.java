// Stand-in for Crashlytics' pinning info: the key store that holds the trusted certificates.
package com.crashlytics.android.core;

import java.io.InputStream;

public interface CrashlyticsPinningInfoProvider {
    InputStream getKeyStoreStream();

    String getKeyStorePassword();
}
