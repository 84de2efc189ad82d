/*
 * Reads typed settings from the FlagStore's preferences, retrying another stored form when the
 * type does not match. A double is read as a float or else parsed from a string, a boolean is
 * parsed from a string, and a long is read as an int.
 */
package unnamed;

public final class SettingsAdapter implements PropertyReader
{
    public final FlagStore prefs;

    public SettingsAdapter(FlagStore flags)
    {
        this.prefs = flags;
    }

    @Override
    public final String getString(String key, String defValue)
    {
        return this.prefs.prefs.getString(key, defValue);
    }

    @Override
    public final Double getDouble(String key, double defValue)
    {
        double val;
        FlagStore flags = this.prefs;
        try
        {
            val = (double) flags.prefs.getFloat(key, (float) defValue);
        }
        catch (ClassCastException unused)
        {
            // A stored string "2.5" gives 2.5. The default is turned into text first, so it still
            // applies when the key is absent.
            val = Double.valueOf(flags.prefs.getString(key, String.valueOf(defValue)));
        }
        return (Double) val;
    }

    @Override
    public final Boolean getBoolean(String key, boolean defValue)
    {
        Object val;
        FlagStore flags = this.prefs;

        try
        {
            val = flags.prefs.getBoolean(key, defValue);
        }
        catch (ClassCastException unused)
        {
            val = Boolean.valueOf(flags.prefs.getString(key, String.valueOf(defValue)));
        }
        return (Boolean) val;
    }

    @Override
    public final Long getLong(long defValue, String key)
    {
        Object val;
        FlagStore flags = this.prefs;

        try
        {
            val = flags.prefs.getLong(key, defValue);
        }
        catch (ClassCastException unused)
        {
            // The default is narrowed to int for this read.
            val = (long) flags.prefs.getInt(key, (int) defValue);
        }
        return (Long) val;
    }
}
