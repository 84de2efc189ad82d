/*
 * Holds rules that pair a key with a value and a list of parameter keys, all collected in one
 * process-wide concurrent set. RuleParser reads a JSON object whose entries are objects with a
 * comma-separated "k" string and a "v" string, and adds one rule for each entry with non-empty
 * keys. Both accessors return null when Logger3 reports the class or instance as blocked.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ParamRule {
  /**
   * Each parse only adds to this set and never clears it. Because equals is not overridden, rules
   * with the same content are stored as separate elements.
   */
  public static final CopyOnWriteArraySet rules = new CopyOnWriteArraySet<>();

  public final String key;
  public final String value;
  public final List<String> keys;

  public ParamRule() {
    throw null;
  }

  public ParamRule(String key, List<String> keys, String value) {
    this.key = key;
    this.value = value;
    this.keys = keys;
  }

  public static final CopyOnWriteArraySet getRules() {
    CopyOnWriteArraySet result = null;
    if (!Logger3.isBlocked(ParamRule.class)) {
      try {
        return rules;
      }
      catch (Throwable e) {
        Logger3.handleThrowable(ParamRule.class, e);
        return result;
      }
    }
    return result;
  }

  public final String getKey() {
    String result = null;
    if (!Logger3.isBlocked(this)) {
      try {
        return key;
      }
      catch (Throwable e) {
        Logger3.handleThrowable(this, e);
        return result;
      }
    }
    return result;
  }

  public static final class RuleParser {
    public static final void parseRules(JSONObject json) {
      Iterator<String> iterator = json.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        JSONObject jsonObject = json.optJSONObject(key);
        if (jsonObject == null) {
          continue;
        }
        // optString returns an empty string for a missing key, so a rule without "v" gets an empty
        // value.
        String keys = jsonObject.optString("k");
        String value = jsonObject.optString("v");
        // Entries whose value is not an object are skipped, as are entries with a missing or empty
        // "k".
        boolean isNullOrEmpty = keys.length() == 0;
        if (isNullOrEmpty) continue;
        // For example, "a,b" becomes [a, b]. A limit of 0 means no limit, and empty pieces such as
        // the middle one in "a,,b" are kept.
        List<String> keysList = kotlin.text.StringsKt.split(keys, new String[]{","}, false, 0);
        ParamRule newRule = new ParamRule(key, keysList, value);
        ParamRule.getRules().add(newRule);
      }
    }
  }
}
