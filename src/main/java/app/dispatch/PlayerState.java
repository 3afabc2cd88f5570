/*
 * Mutable player screen state. The YouTubePlayer stays null until assigned, and the screen's back
 * action pauses it only when it is set.
 */
package app.dispatch;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.ArrayList;

public final class PlayerState {
    public final ArrayList<String> pendingActions;
    public YouTubePlayer player;
    public int currentPosition;
    public int duration;

    public PlayerState() {
        this.pendingActions = new ArrayList<>();
    }
}
