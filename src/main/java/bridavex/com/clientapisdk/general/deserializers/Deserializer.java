package bridavex.com.clientapisdk.general.deserializers;

import unnamed.BaseSingleton;

public interface Deserializer<T> {

    /**
     * Map base singleton into POJO
     *
     * @param base base
     * @return pojo
     */
    T deserialize(BaseSingleton base);
}
