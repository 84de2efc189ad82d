package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import unnamed.AdapterRegistry;
import unnamed.DateFormatAdapter;
import unnamed.FieldExcluder;
import unnamed.JsonMapper;
import unnamed.LongPolicy;
import unnamed.NamingPolicy;
import unnamed.NumberPolicy;
import unnamed.SqlDateSupport;
import unnamed.TypedAdapterFactory;

/**
 * Default implementation of the mapping extension.
 */
public final class DefaultMappingExtension implements MappingExtension {

    /**
     * Builds a new mapper on every call. Field names use lower case with underscores.
     */
    @Override
    public JsonMapper getMappingConfiguration() {

        // Field names use lower case with underscores, dates use the pattern below.
        FieldExcluder excluder = FieldExcluder.defaultInstance;
        LongPolicy longPolicy = LongPolicy.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        NumberPolicy objectPolicy = NumberPolicy.DOUBLE;
        NumberPolicy numberPolicy = NumberPolicy.LAZILY_PARSED_NUMBER;
        NamingPolicy namingPolicy = NamingPolicy.LOWER_CASE_WITH_UNDERSCORES;

        // The three extra slots are for the date, timestamp and SQL date factories added below.
        ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        // Both source lists are empty here, so allFactories ends up holding only the date
        // factories.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);

        // Timestamp and SQL date adapters exist only when SQL date support is present; otherwise
        // they stay null and are never added.
        boolean sqlSupported = SqlDateSupport.supported;
        DateFormatAdapter.DateKind dateKind = DateFormatAdapter.DateKind.defaultKind;
        // All three date adapters share this 24-hour pattern with seconds and no time zone.
        DateFormatAdapter dateAdapter = new DateFormatAdapter<>(dateKind, "yyyy-MM-dd HH:mm:ss");
        TypedAdapterFactory defaultFactory = AdapterRegistry.defaultFactory;
        TypedAdapterFactory dateFactory = new TypedAdapterFactory(Date.class, dateAdapter);
        TypedAdapterFactory timestampFactory;
        TypedAdapterFactory sqlDateFactory;
        if (sqlSupported) {
            DateFormatAdapter.DateKind timestampKind = SqlDateSupport.timestampKind;
            DateFormatAdapter timestampAdapter = new DateFormatAdapter<>(timestampKind, "yyyy-MM-dd HH:mm:ss");
            timestampFactory = new TypedAdapterFactory(timestampKind.type, timestampAdapter);
            DateFormatAdapter.DateKind sqlDateKind = SqlDateSupport.sqlDateKind;
            DateFormatAdapter sqlDateAdapter = new DateFormatAdapter<>(sqlDateKind, "yyyy-MM-dd HH:mm:ss");
            sqlDateFactory = new TypedAdapterFactory(sqlDateKind.type, sqlDateAdapter);
        } else {
            timestampFactory = null;
            sqlDateFactory = null;
        }

        allFactories.add(dateFactory);
        if (sqlSupported) {
            allFactories.add(timestampFactory);
            allFactories.add(sqlDateFactory);
        }

        return new JsonMapper(excluder, namingPolicy, instanceCreators, longPolicy, factories, hierarchyFactories,
                allFactories, objectPolicy, numberPolicy);
    }
}
