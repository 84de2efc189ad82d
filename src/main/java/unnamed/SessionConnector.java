package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Player;

/**
 * Connects a media session to a player; a CommandReceiver is offered each custom command.
 */
public final class SessionConnector {
    private SessionConnector() {
    }

    public interface CommandReceiver {
        /** Returns whether the command was handled. */
        boolean onCommand(Player player, String command, Bundle extras);
    }
}
