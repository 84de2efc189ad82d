/*
 * Shares two untyped fields, first and second, among several unrelated uses, and each constructor
 * fixes what they hold. The uses include a pair of lists for the EAN prefix table, a Resources
 * object with a package name for string lookup, and an ad callback with an adapter binding for
 * ad-load results. Others are a request holder with a key for setting conversion, and a byte array
 * with a protobuf CodedOutputStream over it. Each method casts the fields to the types its use
 * expects, so it must be called on an instance built by the matching constructor, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;

import com.vellatec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.TimeZone;
import com.google.android.gms.common.internal.Preconditions;

public final class CountryCodeMap implements AdapterListener, Converter3 {
    /**
     * What it holds depends on the constructor; the BoundTarget constructor leaves it null.
     */
    public Object first;
    public final Object second;

    /**
     * Table mode: two index-aligned lists, with prefix arrays in first and country strings in
     * second, filled by populate.
     */
    public CountryCodeMap() {
        this.first = new ArrayList();
        this.second = new ArrayList();
    }

    /**
     * Serialization mode: second is a byte array of size i and first is a CodedOutputStream
     * writing into the whole array from offset 0, so output is limited to i bytes.
     */
    public CountryCodeMap(int i) {
        this.second = new byte[i];
        this.first = com.google.protobuf.CodedOutputStream.newInstance((byte[]) this.second, 0, i);
    }

    /**
     * Appends to both lists together, so index n in first and index n in second describe the same
     * entry.
     */
    public final void addEntry(int[] iArr, String str) {
        ((List) this.first).add(iArr);
        ((List) this.second).add(str);
    }

    /**
     * getIdentifier returns 0 when the package has no string resource of that name, and the method
     * then returns null instead of throwing; an unknown name therefore yields null.
     */
    public final String resolveString(String name) {
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    /**
     * Ad-load mode: first receives the remote callback that reports results, and second the
     * binding that is wrapped on success.
     */
    public CountryCodeMap(AdCallbackRemote ad, AdapterBinding rewardCallback) {
        this.first = ad;
        this.second = rewardCallback;
    }

    /**
     * A null ad is reported as a failure and yields null. Otherwise the ad is reported as loaded
     * and an AdWrapper around the stored binding is returned. A RemoteException from either report
     * is logged and swallowed, so the return value does not depend on whether reporting worked.
     */
    @Override
    public final Object onSuccess(Object obj) {
        AdWrapper adWrapper;
        MediationAd ad = (MediationAd) obj;
        if (ad == null) {
            LogHelper.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((AdCallbackRemote) this.first).reportFailureMessage("Adapter returned null.");
            } catch (RemoteException e) {
                LogHelper.logErrorWithCause("", e);
            }
            adWrapper = null;
        } else {
            try {
                ((AdCallbackRemote) this.first).reportLoaded(new AdResponseWrapper(ad));
            } catch (RemoteException e2) {
                LogHelper.logErrorWithCause("", e2);
            }
            adWrapper = new AdWrapper((AdapterBinding) this.second);
        }
        return adWrapper;
    }

    @Override
    public final void onPrintDocument(AdLoadError event) {
        // Forwards the error in its internal form to the remote callback; a RemoteException is
        // only logged.
        try {
            ((AdCallbackRemote) this.first).reportError(event.toInternal());
        } catch (RemoteException e) {
            LogHelper.logErrorWithCause("", e);
        }
    }

    /**
     * Unlike the other constructors, this one puts the target into second and the string into
     * first.
     */
    public CountryCodeMap(ConfigHolder target, String first) {
        this.second = target;
        this.first = first;
    }

    /**
     * Conversion mode used by convert: the holder and the key to define on it.
     */
    public CountryCodeMap(AdRequestHolder environment, String second) {
        this.first = environment;
        this.second = second;
    }

    /**
     * Defines the stored key with the given setting value and returns the same holder, so repeated
     * conversions accumulate on one object.
     */
    @Override
    public final AdRequestHolder convert(SettingValue settingValue) {
        ((AdRequestHolder) this.first).define((String) this.second, settingValue);
        return (AdRequestHolder) this.first;
    }

    /**
     * Formatting mode: keeps the source and a ZonedDateFormatter that combines it with the time
     * zone.
     */
    public CountryCodeMap(DateFormatSource source, TimeZone timeZone) {
        this.first = source;
        this.second = new ZonedDateFormatter(source, timeZone);
    }

    // EAN prefix ranges and the country codes they belong to
    public final synchronized void populate() {
        // The emptiness check makes repeated calls harmless, because a second call sees a
        // non-empty list and adds nothing. Since the method is synchronized, two threads cannot
        // both see the list empty and fill it twice.
        if (((List) this.first).isEmpty()) {
            // Each int array holds either one prefix or the two ends of a range. Entries go in
            // ascending order of their first prefix, and a country may appear more than once, as
            // JP does for 450–459 and 490–499. For example, the entry {471} pairs prefix 471 with
            // TW.
            addEntry(new int[]{0, 19}, "US/CA");
            addEntry(new int[]{30, 39}, "US");
            addEntry(new int[]{60, 139}, "US/CA");
            addEntry(new int[]{300, 379}, "FR");
            addEntry(new int[]{380}, "BG");
            addEntry(new int[]{383}, "SI");
            addEntry(new int[]{385}, "HR");
            addEntry(new int[]{387}, "BA");
            addEntry(new int[]{400, 440}, "DE");
            addEntry(new int[]{450, 459}, "JP");
            addEntry(new int[]{460, 469}, "RU");
            addEntry(new int[]{471}, "TW");
            addEntry(new int[]{474}, "EE");
            addEntry(new int[]{475}, "LV");
            addEntry(new int[]{476}, "AZ");
            addEntry(new int[]{477}, "LT");
            addEntry(new int[]{478}, "UZ");
            addEntry(new int[]{479}, "LK");
            addEntry(new int[]{480}, "PH");
            addEntry(new int[]{481}, "BY");
            addEntry(new int[]{482}, "UA");
            addEntry(new int[]{484}, "MD");
            addEntry(new int[]{485}, "AM");
            addEntry(new int[]{486}, "GE");
            addEntry(new int[]{487}, "KZ");
            addEntry(new int[]{489}, "HK");
            addEntry(new int[]{490, 499}, "JP");
            addEntry(new int[]{500, 509}, "GB");
            addEntry(new int[]{520}, "GR");
            addEntry(new int[]{528}, "LB");
            addEntry(new int[]{529}, "CY");
            addEntry(new int[]{531}, "MK");
            addEntry(new int[]{535}, "MT");
            addEntry(new int[]{539}, "IE");
            addEntry(new int[]{540, 549}, "BE/LU");
            addEntry(new int[]{560}, "PT");
            addEntry(new int[]{569}, "IS");
            addEntry(new int[]{570, 579}, "DK");
            addEntry(new int[]{590}, "PL");
            addEntry(new int[]{594}, "RO");
            addEntry(new int[]{599}, "HU");
            addEntry(new int[]{600, 601}, "ZA");
            addEntry(new int[]{603}, "GH");
            addEntry(new int[]{608}, "BH");
            addEntry(new int[]{609}, "MU");
            addEntry(new int[]{611}, "MA");
            addEntry(new int[]{613}, "DZ");
            addEntry(new int[]{616}, "KE");
            addEntry(new int[]{618}, "CI");
            addEntry(new int[]{619}, "TN");
            addEntry(new int[]{621}, "SY");
            addEntry(new int[]{622}, "EG");
            addEntry(new int[]{624}, "LY");
            addEntry(new int[]{625}, "JO");
            addEntry(new int[]{626}, "IR");
            addEntry(new int[]{627}, "KW");
            addEntry(new int[]{628}, "SA");
            addEntry(new int[]{629}, "AE");
            addEntry(new int[]{640, 649}, "FI");
            addEntry(new int[]{690, 695}, "CN");
            addEntry(new int[]{700, 709}, "NO");
            addEntry(new int[]{729}, "IL");
            addEntry(new int[]{730, 739}, "SE");
            addEntry(new int[]{740}, "GT");
            addEntry(new int[]{741}, "SV");
            addEntry(new int[]{742}, "HN");
            addEntry(new int[]{743}, "NI");
            addEntry(new int[]{744}, "CR");
            addEntry(new int[]{745}, "PA");
            addEntry(new int[]{746}, "DO");
            addEntry(new int[]{750}, "MX");
            addEntry(new int[]{754, 755}, "CA");
            addEntry(new int[]{759}, "VE");
            addEntry(new int[]{760, 769}, "CH");
            addEntry(new int[]{770}, "CO");
            addEntry(new int[]{773}, "UY");
            addEntry(new int[]{775}, "PE");
            addEntry(new int[]{777}, "BO");
            addEntry(new int[]{779}, "AR");
            addEntry(new int[]{780}, "CL");
            addEntry(new int[]{784}, "PY");
            addEntry(new int[]{785}, "PE");
            addEntry(new int[]{786}, "EC");
            addEntry(new int[]{789, 790}, "BR");
            addEntry(new int[]{800, 839}, "IT");
            addEntry(new int[]{840, 849}, "ES");
            addEntry(new int[]{850}, "CU");
            addEntry(new int[]{858}, "SK");
            addEntry(new int[]{859}, "CZ");
            addEntry(new int[]{860}, "YU");
            addEntry(new int[]{865}, "MN");
            addEntry(new int[]{867}, "KP");
            addEntry(new int[]{868, 869}, "TR");
            addEntry(new int[]{870, 879}, "NL");
            addEntry(new int[]{880}, "KR");
            addEntry(new int[]{885}, "TH");
            addEntry(new int[]{888}, "SG");
            addEntry(new int[]{890}, "IN");
            addEntry(new int[]{893}, "VN");
            addEntry(new int[]{896}, "PK");
            addEntry(new int[]{899}, "ID");
            addEntry(new int[]{900, 919}, "AT");
            addEntry(new int[]{930, 939}, "AU");
            addEntry(new int[]{940, 949}, "NZ");
            addEntry(new int[]{955}, "MY");
            addEntry(new int[]{958}, "MO");
        }
    }

    /**
     * Only second is set; first stays null.
     */
    public CountryCodeMap(BoundTarget target) {
        this.second = target;
    }

    /**
     * first is a set backed by IdentityHashMap, so members are compared by reference rather than
     * by equals.
     */
    public CountryCodeMap(TrackedOwner owner) {
        this.first = Collections.newSetFromMap(new IdentityHashMap());
        this.second = owner;
    }

    /**
     * Lookup mode for resolveString: first is the context's Resources and second is the package
     * name that owns a known string resource id, so names resolve in that package. A null context
     * throws before anything is stored.
     */
    public CountryCodeMap(Context context) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
}
