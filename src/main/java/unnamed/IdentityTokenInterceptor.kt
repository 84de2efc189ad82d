package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the client's identity token to every request of the SDK's auth client (when there is one). */
class IdentityTokenInterceptor(private val xIdentityToken: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (xIdentityToken == null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("X-Identity-Token", xIdentityToken).build())
    }
}
