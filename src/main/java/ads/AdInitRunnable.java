/*
 * Runnable that calls MobileAdsManager.initialize for a given HomeActivity while holding the
 * manager's initLock. Initialize calls made through this class therefore never overlap.
 */
package ads;

import com.solnedex.jalvirix.modules.home.HomeActivity;

public final class AdInitRunnable implements Runnable {
    public final int mode;
    public final MobileAdsManager manager;
    public final HomeActivity activity;

    public AdInitRunnable(MobileAdsManager manager, HomeActivity activity, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
    }

    private void runInitialization() {
        MobileAdsManager manager = this.manager;
        Object obj = activity;
        // initLock is the lock object owned by the manager, and initialize itself takes no lock.
        synchronized (manager.initLock) {
            manager.initialize((HomeActivity) obj);
        }
    }

    @Override
    public final void run() {
        // Every mode value, 0 or otherwise, ends in the same locked initialize call.
        switch (mode) {
            case 0:
                runInitialization();
                break;
            default:
                MobileAdsManager manager = this.manager;
                Object obj = activity;
                synchronized (manager.initLock) {
                    manager.initialize((HomeActivity) obj);
                }
        }
    }
}
