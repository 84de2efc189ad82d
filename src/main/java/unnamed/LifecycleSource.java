package unnamed;

/** A lifecycle owner as some observers receive it. */
public interface LifecycleSource extends LifecycleHost {
}
