/*
 * Sends the chosen city to the backend's user/update endpoint as a JSON POST. updateCity needs
 * both cityInfo and deviceInfo to be set. It builds the base URI through a ProviderLoader and
 * fills the body with the device id and a city list. It passes a PersistTask, which carries both
 * flags, wrapped in a RunnableCallback as the request's callback.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityUpdateRequest {
    public CityInfo cityInfo;
    public Feed deviceInfo;
    public final SettingsHost apiConfig;
    public final ImageLoader httpConfig;

    public CityUpdateRequest(SettingsHost apiConfig, ImageLoader httpConfig) {
        this.apiConfig = apiConfig;
        this.httpConfig = httpConfig;
    }

    public final void updateCity(boolean firstFlag, boolean secondFlag) {
        Feed currentDevice;
        CityInfo cityInfo = this.cityInfo;
        // Does nothing unless both fields are set; the assignment inside the condition captures
        // deviceInfo for the rest of the method.
        if (cityInfo != null && (currentDevice = this.deviceInfo) != null) {
            ImageLoader httpConfig = this.httpConfig;
            ProviderLoader newsUriBuilder = new ProviderLoader(httpConfig.context, httpConfig.requestSender, currentDevice);
            String str = "";
            // A city without an entry gives an empty id, and the request then sends an empty
            // city_list array.
            String cityId = cityInfo.entry != null ? cityInfo.entry.id : str;
            PersistTask task = new PersistTask(this, cityInfo, firstFlag, secondFlag);
            Uri.Builder baseBuilder = newsUriBuilder.buildUri();
            baseBuilder.appendEncodedPath("user/update");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("news_device_id", currentDevice.deviceId);
                JSONArray cityList = new JSONArray();
                if (!cityId.isEmpty()) {
                    JSONObject city = new JSONObject();
                    city.put("city_id", cityId);
                    cityList.put(city);
                }
                jsonObject.put("city_list", cityList);
            } catch (JSONException e) {
                // If the JSON cannot be built, nothing is sent and no callback runs.
                return;
            }
            String uri = baseBuilder.build().toString();
            String body = jsonObject.toString();

            JsonPostRequest jsonRequest = new JsonPostRequest(uri, body);
            RunnableCallback listenerCallback = new RunnableCallback(task);
            newsUriBuilder.configProvider.request(jsonRequest, listenerCallback);
        }
    }

}
