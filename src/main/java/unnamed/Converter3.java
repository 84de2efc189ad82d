/*
 * Converts a SettingValue into an AdRequestHolder through one method.
 */
package unnamed;

public interface Converter3 {
    AdRequestHolder convert(SettingValue settingValue);
}
