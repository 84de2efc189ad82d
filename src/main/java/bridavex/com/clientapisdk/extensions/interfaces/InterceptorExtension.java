/*
 * Declares an extension that also acts as an interceptor, producing an Article from the
 * intercepted chain.
 */
package bridavex.com.clientapisdk.extensions.interfaces;

import java.io.IOException;

import unnamed.Article;
import unnamed.Interceptor;

public interface InterceptorExtension extends Extension, Interceptor, okhttp3.Interceptor {

    @Override
    Article intercept(Interceptor.Chain chain) throws IOException;

}
