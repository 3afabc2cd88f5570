package auth.passkey;

import z2.d_2;

public abstract class PasskeyKeys {
    /**
     * Both keys take the same 1L argument and differ only in name.
     */
    public static final d_2 platformAuthenticatorCredentialKey = new d_2("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final d_2 platformAuthenticatorKey = new d_2("is_user_verifying_platform_authenticator_available", 1L);
}
