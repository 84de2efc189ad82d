package unnamed;

/** What an input connection state serves: the page's text input. */
public interface InputHost {
}
