package unnamed;

/**
 * A start page feed section that works only while the page is shown: the page activates it when
 * it resumes and deactivates it when it pauses (StartPageController).
 */
public interface ActivatableItem {
    void activate();

    void deactivate();
}
