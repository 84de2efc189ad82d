package unnamed;

/** An animation step of a pull-to-refresh view (PullRefreshCollapseAction collapses it). */
public abstract class AnimationAction {
    public abstract void animateCollapse();
}
