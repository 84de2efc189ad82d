package unnamed;

/** Shows the premium badge; ChangeDispatcher kind 6 updates it on each premium state change. */
public abstract class PremiumBadgeController {
    public abstract void update();
}
