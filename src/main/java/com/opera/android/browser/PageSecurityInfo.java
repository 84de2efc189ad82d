/*
 * Pairs a security level with a snapshot of security details. createUnknown builds a new value
 * with level UNKNOWN that wraps a fresh UnknownInfo.
 */
package com.opera.android.browser;

import unnamed.SecurityLevel;

public final class PageSecurityInfo {
    public final SecurityLevel level;
    public final SecurityInfo.SnapshotInfo info;

    public PageSecurityInfo(SecurityLevel level, SecurityInfo.SnapshotInfo info) {
        this.level = level;
        this.info = info;
    }

    public static PageSecurityInfo createUnknown() {
        return new PageSecurityInfo(SecurityLevel.UNKNOWN, new SecurityInfo.SnapshotInfo(new SecurityInfo.UnknownInfo()));
    }
}
