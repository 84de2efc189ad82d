/*
 * Only taskId 0 does any work. It loads cached model JSON from private preferences. If the
 * model-request feature is on, the cache is non-empty, and the last fetch was under three days
 * ago, it adds the cached models and enables the store without fetching. Otherwise it fetches,
 * saves the result with the current time, then adds and enables it. Ordinary exceptions are
 * dropped, and other throwables are reported.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class ModelRequestRunnable implements Runnable
{
    private static final String PREFERENCES = "com.facebook.internal.MODEL_STORE";
    private static final String PREFERENCE_MODELS = "models";
    private static final String PREFERENCE_TIMESTAMP = "model_request_timestamp";
    // cached models are reused for three days
    private static final long MODEL_REQUEST_INTERVAL_MILLIS = 259200000L;

    public final int taskId;

    public ModelRequestRunnable(int taskId) {
        this.taskId = taskId;
    }

  @Override
  public final void run() {

      switch (taskId) {
          case 0: {
              // The whole task is skipped while logging reports the ModelStore class as disabled.
              if (!Logger3.isDisabled(ModelStore.class)) {
              try {
                  JSONObject modelStructure;
                  SharedPreferences preferences =
                          AppContext.getContext().
                                  getSharedPreferences(
                                  PREFERENCES,
                                  Context.MODE_PRIVATE);

                  String modelString = preferences.getString(PREFERENCE_MODELS, null);
                  // A null or empty string yields an empty object, which forces a fetch.
                  if (modelString != null && !modelString.isEmpty()) {
                      modelStructure = new JSONObject(modelString);
                  } else {
                      modelStructure = new JSONObject();
                  }
                  // The default of 0 means no fetch was ever recorded, so the cache cannot be
                  // reused.
                  long timestamp = preferences.getLong(PREFERENCE_TIMESTAMP, 0);
                  boolean requestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
                  ModelStore modelStore = ModelStore.INSTANCE;
                  if (requestEnabled && modelStructure.length() != 0) {

                      boolean modelErrorCheck = false;

                      if (!Logger3.isDisabled(modelStore) && timestamp != 0) {
                          try {
                              // For example, a fetch one day ago gives 86,400,000 ms, which is
                              // below 259,200,000, so the cache is reused. A fetch four days ago
                              // triggers a new fetch.
                              if (System.currentTimeMillis() - timestamp <
                                      MODEL_REQUEST_INTERVAL_MILLIS)
                                  modelErrorCheck = true;
                          } catch (Throwable tr) {
                              Logger3.report(modelStore, tr);
                          }
                      }

                      if (modelErrorCheck) {
                          // process the cached model file
                          modelStore.addModels(modelStructure);
                          modelStore.enable();
                          return;
                      }
                  }

                  // Reached when the feature is off, the cache is empty or stale, or the timestamp
                  // check was skipped.
                  modelStructure = modelStore.fetchModels();

                  // A null fetch leaves the stored cache and the store unchanged.
                  if (modelStructure != null) {
                      preferences.edit()
                              .putString(PREFERENCE_MODELS, modelStructure.toString())
                              .putLong(PREFERENCE_TIMESTAMP, System.currentTimeMillis())
                              .apply();
                      modelStore.addModels(modelStructure);
                      modelStore.enable();
                  }

              } catch (Exception e) {
                  // ordinary failures are ignored
              } catch (Throwable e) {
                  // Exceptions are caught by the clause before this one, so only non-Exception
                  // throwables are reported here.
                  Logger3.report(ModelStore.class, e);
              }
              }
              return;
          }
          default:
              return;
      }
  }

}
