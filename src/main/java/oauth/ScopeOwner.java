package oauth;

import auth.AuthResult;

/** Told how an OAuth login ended. */
public interface ScopeOwner {
    void onSuccess(AuthResult result);

    void onFailure(AuthResult result);
}
