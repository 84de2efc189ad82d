package unnamed;

/** A main menu screen, told when the user goes back while it shows. */
public interface MainMenuListener {
    void onBackPressed();
}
