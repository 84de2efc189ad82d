package unnamed;

abstract public class ToggleMapper implements ServiceListener<ToggleInput, PendingResult<Boolean>> {
    public boolean enabled = true;
}
