package unnamed;

import com.google.android.gms.common.api.Result;

/** Turns a call's answer (a value, or a failure's Status) into the Result its pending result reports (ByteStringUtils.toPendingResult). */
public interface ResultFactory {
    Result convert(Object value);
}
