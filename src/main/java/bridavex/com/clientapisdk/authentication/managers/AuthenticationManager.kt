package bridavex.com.clientapisdk.authentication.managers

import bridavex.com.clientapisdk.extensions.implementations.DefaultMappingExtension
import bridavex.com.clientapisdk.extensions.implementations.DefaultOkHttpClientExtension
import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension
import bridavex.com.clientapisdk.extensions.interfaces.Extension
import bridavex.com.clientapisdk.extensions.interfaces.InterceptorExtension
import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension
import bridavex.com.clientapisdk.extensions.interfaces.OkHttpClientExtension
import bridavex.com.clientapisdk.extensions.interfaces.PublicKeyPinningExtension
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension
import bridavex.com.clientapisdk.general.deserializers.Deserializer
import bridavex.com.clientapisdk.general.entities.Configuration
import bridavex.com.clientapisdk.tokens.entities.Tokens
import bridavex.com.clientapisdk.utilities.DateHelper
import io.reactivex.rxjava3.core.Completable
import okhttp3.CertificatePinner
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AuthenticationService
import unnamed.Helper
import unnamed.IdentityTokenInterceptor
import unnamed.RxCallAdapterFactory
import unnamed.applyRetry
import unnamed.findExtension
import unnamed.mapException

/**
 * Manages authentication-related actions such as login, registration, and token storage.
 * Operations are exposed as Completables.
 *
 * @param extensions List of custom extensions to extend the SDK's functionality
 * @param configuration Configuration containing header parameters, such as the baseAuthUrl and X-Identity-Token
 * @param tokensStorageExtension Extension used to store the tokens in the current token storage strategy
 * @param exceptionMapExtension Extension used to map exceptions to a custom exception
 */
class AuthenticationManager<T : Tokens> @JvmOverloads constructor(
    extensions: Array<Extension>,
    private val configuration: Configuration,
    private val tokensStorageExtension: TokensStorageExtension<T>? = null,
    private val exceptionMapExtension: ExceptionMapExtension? = ExceptionMapExtension()
) {
    /**
     * When no RetryExtension is given, applyRetry receives a null condition.
     */
    private val retryExtension = findExtension(extensions, RetryExtension::class.java)
    private val gson = (findExtension(extensions, MappingExtension::class.java) ?: DefaultMappingExtension())
        .mappingConfiguration
    private val authenticationClient = run {
        // newBuilder() keeps the supplied client's settings and shares its connection pool.
        // Interceptors and a pinner added below affect only this new client.
        val builder = findExtension(extensions, OkHttpClientExtension::class.java)?.okHttpClient?.newBuilder()
            ?: DefaultOkHttpClientExtension().okHttpClient
                .newBuilder()

        // This is the builder's live list, so adding to it registers interceptors. Extension
        // interceptors are added first and therefore run before IdentityTokenInterceptor.
        val interceptors = builder.interceptors()
        extensions
            .filterIsInstance<InterceptorExtension>()
            .forEach(interceptors::add)

        // Pin the public keys supplied by the first pinning extension
        extensions.filterIsInstance<PublicKeyPinningExtension>().firstOrNull()
            ?.let { pinningExtension ->
                val certificatePinner = CertificatePinner.Builder().apply {
                    // Each host pattern is registered with all of its pins. Any later
                    // PublicKeyPinningExtension in extensions is ignored.
                    pinningExtension.providePublicKeyPinPairs().forEach { (pattern, pins) ->
                        add(pattern, *pins)
                    }
                }.build()

                // Replaces any certificate pinner carried over from the supplied client.
                builder.certificatePinner(certificatePinner)
            }
        // Added last, so it sees the request after all extension interceptors have changed it.
        interceptors.add(
            IdentityTokenInterceptor(
                xIdentityToken = configuration.xIdentityToken
            )
        )

        val client =
            builder
                .build()

        // The converter uses a default Gson, not the mapping extension's gson. That gson is only
        // applied in login's map step.
        Helper.createBuilder(configuration.baseAuthUrl, extensions)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(client)
            .build()
    }.create(AuthenticationService::class.java)

    /**
     * Logs in the user with the specified credentials.
     *
     * @param email The email of the user
     * @param password The password of the user
     * @param outputType Raw JSON response of the current email and password to be mapped to the parametrized Tokens. Due to a type erased issue, requires the implementation class of the [bridavex.com.clientapisdk.tokens.entities.Tokens] type
     * @param deserializer Custom [Deserializer] to map the JSON response to the parametrized Tokens
     * @return A Completable that completes once the tokens have been received and stored
     */
    @JvmOverloads
    fun login(
        email: String,
        password: String,
        outputType: Class<T>,
        deserializer: Deserializer<T>? = null
    ): Completable {
        // Computed once when login() is called, not at subscription, so every retry and
        // resubscription sends the same expiration date.
        val refreshTokenExpirationDate =
            DateHelper.createRefreshTokenExpirationDate(configuration.refreshTokenDuration)
        // mapException runs before applyRetry, so the retry condition sees mapped exceptions. A
        // supplied deserializer takes precedence over gson. With no storage extension, the
        // Completable still completes but the tokens are dropped.
        return authenticationClient.login(email, password, refreshTokenExpirationDate)
            .mapException(exceptionMapExtension)
            .applyRetry(retryExtension?.retryCondition)
            .map { singleton ->
                deserializer?.deserialize(singleton) ?: gson
                    .fromJson(singleton, outputType)
            }
            .doOnSuccess { tokens -> tokensStorageExtension?.updateTokens(tokens) }
            .ignoreElement()
    }

    /**
     * Registers a new user with the specified credentials.
     *
     * @param email The email of the user to register
     * @param password The password of the user to register
     * @return A Completable that completes once the user is registered
     */
    fun register(email: String, password: String): Completable {
        // Unlike login, nothing is stored on success.
        return authenticationClient.register(email, password)
            .mapException(exceptionMapExtension)
            .applyRetry(retryExtension?.retryCondition)
    }
}
