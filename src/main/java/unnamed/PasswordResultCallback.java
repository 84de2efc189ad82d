package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backup's password collection (DispatchRunnable5 kind 8, the only maker, kind 1): turns the
 * saved passwords into the backup's entries, one per password - name the site, value its user name
 * and password as a JSON object - and hands them to the backup thread waiting on the holder.
 */
public final class PasswordResultCallback implements Callback<PasswordSource> {
    public final PasswordManagerHolder holder;
    public final int kind;

    public PasswordResultCallback(PasswordManagerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult2(PasswordSource source) {
        ArrayList<NamedValue> list = new ArrayList<>();
        for (FilterItem item : source.getPasswords()) {
            JSONObject value = new JSONObject();
            try {
                value.put("username", item.subtitle);
                value.put("password", item.password);
            } catch (JSONException e) {
                // put only refuses a null key or a non-finite number.
                throw new IllegalStateException(e);
            }
            list.add(new NamedValue(item.name, value.toString()));
        }
        synchronized (holder.lock) {
            holder.entries = list;
            holder.lock.notifyAll();
        }
    }
}
