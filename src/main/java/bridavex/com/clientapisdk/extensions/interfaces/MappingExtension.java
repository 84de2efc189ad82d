package bridavex.com.clientapisdk.extensions.interfaces;

import com.google.gson.Gson;

/**
 * An extension whose only job is to supply the JSON mapping (a Gson).
 */
public interface MappingExtension extends Extension {

    /**
     * @return the Gson the API client maps JSON with
     */
    Gson getMappingConfiguration();

}
