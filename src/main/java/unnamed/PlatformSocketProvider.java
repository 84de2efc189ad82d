/*
 * OkHttp Platform for Android. It keeps the socket adapters that report themselves supported, and
 * delegates TLS extension setup and protocol lookup to the first adapter that matches a socket.
 * Certificate chains are cleaned with X509TrustManagerExtensions when they accept the trust
 * manager, and with the base Platform's cleaner otherwise. Cleartext permission comes from the
 * system NetworkSecurityPolicy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * Android version and features based socket customization.
 */
public final class PlatformSocketProvider extends okhttp3.internal.platform.Platform {
   public static final Companion COMPANION = new Companion();
   public static final boolean isSupported;
   public final ArrayList<SocketAdapter> providers;

   static {
      // True only on Android at API level 29 (Q) or above; the constructor applies the same test
      // to decide whether the Android 10 adapter is included.
      isSupported = okhttp3.internal.platform.Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
   }

   public PlatformSocketProvider() {
      // Array order sets priority, since lookups take the first supported adapter that matches.
      // The Android 10 adapter is therefore tried before the deferred Play provider, Conscrypt and
      // BouncyCastle adapters.
      SocketAdapter[] adapters = new SocketAdapter[4];
      // Null below Q; filterNotNull then drops it, so the candidate list holds only real adapters.
      adapters[0] = okhttp3.internal.platform.Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new okhttp3.internal.platform.android.Android10SocketAdapter() : null;
      adapters[1] = new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory());
      adapters[2] = new DeferredSocketAdapter(okhttp3.internal.platform.android.ConscryptSocketAdapter.Companion.getFactory());
      adapters[3] = new DeferredSocketAdapter(okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.getFactory());
      ArrayList candidates = ArrayUtils.filterNotNull(adapters);
      ArrayList<SocketAdapter> supported = new ArrayList<>();

      // Support is checked once here; adapters that report themselves unsupported are never
      // consulted later.
      for (Object candidate : candidates) {
         SocketAdapter adapter = (SocketAdapter) candidate;
         if (adapter.isSupported()) {
            supported.add(adapter);
         }
      }

      this.providers = supported;
   }

   @Override
   public okhttp3.internal.tls.CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager manager) {
      okhttp3.internal.tls.CertificateChainCleaner cleaner = null;
      X509TrustManagerExtensions extensions = null;

      try {
         // The extensions constructor can reject the manager with an IllegalArgumentException, in
         // which case the base Platform cleaner is used.
         extensions = new X509TrustManagerExtensions(manager);
      } catch (IllegalArgumentException ignored) {
      }

      if (extensions != null) {
         cleaner = new okhttp3.internal.platform.android.AndroidCertificateChainCleaner(manager, extensions);
      }

      return cleaner == null ? super.buildCertificateChainCleaner(manager) : cleaner;
   }

   @Override
   public void configureTlsExtensions(SSLSocket socket, String hostname, List<okhttp3.Protocol> protocols) {
      Iterator<SocketAdapter> iterator = this.providers.iterator();
      SocketAdapter adapter;

      // Stops at the first adapter whose matchesSocket accepts the socket. When none does, adapter
      // ends as null and the socket is left unconfigured.
      do {
         if (!iterator.hasNext()) {
            adapter = null;
            break;
         }

         adapter = iterator.next();
      } while (!adapter.matchesSocket(socket));

      if (adapter != null) {
         adapter.configureTlsExtensions(socket, hostname, protocols);
      }
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      Iterator<SocketAdapter> iterator = this.providers.iterator();

      SocketAdapter adapter;
      do {
         if (!iterator.hasNext()) {
            adapter = null;
            break;
         }

         adapter = iterator.next();
      } while (!adapter.matchesSocket(socket));

      String protocol;
      // Without a matching adapter no protocol is reported, and null is returned.
      if (adapter != null) {
         protocol = adapter.getSelectedProtocol(socket);
      } else {
         protocol = null;
      }

      return protocol;
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean isCleartextTrafficPermitted(String hostname) {
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }

   public static final class Companion {
   }
}
