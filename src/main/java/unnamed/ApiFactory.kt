package unnamed

import bridavex.com.clientapisdk.extensions.implementations.DefaultOkHttpClientExtension
import bridavex.com.clientapisdk.extensions.interfaces.Extension
import bridavex.com.clientapisdk.extensions.interfaces.OkHttpClientExtension
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension
import bridavex.com.clientapisdk.general.entities.Configuration
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the client SDK's retrofit services on the API base URL, over the client of the
 * OkHttpClientExtension (or the default one), with the identity token and, when a storage
 * extension holds tokens, the access token on every request.
 */
class ApiFactory(private val extensions: Array<Extension>, private val configuration: Configuration) {

    fun <T> create(service: Class<T>, storageExtension: TokensStorageExtension<*>?): T {
        val builder = (findExtension(extensions, OkHttpClientExtension::class.java)?.okHttpClient
            ?: DefaultOkHttpClientExtension().okHttpClient).newBuilder()
        builder.addInterceptor(IdentityTokenInterceptor(configuration.xIdentityToken))
        if (storageExtension != null) {
            builder.addInterceptor(Interceptor { chain ->
                val accessToken = storageExtension.tokens?.accessToken
                val request = chain.request()
                chain.proceed(
                    if (accessToken == null) request
                    else request.newBuilder().header("Authorization", "Bearer $accessToken").build()
                )
            })
        }
        return Helper.createBuilder(configuration.baseAPIUrl, extensions)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(builder.build())
            .build()
            .create(service)
    }

    inline fun <reified T> create(storageExtension: TokensStorageExtension<*>?): T =
        create(T::class.java, storageExtension)
}
