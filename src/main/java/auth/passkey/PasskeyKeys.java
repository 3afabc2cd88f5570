/*
 * Two Play services Feature descriptors, each at version 1, for checking whether a user-verifying
 * platform authenticator is available, both in general and for a credential.
 */
package auth.passkey;

import com.google.android.gms.common.Feature;

public abstract class PasskeyKeys {
    public static final Feature platformAuthenticatorCredentialKey = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final Feature platformAuthenticatorKey = new Feature("is_user_verifying_platform_authenticator_available", 1L);
}
