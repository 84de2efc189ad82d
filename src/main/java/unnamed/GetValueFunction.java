/*
 * Script function "getValue"(key, default): it looks up the key in the group of config values
 * named by state.first and returns the stored string as a StringValue. When the group, the key or
 * the value is missing, it returns the evaluated default instead.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends ScriptObject {
	public final CountryCodeMap state;
	
	public GetValueFunction(final CountryCodeMap state) {
		super("getValue");
		this.state = state;
	}
	
	@Override
	public final SettingValue evaluate(final AdRequestHolder env, final List args) {
		ValueConverter.checkArgs(args, 2, "getValue");
		// Both arguments are evaluated before the lookup, so the default is evaluated even when a
		// value is found.
		final SettingValue environment = env.evaluate((SettingValue) args.get(0));
		final SettingValue settingValue = env.evaluate((SettingValue) args.get(1));
		final String keyString = environment.stringValue();
		final CountryCodeMap state = this.state;
		final Map values = ((ConfigHolder) state.second).values;
		final String key = (String) state.first;
		final Map groupValues = (Map) values.getOrDefault(key, null);
		String value;
		if(groupValues != null && groupValues.containsKey(keyString)) {
			value = (String) groupValues.get(keyString);
		} else {
			value = null;
		}
		// For example, with group values {"a": "x"}, getValue("a", d) yields "x" and getValue("b",
		// d) yields d.
		return value != null ? new StringValue(value) : settingValue;
	}
}
