package bridavex.com.clientapisdk.user.managers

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
import bridavex.com.clientapisdk.user.entities.UserCredentials
import unnamed.ApiFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher
import io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableToListSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.google.gson.Gson
import unnamed.TokenApi
import unnamed.UserApi
import unnamed.applyRetry
import unnamed.find
import unnamed.mapException

/**
 * Entry point for requests about the authenticated user. Every request maps errors, retries on the
 * token refresh condition, and then retries on the retry extension's condition if one is
 * registered.
 */
class UserManager<T2 : Tokens>
@JvmOverloads internal constructor(
        clients: Array<Extension>,
        configuration: Configuration,
        tokensRefreshExtension: TokensRefreshExtension<T2>? = null,
        tokensStorageExtension: TokensStorageExtension<T2>? = null,
        private val exceptionMapExtension: ExceptionMapExtension = ExceptionMapExtension()) {

    private val retryExtension: RetryExtension? = find(clients, RetryExtension::class.java)
    private val gson: Gson
    private val userClient: UserApi
    private val tokensHandler: TokensHandler<T2>

    init {
        val apiFactory = ApiFactory(clients, configuration)
        val mappingExtension = find(clients, MappingExtension::class.java)
        val authorizationClient = apiFactory.create(TokenApi::class.java, tokensStorageExtension)
        // This is always built, but it is used only when no refresh extension is passed in.
        val defaultRefreshExtension = DefaultTokensRefreshExtension<T2>(configuration, authorizationClient, exceptionMapExtension)
        gson = (mappingExtension ?: DefaultMappingExtension()).mappingConfiguration
        userClient = apiFactory.create(UserApi::class.java, tokensStorageExtension)
        // When no mapping extension is registered, a separate default instance is created here,
        // apart from the one used for gson.
        tokensHandler = TokensHandler(mappingExtension ?: DefaultMappingExtension(),
                tokensRefreshExtension ?: defaultRefreshExtension, tokensStorageExtension)
    }

    /**
     * Allows to change user password.
     *
     * @param json The JSON-formatted body that should be sent to server.
     * @return A [Completable] instance that can be used to subscribe and wait until the request completes.
     */
    fun changeUserPassword(json: String): Completable {
        val request = userClient.changeUserPassword(json)
        // Errors are mapped before any retry operator, so both retry conditions receive the mapped
        // exceptions.
        val mappedRequest: Completable = request.mapException(exceptionMapExtension)
        val tokensRefreshCondition = tokensHandler.tokensRefreshCondition
        // The flowable form is reused when the completable already exposes one. Otherwise the
        // completable is adapted so the retry operator can wrap it.
        val flowable: Flowable<Any> = if (mappedRequest is FuseToFlowable<*>) {
            (mappedRequest as FuseToFlowable<Any>).fuseToFlowable()
        } else {
            CompletableToFlowable<Any>(mappedRequest)
        }
        // Without a refresh condition the call fails here with a NullPointerException instead of
        // returning a Completable.
        if (tokensRefreshCondition == null) {
            throw NullPointerException("handler is null")
        }
        // Each retry resubscribes the error-mapped request from the start.
        var result: Completable = CompletableFromPublisher(FlowableRetryWhen(flowable, tokensRefreshCondition))
        // The retry extension's condition is applied on top of the token refresh one
        val retryCondition = retryExtension?.retryCondition
        // Without a retry extension, only the token refresh retry is applied.
        if (retryCondition != null) {
            val retryFlowable: Flowable<Any> = if (result is FuseToFlowable<*>) {
                (result as FuseToFlowable<Any>).fuseToFlowable()
            } else {
                CompletableToFlowable<Any>(result)
            }
            // The retry extension wraps the refresh retry, so its condition only sees errors that
            // the refresh condition let through.
            result = CompletableFromPublisher(FlowableRetryWhen(retryFlowable, retryCondition))
        }
        return result
    }

    /**
     * Makes a request to get current (authenticated) user's details.
     *
     * @param clazz        The class object that should be used for result class identification.
     * @param deserializer The deserializer that allows to perform custom deserialization process inside the manager. If
     * the value is null, than the default mapping configuration will be used to perform
     * deserialization.
     * @return A [SingleSource] instance that can be used to subscribe and wait until the request is completed. When the
     * request is completed, an instance of the requested user object will be received.
     */
    @JvmOverloads
    fun <T> getCurrentUser(clazz: Class<T>,
                                    deserializer: Deserializer<T>? = null): Single<T> {
        // Same order as the other requests: error mapping, then the token refresh retry, then the
        // optional retry extension.
        val currentUser = userClient.getCurrentUser()
                .mapException(exceptionMapExtension)
                .retryWhen(tokensHandler.tokensRefreshCondition)
                .applyRetry(retryExtension?.retryCondition)
        return SingleMap(currentUser) { s -> deserializer?.deserialize(s) ?: gson.fromJson(s, clazz) }
    }

    /**
     * Gets the credentials of the user's services.
     *
     * @return A [SingleSource] instance that can be used to subscribe and wait until the request is completed. When the
     * request is completed, the user credentials object will be received.
     */
    fun getServicesCredentials(): Single<UserCredentials> {
        // There is no deserializer step here, because the client's source already has the
        // UserCredentials type.
        return userClient.servicesCredentials
                .mapException(exceptionMapExtension)
                .retryWhen(tokensHandler.tokensRefreshCondition)
                .applyRetry(retryExtension?.retryCondition)
    }

    /**
     * Allows to get the services that are associated with the authenticated user (in case if they are available).
     *
     * @param clazz        The class object that should be used for result class identification.
     * @param deserializer The deserializer that allows to perform custom deserialization process inside the manager. If
     * the value is null, than the default mapping configuration will be used to perform
     * deserialization.
     * @return A [SingleSource] instance that can be used to subscribe and wait until the request is completed. When the
     * request is completed, a list of user services will be received.
     */
    @JvmOverloads
    fun <T> getUserServices(clazz: Class<T>,
                            deserializer: Deserializer<T>? = null): Single<List<T>> {
        val userServices = userClient.userServices
                .mapException(exceptionMapExtension)
                .retryWhen(tokensHandler.tokensRefreshCondition)
                .applyRetry(retryExtension?.retryCondition)
        // There is one emission per service, so an empty response gives an empty list at the end.
        val serviceItems = SingleFlatMapIterableObservable(userServices) { s -> s.asIterable() }
        // The mapping configuration is used when the deserializer is absent or returns null.
        val mappedServices = ObservableMap(serviceItems) { s -> deserializer?.deserialize(s) ?: gson.fromJson(s, clazz) }
        // Capacity hint of the collected list
        ObjectHelper.verifyPositive(16, "capacityHint")
        // Collects all mapped services into a single list, emitted once the flattened stream
        // completes.
        @Suppress("UNCHECKED_CAST")
        return ObservableToListSingle<T, MutableList<T>>(mappedServices, 16) as Single<List<T>>
    }
}
