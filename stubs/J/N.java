package J;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class N {
}
