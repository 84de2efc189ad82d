package bridavex.com.clientapisdk.extensions.interfaces;

import unnamed.MappingConfiguration;

/**
 * An extension whose only job is to supply a MappingConfiguration.
 */
public interface MappingExtension extends Extension {

    /**
     * @return mappingConfiguration
     */
    MappingConfiguration getMappingConfiguration();

}
