package ads;

/**
 * State read by RouteState.fromState: three flags for its mode, and the position and duration it
 * carries otherwise.
 */
public final class AdSizeInfo {
    public boolean active;
    public boolean alternate;
    public boolean idle;
    public int position;
    public int duration;
}
