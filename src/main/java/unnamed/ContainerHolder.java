package unnamed;

/** A container whose content controller loads its content when it is first shown (TaskRunnable kind 20). */
public final class ContainerHolder {
    public final ContentController controller;

    public ContainerHolder(ContentController controller) {
        this.controller = controller;
    }
}
