package unnamed;

/** One of the inputs a task (AbstractTask2.execute) works over. Its users read nothing from it. */
public interface InputSource {
}
