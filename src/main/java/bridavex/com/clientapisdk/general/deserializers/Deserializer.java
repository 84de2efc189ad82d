package bridavex.com.clientapisdk.general.deserializers;

import com.google.gson.JsonElement;

public interface Deserializer<T> {

    /**
     * Map base singleton into POJO
     *
     * @param base base
     * @return pojo
     */
    T deserialize(JsonElement base);
}
