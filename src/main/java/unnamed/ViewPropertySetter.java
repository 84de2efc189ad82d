package unnamed;

/** Base of the per-API view property setters (ViewBoundsSetter); holds nothing of its own. */
public class ViewPropertySetter {
}
