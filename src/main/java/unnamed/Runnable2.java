package unnamed;

/** A task run when its holder is handled (CallbackAdapter7 kind 17). */
public interface Runnable2 {
    void execute();
}
