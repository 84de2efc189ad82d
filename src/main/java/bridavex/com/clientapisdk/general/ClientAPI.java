/*
 * Builds the SDK's four managers from one shared configuration and extension set, and exposes them
 * through getters. The IP, user and server-bundle managers each receive both the token refresh and
 * the token storage extensions. The authentication manager receives only the storage extension.
 * Each manager gets its own shallow copy of the extensions array, so the arrays are independent
 * while the Extension objects in them are shared. No manager holds the caller's array itself.
 */
package bridavex.com.clientapisdk.general;

import bridavex.com.clientapisdk.authentication.managers.AuthenticationManager;
import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension;
import bridavex.com.clientapisdk.extensions.interfaces.Extension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensRefreshExtension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.general.entities.Configuration;
import bridavex.com.clientapisdk.ip.managers.IpManager;
import bridavex.com.clientapisdk.servers.managers.ServerBundlesManager;
import bridavex.com.clientapisdk.tokens.entities.Tokens;
import bridavex.com.clientapisdk.user.managers.UserManager;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClientAPI<T extends Tokens> {

    private final IpManager<T> ipManager;
    private final UserManager<T> userManager;
    private final ServerBundlesManager<T> serverBundlesManager;
    private final AuthenticationManager<T> authenticationManager;

    public ClientAPI(
            Extension[] extensions,
            Configuration configuration,
            TokensRefreshExtension<T> tokensRefreshExtension,
            TokensStorageExtension<T> tokensStorageExtension
    ) {
        // Mask 16 has bit 4 set, so the synthetic constructor replaces the null with a new
        // ExceptionMapExtension.
        this(extensions, configuration, tokensRefreshExtension, tokensStorageExtension, null, 16, null);
    }

    public ClientAPI(
            Extension[] extensions,
            Configuration configuration,
            TokensRefreshExtension<T> tokensRefreshExtension,
            TokensStorageExtension<T> tokensStorageExtension,
            ExceptionMapExtension rootExceptionMapExtension
    ) {
        // A fresh copy is taken before each manager is built; a null extensions array throws
        // NullPointerException at the first copy, before any manager exists.
        Extension[] extensionsCopy;
        extensionsCopy = Arrays.copyOf(extensions, extensions.length);
        this.ipManager = new IpManager<>(extensionsCopy, configuration, tokensRefreshExtension, tokensStorageExtension, rootExceptionMapExtension);
        extensionsCopy = Arrays.copyOf(extensions, extensions.length);
        this.userManager = new UserManager<>(extensionsCopy, configuration, tokensRefreshExtension, tokensStorageExtension, rootExceptionMapExtension);
        extensionsCopy = Arrays.copyOf(extensions, extensions.length);
        this.serverBundlesManager = new ServerBundlesManager<>(extensionsCopy, configuration, tokensRefreshExtension, tokensStorageExtension, rootExceptionMapExtension);
        extensionsCopy = Arrays.copyOf(extensions, extensions.length);
        // Unlike the three managers above, this one is constructed without the refresh extension.
        this.authenticationManager = new AuthenticationManager<>(extensionsCopy, configuration, tokensStorageExtension, rootExceptionMapExtension);
    }

    // Kotlin default-argument constructor: bit 4 of mask selects the default exception map extension
    public ClientAPI(Extension[] extensions,
                     Configuration configuration,
                     TokensRefreshExtension tokensRefreshExtension,
                     TokensStorageExtension tokensStorageExtension,
                     ExceptionMapExtension rootExceptionMapExtension,
                     int mask,
                     DefaultConstructorMarker marker
    ) {
        // The raw-typed parameters accept calls that carry no generic type. When bit 4 is clear,
        // the passed value is used as given, including null.
        this(extensions, configuration, tokensRefreshExtension, tokensStorageExtension,
                (mask & 16) != 0 ? new ExceptionMapExtension() : rootExceptionMapExtension);
    }

    public final AuthenticationManager<T> getAuthenticationManager() {
        return this.authenticationManager;
    }

    public final IpManager<T> getIpManager() {
        return this.ipManager;
    }

    public final ServerBundlesManager<T> getServerBundlesManager() {
        return this.serverBundlesManager;
    }

    public final UserManager<T> getUserManager() {
        return this.userManager;
    }
}
