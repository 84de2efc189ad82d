/*
 * Fetches IP insight data through a client built from the given extensions and configuration. The
 * init block uses an ApiFactory to create a token API and the IP client, both given the storage
 * extension. It also builds a default refresh extension from the token API and hands the chosen
 * mapping, refresh and storage extensions to a TokensHandler. getIpInsights sends each fetch
 * through exception mapping, a token-refresh retry and an optional extra retry, then turns the
 * response into the caller's type.
 */
package bridavex.com.clientapisdk.ip.managers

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
import bridavex.com.clientapisdk.tokens.entities.Tokens
import bridavex.com.clientapisdk.tokens.handlers.TokensHandler

import unnamed.IpClient
import com.google.gson.Gson
import unnamed.ApiFactory
import io.reactivex.rxjava3.core.Single
import unnamed.TokenApi
import unnamed.find
import unnamed.applyRetry
import unnamed.mapException

class IpManager<T2 : Tokens> @JvmOverloads constructor(
    extensions: Array<Extension>,
    configuration: Configuration,
    refreshExtension: TokensRefreshExtension<T2>? = null,
    storageExtension: TokensStorageExtension<T2>? = null,
    private val exceptionMapExtension: ExceptionMapExtension? = ExceptionMapExtension()
) {
    /**
     * May be null, in which case applyRetry receives a null condition.
     */
    private val retryExtension = extensions.find<RetryExtension>()

    private val gson: Gson
    private val ipClient: IpClient

    private val tokensHandler: TokensHandler<T2>

    init {
        with(
            ApiFactory(extensions, configuration)
        ) {
            val mappingExtension = extensions.find<MappingExtension>()
            // Created first because the default refresh extension needs it; that default is built
            // even when a refresh extension is supplied.
            val tokenApi = create<TokenApi>(storageExtension)
            val defaultRefreshExtension = DefaultTokensRefreshExtension<T2>(
                configuration,
                tokenApi,
                exceptionMapExtension
            )
            // Without a supplied mapping extension, gson comes from a fresh
            // DefaultMappingExtension.
            gson = (mappingExtension ?: DefaultMappingExtension()).mappingConfiguration
            ipClient = create<IpClient>(storageExtension)
            // With no mapping extension, this is a second DefaultMappingExtension instance,
            // separate from the one that gson came from.
            val newMappingExtension = mappingExtension ?: DefaultMappingExtension()
            val newRefreshExtension = refreshExtension ?: defaultRefreshExtension

            tokensHandler = TokensHandler(
                newMappingExtension,
                newRefreshExtension,
                storageExtension
            )
        }
    }

    /**
     * clazz is used only when the deserializer is absent or yields null.
     */
    @JvmOverloads
    fun <T> getIpInsights(ip: String? = null, clazz: Class<T>, deserializer: Deserializer<T>? = null): Single<T> {
        // mapException runs before retryWhen, so the token refresh condition sees already-mapped
        // exceptions, and the optional retry only sees errors the refresh step passes on.
        return ipClient.fetch(ip)
            .mapException(exceptionMapExtension)
            .retryWhen(tokensHandler.getTokensRefreshCondition())
            .applyRetry(retryExtension?.retryCondition)
            .map {
                // falls back to the mapping configuration when there is no deserializer or it yields null
                return@map deserializer?.deserialize(it) ?: gson.fromJson(it, clazz)
            }
    }
}
