package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's in-app billing service (IInAppBillingService), which is not
 * served here. It answers as for a user who has paid nothing: no purchases. Only a test's own
 * call to {@link Stub#setPurchasesForTest} makes it answer otherwise.
 */
public interface IInAppBillingService extends IInterface {

    /** Same layout as the Play service: RESPONSE_CODE 0 and the purchase lists. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final List<String> purchases = new ArrayList<>();

        /** For tests only: the purchase JSON strings the service answers with. */
        public static synchronized void setPurchasesForTest(List<String> purchaseData) {
            purchases.clear();
            purchases.addAll(purchaseData);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) return null;
            return new IInAppBillingService() {
                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", 0);
                    synchronized (Stub.class) {
                        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchases));
                    }
                    return answer;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
