package com.opera.android.bar;

/** A bar moved by the page's scrolling: told the offset it is pushed out of view by, or to hide. */
public interface OffsetListener {
    void setOffset(int offset);

    void setHidden(boolean hidden);
}
