package unnamed;

/** Posted on the event bus when the main menu's share entry is picked (MainMenuFlowRunnable). */
public final class ShareEvent {
}
