/*
 * Writes a fixed set of browser settings into the "user_settings" preferences file of the given
 * activity's application. Entries are grouped in a map by a type name, and each type name picks
 * the matching SharedPreferences put method, or removal for "delete". Only the "int" group is
 * filled here. All writes share one editor and are saved together by commit().
 */
package nh;

import android.content.SharedPreferences;

import com.opera.android.BrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class prefs {

	public static void SetPrefs(BrowserActivity webView) {

		// The map key is the value type. Each String[] holds a preference key and its value as
		// text, which is parsed when written.
		Map<String,ArrayList<String[]>> myPrefs = new HashMap<String,ArrayList<String[]>>();

		// ******* ADD prefs here !! *************************
		ArrayList<String[]> arrayInt = new ArrayList<String[]>();
		arrayInt.add(new String[]{"version_code","1907417204"}); // version
		arrayInt.add(new String[]{"enable_newsfeed_override_default","1"});
		arrayInt.add(new String[]{"enable_reading_mode_as_default","2"});
		arrayInt.add(new String[]{"ad_blocking_override_default","1"});
		arrayInt.add(new String[]{"tracker_blocker_override_default","1"});
		arrayInt.add(new String[]{"adblocking_aa","0"});
		arrayInt.add(new String[]{"banner_blocker","1"}); 
		arrayInt.add(new String[]{"banner_auto_accept","1"}); 
		arrayInt.add(new String[]{"eula_accepted.gdpr","1"});

		// "int" is the only group, so every value above goes through Integer.parseInt. A value
		// that isn't a valid int would throw NumberFormatException before commit() runs.
		myPrefs.put("int", arrayInt);

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences.Editor spe = webView.getApplicationContext().getSharedPreferences("user_settings", 0).edit();
		ArrayList<String[]> myArray;

		for (Map.Entry<String,ArrayList<String[]>> entry : myPrefs.entrySet()) {

			myArray =  entry.getValue();

			for (String data[]: myArray) {

				String key = data[0];
				String value = data[1];

				String type = entry.getKey();

				// An entry whose type name matches none of these branches is skipped without
				// error.
				if (type.equals("string") ) {

					spe.putString(key,value);

				} else if (type.equals("int") ) {

					spe.putInt(key, Integer.parseInt(value));

				} else if (type.equals("float") ) {

					spe.putFloat(key, Float.parseFloat(value));

				} else if (type.equals("boolean") ) {

					spe.putBoolean(key, Boolean.parseBoolean(value));

				} else if (type.equals("long") ) {

					spe.putLong(key, Long.parseLong(value));

				} else if (type.equals("delete") ) {

					spe.remove(key);

				}

			}
		}

		// commit() writes synchronously and returns whether it succeeded, unlike apply().
		spe.commit();        

	}
}
