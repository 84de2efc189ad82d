/*
 * Fetches server bundles from a remote API and turns each raw result into a caller-chosen type,
 * using a caller-supplied deserializer or a Gson instance. The constructor builds the API clients
 * from the given extensions and configuration, and assembles a tokens handler that falls back to
 * default mapping and refresh extensions when none are given. Every request goes through the same
 * chain: exception mapping, a retry driven by the tokens handler's refresh condition, then the
 * optional retry extension's condition. Bundle lists are flattened into single items that the
 * public methods filter by identifier or type, while the recommended bundle is mapped as one
 * Single.
 */
package bridavex.com.clientapisdk.servers.managers

import bridavex.com.clientapisdk.extensions.implementations.DefaultMappingExtension
import bridavex.com.clientapisdk.extensions.implementations.DefaultTokensRefreshExtension
import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension
import bridavex.com.clientapisdk.extensions.interfaces.Extension
import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension
import bridavex.com.clientapisdk.extensions.interfaces.TokensRefreshExtension
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension
import bridavex.com.clientapisdk.general.deserializers.Deserializer
import bridavex.com.clientapisdk.general.entities.Configuration
import bridavex.com.clientapisdk.servers.entities.AbstractServerBundle
import bridavex.com.clientapisdk.servers.entities.AbstractTechnology
import bridavex.com.clientapisdk.servers.entities.IP
import bridavex.com.clientapisdk.tokens.entities.Tokens
import bridavex.com.clientapisdk.tokens.handlers.TokensHandler
import unnamed.ApiFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import unnamed.ServerBundlesApi
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import unnamed.TokenApi
import unnamed.applyRetry
import unnamed.find
import unnamed.mapException

class ServerBundlesManager<T3 : Tokens> @JvmOverloads internal constructor(
        clients: Array<Extension>,
        configuration: Configuration,
        tokensRefreshExtension: TokensRefreshExtension<T3>? = null,
        tokensStorageExtension: TokensStorageExtension<T3>? = null,
        private val exceptionMapExtension: ExceptionMapExtension = ExceptionMapExtension()) {

    /**
     * Optional; when no retry extension is among the clients, a null condition is passed to
     * applyRetry.
     */
    private val retryExtension: RetryExtension? = find(clients, RetryExtension::class.java)
    private val gson: Gson
    private val serverBundlesClient: ServerBundlesApi
    private val tokensHandler: TokensHandler<T3>

    init {
        val apiFactory = ApiFactory(clients, configuration)
        val mappingExtension = find(clients, MappingExtension::class.java)
        val authorizationClient = apiFactory.create(TokenApi::class.java, tokensStorageExtension)
        // Built on every construction, but it only takes effect when no tokensRefreshExtension is
        // passed in. It talks to the server through its own TokenApi client.
        val defaultRefreshExtension = DefaultTokensRefreshExtension<T3>(configuration,
                authorizationClient, exceptionMapExtension)
        // The Gson here and the mapping given to the tokens handler come from separate
        // DefaultMappingExtension instances when no mapping extension is supplied.
        gson = (mappingExtension ?: DefaultMappingExtension()).mappingConfiguration
        serverBundlesClient = apiFactory.create(ServerBundlesApi::class.java, tokensStorageExtension)
        tokensHandler = TokensHandler(mappingExtension ?: DefaultMappingExtension(),
                tokensRefreshExtension ?: defaultRefreshExtension, tokensStorageExtension)
    }

    //region Private methods

    private fun <T> getServerBundlesObservable(clazz: Class<T>, latitude: Double? = null, longitude: Double? = null,
                                               deserializer: Deserializer<T>? = null): Observable<T> {
        // Operator order matters: the refresh condition sees errors after they are mapped, and the
        // outer retry condition resubscribes the whole chain, token refresh handling included.
        val bundles = serverBundlesClient.getBundles(latitude, longitude)
                .mapException(exceptionMapExtension)
                .retryWhen(tokensHandler.tokensRefreshCondition)
                .applyRetry(retryExtension?.retryCondition)
        // Each element of the fetched collection is emitted as its own item. An empty collection
        // produces an Observable that completes without emitting anything.
        val bundleItems = SingleFlatMapIterableObservable(bundles) { result ->
            result.asIterable()
        }
        // The custom deserializer goes first, the mapping configuration is the fallback
        return ObservableMap(bundleItems) { s -> deserializer?.deserialize(s) ?: gson.fromJson(s, clazz) }
    }

    //endregion

    //region Public methods

    fun <T : AbstractServerBundle<T, T2>, T2 : AbstractTechnology<out IP>>
            getBundlesByIdentifier(identifier: String,
                                   clazz: Class<T>,
                                   latitude: Double? = null,
                                   longitude: Double? = null,
                                   deserializer: Deserializer<T>? = null): Observable<T> {
        // Matching uses exact string equality. Every bundle sharing the identifier is emitted, and
        // no match means an empty completion.
        return getServerBundlesObservable(clazz, latitude, longitude, deserializer)
                .filter { s -> s.identifier == identifier }
    }

    fun <T : AbstractServerBundle<T, T2>, T2 : AbstractTechnology<out IP>>
            getBundlesByType(clazz: Class<T>,
                             type: BundleType,
                             latitude: Double? = null,
                             longitude: Double? = null,
                             deserializer: Deserializer<T>? = null): Observable<T> {
        return getServerBundlesObservable(clazz, latitude, longitude, deserializer)
                .filter { s ->
                    if (type == BundleType.DEFAULT) {
                        // DEFAULT skips filtering entirely, so every bundle passes and its own
                        // "default" value is never compared.
                        return@filter true
                    }
                    // For example, FILTRATION keeps only bundles whose type equals "filtration".
                    return@filter s.type == type.value
                }
    }

    @JvmOverloads
    fun <T>
            getRecommendedBundle(clazz: Class<T>,
                                 deserializer: Deserializer<T>? = null,
                                 vararg protocols: AbstractServerBundle.Protocol): Single<T> {
        // Identifiers keep the order the protocols were passed in. Calling with no protocols sends
        // an empty list.
        val identifiers = protocols.toList()
                .map { p -> p.identifier }

        val recommendedBundle = serverBundlesClient
                .getRecommendedBundles(identifiers)
                .mapException(exceptionMapExtension)
                .retryWhen(tokensHandler.tokensRefreshCondition)
                .applyRetry(retryExtension?.retryCondition)
        // The Elvis operator also falls back to Gson when the deserializer itself returns null,
        // not only when no deserializer is given.
        return SingleMap(recommendedBundle) { s -> deserializer?.deserialize(s) ?: gson.fromJson(s, clazz) }
    }

    //endregion

    enum class BundleType(val value: String) {
        DEFAULT("default"),
        FILTRATION("filtration"),
        CONNECTION("connection")
    }
}
