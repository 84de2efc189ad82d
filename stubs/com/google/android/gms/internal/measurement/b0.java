// Stand-in for the measurement SDK's entity message of its tag language (the app's EntityConverter
// turns one into a value): the entity's type and, by type, its string, number, boolean, or the
// statement's name and child entities.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b0 {
    private final int type;
    private final String string;
    private final Double number;
    private final Boolean bool;
    private final List<b0> children;

    public b0(int type, String string, Double number, Boolean bool, List<b0> children) {
        this.type = type;
        this.string = string;
        this.number = number;
        this.bool = bool;
        this.children = children == null ? Collections.<b0>emptyList() : new ArrayList<>(children);
    }

    /** The entity's type. */
    public int z() {
        return type;
    }

    /** Whether a string is set. */
    public boolean y() {
        return string != null;
    }

    /** The string, "" when not set. */
    public String t() {
        return string == null ? "" : string;
    }

    /** Whether a number is set. */
    public boolean x() {
        return number != null;
    }

    /** The number, 0 when not set. */
    public double q() {
        return number == null ? 0.0 : number;
    }

    /** Whether a boolean is set. */
    public boolean w() {
        return bool != null;
    }

    /** The boolean, false when not set. */
    public boolean v() {
        return bool != null && bool;
    }

    /** A statement's child entities, in order. */
    public List<b0> u() {
        return children;
    }

    /** A statement's name (the string field), "" when not set. */
    public String s() {
        return t();
    }
}
