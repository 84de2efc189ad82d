/*
 * Pairs a JSON payload with a receive timestamp and a CacheKey4 of app details. toJson writes the
 * payload and timestamp and nests the app details, including their api_info fingerprint, beside
 * them. equals and hashCode use the same three fields. Parser.parse goes the other way, building a
 * CacheKey4 from an object with those app-detail keys.
 */
package unnamed;

public final class TimestampedRequest {
    public final JsonObjectWrapper payload;
    public final long receiveTimestamp;
    public final CacheKey4 appInfo;

    public TimestampedRequest(JsonObjectWrapper payload, long receiveTimestamp, CacheKey4 appInfo) {
        this.payload = payload;
        this.receiveTimestamp = receiveTimestamp;
        this.appInfo = appInfo;
    }

    public final JsonObjectWrapper toJson() {
        JsonObjectWrapper json = new JsonObjectWrapper();
        json.putObject(this.payload, "data");
        int i = PersistentData.classMarker;
        TimeScale timeScale = TimeScale.SECONDS;
        long j = this.receiveTimestamp;
        // The timestamp is converted with TimeScale.SECONDS before it is written under
        // receive_timestamp_seconds.
        json.putLong(PersistentData.toLong(j, timeScale), "receive_timestamp_seconds");
        JsonObjectWrapper data = new JsonObjectWrapper();
        JsonObjectWrapper apiInfoJson = new JsonObjectWrapper();
        CacheKey4 cacheKey4 = this.appInfo;
        CacheKey4.Fingerprint apiInfo = cacheKey4.header;
        String str = apiInfo.first;
        // api_key is written only when non-null, while host and path are written as they are.
        if (str != null) {
            apiInfoJson.putObject(str, "api_key");
        }
        apiInfoJson.putObject(apiInfo.second, "host");
        apiInfoJson.putObject(apiInfo.third, "path");
        data.putObject(apiInfoJson, "api_info");
        // CacheKey4 fields are written under other names: host as bundle, path as product, query
        // as language, scheme as country, port as features. Parser passes these keys to the
        // CacheKey4 constructor in that same order.
        data.putObject(cacheKey4.host, "bundle");
        data.putObject(cacheKey4.path, "product");
        data.putObject(cacheKey4.query, "language");
        data.putObject(cacheKey4.scheme, "country");
        data.putInt(cacheKey4.port, "features");
        json.putObject(data, "");
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimestampedRequest)) {
            return false;
        }
        TimestampedRequest other2 = (TimestampedRequest) other;
        if (!ObjectUtils.equal(this.payload, other2.payload)) {
            return false;
        }
        int i = PersistentData.classMarker;
        if (this.receiveTimestamp == other2.receiveTimestamp) {
            return ObjectUtils.equal(this.appInfo, other2.appInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = PersistentData.classMarker;
        long j = this.receiveTimestamp;
        // Folds the long as Long.hashCode does and combines the fields with multiplier 31. Unlike
        // equals, it calls hashCode on payload and appInfo directly, so both must be non-null.
        return this.appInfo.hashCode() + (((int) (j ^ (j >>> 32)) + (this.payload.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "";
    }

    public static final class Parser {
        /**
         * Returns either a CacheKey4 or an Outcome.Failure, so callers must check the type; any
         * Throwable raised while reading becomes the failure.
         */
        public static Object parse(JsonObjectWrapper json) {
            Object result;
            try {
                JsonObjectWrapper jsonObject = json.getJsonObject("api_info");
                // api_key defaults to null when absent, matching toJson, which leaves a null key
                // out.
                CacheKey4.Fingerprint fingerprint = new CacheKey4.Fingerprint(jsonObject.optStringOrDefault("api_key", null), jsonObject.getString("host"), jsonObject.getString("path"));
                String string = json.getString("bundle");
                String string2 = json.getString("product");
                String string3 = json.getString("language");
                String string4 = json.getString("country");
                // Only bit 0 of features is kept: 3 gives 1, and 2 gives 0.
                int features = (json.getInt("features") & 1) != 0 ? 1 : 0;
                result = new CacheKey4(fingerprint, string, string2, string3, string4, features);
            } catch (Throwable th) {
                result = new Outcome.Failure(th);
            }
            return result;
        }
    }
}
