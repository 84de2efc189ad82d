package unnamed;

/** The base of AbstractViewState. The files call no member through this type. */
public abstract class ViewStateBase {
}
