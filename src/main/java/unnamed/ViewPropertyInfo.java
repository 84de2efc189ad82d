package unnamed;

/**
 * The animator of a view's properties, as kept in the view helpers' per-view maps
 * (ViewCompat.propertyInfos, ViewSupport.viewPropertyInfos).
 */
public final class ViewPropertyInfo {
}
