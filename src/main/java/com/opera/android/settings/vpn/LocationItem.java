/*
 * Feed entries for VPN locations in the location list, each keyed by the location it shows.
 * Equality requires the exact same subclass and an equal location, so the same location shown as a
 * single, selected or special row counts as different items. create picks the subclass from where
 * the location sits in the hierarchy.
 */
package com.opera.android.settings.vpn;

import java.util.List;

import unnamed.FeedItem;
import unnamed.VpnLocation;

public abstract class LocationItem extends FeedItem {
    public final VpnLocation location;

    public LocationItem(VpnLocation location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj.getClass() != getClass()) return false;

        LocationItem item = (LocationItem) obj;
        return location.equals(item.location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    /**
     * A child location becomes a ChildLocationItem. A top-level location with zero or one child
     * becomes a SingleLocationItem. For example, a top-level location with three children becomes
     * a GroupLocationItem that holds that child list.
     */
    public static LocationItem create(VpnLocation location) {
        if (!location.isTopLevel()) {
            // The base location is the parent here; equals and hashCode also compare the child
            // location, so two children of the same parent differ.
            return new ChildLocationItem(location.parent, location);
        }
        List<VpnLocation> children = location.getChildren();
        if (children.size() <= 1) {
            return new SingleLocationItem(location);
        }
        return new GroupLocationItem(location, children);
    }

    public static final class SingleLocationItem extends LocationItem {
        public SingleLocationItem(VpnLocation location) {
            super(location);
        }
    }

    public static final class GroupLocationItem extends LocationItem {
        public final List<VpnLocation> children;

        public GroupLocationItem(VpnLocation location, List<VpnLocation> children) {
            super(location);
            this.children = children;
        }
    }

    public static final class ChildLocationItem extends LocationItem {
        public final VpnLocation childLocation;

        public ChildLocationItem(VpnLocation location, VpnLocation childLocation) {
            super(location);
            this.childLocation = childLocation;
        }

        @Override
        public boolean equals(Object obj) {
            // The cast cannot fail, because super.equals has already required the same class and
            // the && stops on false.
            return super.equals(obj)
                    && childLocation.equals(((ChildLocationItem) obj).childLocation);
        }

        @Override
        public int hashCode() {
            // Combines the parent's hash with the child's using the usual 31 multiplier, which
            // matches equals.
            return 31 * super.hashCode() + childLocation.hashCode();
        }
    }

    public static final class SelectedLocationItem extends LocationItem {
        public SelectedLocationItem(VpnLocation location) {
            super(location);
        }
    }

    public static final class SpecialLocationItem extends LocationItem {
        public SpecialLocationItem(VpnLocation location) {
            super(location);
        }
    }
}
