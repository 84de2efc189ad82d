package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Default implementation of the mapping extension.
 */
public final class DefaultMappingExtension implements MappingExtension {

    /**
     * Builds a new Gson on every call. Field names use lower case with underscores, and dates the
     * 24-hour pattern with seconds and no time zone.
     */
    @Override
    public Gson getMappingConfiguration() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }
}
