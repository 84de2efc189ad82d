/*
 * Immutable snapshot of a split-install session: id, status, error code, download progress,
 * requested modules and languages, and optional intents, each returned unchanged by its accessor.
 * equals accepts any SplitInstallSessionStateBase and compares through its accessors, hashCode
 * mixes the same nine fields in the same order, and toString prints them all.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

public final class SplitSessionStateImpl extends SplitInstallSessionStateBase
{
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNames;
    public final List<String> languages;
    public final PendingIntent resolutionIntent;
    public final List<Intent> splitFileIntents;
    
    /**
     * Lists and the pending intent are kept as passed, without copying; the four annotated values
     * may be null.
     */
    public SplitSessionStateImpl(final int sessionId, final int status, final int errorCode, final long bytesDownloaded, final long totalBytesToDownload, @Nullable final List<String> moduleNames, @Nullable final List<String> languages, @Nullable final PendingIntent resolutionIntent, @Nullable final List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }
    
    @Override
    public final int sessionId() {
        return this.sessionId;
    }
    
    @Override
    public final int status() {
        return this.status;
    }
    
    @Override
    public final int errorCode() {
        return this.errorCode;
    }
    
    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }
    
    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }
    
    @Nullable
    @Override
    public final List<String> moduleNamesNullable() {
        return this.moduleNames;
    }
    
    @Nullable
    @Override
    public final List<String> languagesNullable() {
        return this.languages;
    }
    
    @Nullable
    @Override
    public final List<Intent> splitFileIntents() {
        return this.splitFileIntents;
    }
    
    @Deprecated
    @Nullable
    @Override
    public final PendingIntent resolutionIntent() {
        return this.resolutionIntent;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any implementation of the base type can be equal to this one, since the other side is
        // read only through its accessors.
        if (o instanceof SplitInstallSessionStateBase) {
            final SplitInstallSessionStateBase other = (SplitInstallSessionStateBase)o;
            // The five primitive values are checked first; each nullable field then counts as
            // equal only when both are null or equals holds.
            if (this.sessionId == other.sessionId() && this.status == other.status() && this.errorCode == other.errorCode() && this.bytesDownloaded == other.bytesDownloaded() && this.totalBytesToDownload == other.totalBytesToDownload()) {
                final List<String> moduleNames = this.moduleNames;
                if ((moduleNames != null) ? moduleNames.equals(other.moduleNamesNullable()) : (other.moduleNamesNullable() == null)) {
                    final List<String> languages = this.languages;
                    if ((languages != null) ? languages.equals(other.languagesNullable()) : (other.languagesNullable() == null)) {
                        final PendingIntent resolutionIntent = this.resolutionIntent;
                        if ((resolutionIntent != null) ? resolutionIntent.equals(other.resolutionIntent()) : (other.resolutionIntent() == null)) {
                            final List<Intent> splitFileIntents = this.splitFileIntents;
                            final List<Intent> otherSplitFileIntents = other.splitFileIntents();
                            if ((splitFileIntents != null) ? splitFileIntents.equals(otherSplitFileIntents) : (otherSplitFileIntents == null)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier used throughout, so the hash starts as (1000003
        // ^ sessionId) * 1000003 and every later field is XORed in and multiplied again; int
        // overflow simply wraps.
        int hash = (((this.sessionId ^ 0xF4243) * 1000003 ^ this.status) * 1000003 ^ this.errorCode) * 1000003;
        final long bytesDownloaded = this.bytesDownloaded;
        final long totalBytesToDownload = this.totalBytesToDownload;
        final List<String> moduleNames = this.moduleNames;
        int splitFileIntentsHash = 0;
        // Each long is folded to an int by XOR of its high and low halves: bytesDownloaded of 2^32
        // + 5 gives 5 ^ 1 = 4. A null list adds 0.
        final int hash2 = (((hash ^ (int)(bytesDownloaded ^ bytesDownloaded >>> 32)) * 1000003 ^ (int)(totalBytesToDownload ^ totalBytesToDownload >>> 32)) * 1000003 ^ ((moduleNames == null) ? 0 : moduleNames.hashCode())) * 1000003;
        final List<String> languages = this.languages;
        hash = (hash2 ^ ((languages == null) ? 0 : languages.hashCode())) * 1000003;
        final PendingIntent resolutionIntent = this.resolutionIntent;
        int resolutionIntentHash;
        if (resolutionIntent == null) {
            resolutionIntentHash = 0;
        }
        else {
            resolutionIntentHash = resolutionIntent.hashCode();
        }
        final int hash3 = (hash ^ resolutionIntentHash) * 1000003;
        final List<Intent> splitFileIntents = this.splitFileIntents;
        if (splitFileIntents != null) {
            splitFileIntentsHash = splitFileIntents.hashCode();
        }
        // The last field is XORed in without a further multiply.
        return hash3 ^ splitFileIntentsHash;
    }
    
    @Override
    public final String toString() {
        // String.valueOf prints a null field as null rather than failing.
        final String moduleNamesText = String.valueOf(this.moduleNames);
        final String languagesText = String.valueOf(this.languages);
        final String resolutionIntentText = String.valueOf(this.resolutionIntent);
        final String splitFileIntentsText = String.valueOf(this.splitFileIntents);
        final int moduleNamesLength = moduleNamesText.length();
        final int languagesLength = languagesText.length();
        final int resolutionIntentLength = resolutionIntentText.length();
        final int splitFileIntentsLength = splitFileIntentsText.length();
        // 251 is only a starting capacity for the fixed labels and numbers; StringBuilder grows if
        // the text is longer.
        final StringBuilder sb = new StringBuilder(moduleNamesLength + 251 + languagesLength + resolutionIntentLength + splitFileIntentsLength);
        sb.append("SplitInstallSessionState{sessionId=");
        sb.append(this.sessionId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", bytesDownloaded=");
        sb.append(this.bytesDownloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(this.totalBytesToDownload);
        sb.append(", moduleNamesNullable=");
        sb.append(moduleNamesText);
        // The rest of the text, through the closing brace, is added by helper calls with the label
        // and value strings passed in order.
        ConstantNames.appendAll(sb, ", languagesNullable=", languagesText, ", resolutionIntent=", resolutionIntentText);
        return ConcatUtil.concat(sb, ", splitFileIntents=", splitFileIntentsText, "}");
    }
}
