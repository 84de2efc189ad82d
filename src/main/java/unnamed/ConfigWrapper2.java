/*
 * Request builder that passes the same delegate object as both delegate arguments of its parent
 * and keeps the provider in pageSpec.
 */
package unnamed;

import android.content.Context;

public final class ConfigWrapper2 extends UrlRequestBuilder {
    public final NewsConfigProvider pageSpec;

    public ConfigWrapper2(Context context, NewsConfigProvider provider, NewsRequestDelegate config) {
        super(context, config, config);
        this.pageSpec = provider;
    }

    public interface Delegate {}
}
