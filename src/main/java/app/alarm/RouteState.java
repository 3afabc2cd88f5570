/*
 * Small mutable route status made of mode, position and duration. fromState maps AdSizeInfo flags
 * onto a mode, and isActive tests for mode 3.
 */
package app.alarm;

import ads.AdSizeInfo;

public final class RouteState {
    public int mode = 0;

    public int position = 0;
    public int duration = 0;

    public RouteState() {
        this.mode = 0;
        this.duration = 0;
        this.position = 0;
    }

    public RouteState(int mode, int position, int duration) {
        this.mode = mode;
        this.position = position;
        this.duration = duration;
    }

    /**
     * Takes duration before position, the reverse of the three-int constructor.
     */
    public RouteState(int mode, int duration, int position, boolean flag) {
        this.mode = mode;
        this.duration = duration;
        this.position = position;
    }

    public RouteState(int value) {
    }

    /**
     * Flags are checked in priority order: active gives mode 3, then alternate gives 2, then idle
     * gives 0. Only the remaining case, mode 1, copies position and duration; for example,
     * position 30 and duration 120 stay 30 and 120.
     */
    public static RouteState fromState(AdSizeInfo info) {
        if (info.active) {
            return new RouteState(3, 0, 0);
        } else if (info.alternate) {
            return new RouteState(2, 0, 0);
        } else {
            return info.idle ? new RouteState(0, 0, 0) : new RouteState(1, info.position, info.duration);
        }
    }

    public boolean isActive() {
        boolean active;
        if (this.mode == 3) {
            active = true;
        } else {
            active = false;
        }

        return active;
    }
}
