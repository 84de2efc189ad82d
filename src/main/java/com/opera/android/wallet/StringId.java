/*
 * Wraps a plain string as a Token.Id. asString returns the string unchanged, and two instances are
 * equal, and hash alike, exactly when their strings are equal.
 */
package com.opera.android.wallet;

public class StringId implements Token.Id {

    public final String value;

    public StringId(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringId stringId = (StringId) o;
        return value.equals(stringId.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
