/*
 * Immutable value pairing a channel id and an expiry in milliseconds with a read-only view of the
 * scopes, with equals, hashCode and toString over all three fields.
 */
package app.auth;

import java.util.Collections;
import java.util.List;

import fo.Scope;

public final class AccessTokenVerificationResult {
    private final String channelId;
    public final long expiresInMillis;
    public final List<Scope> scopes;

    public AccessTokenVerificationResult(String channelId, long expiresInMillis, List<Scope> list) {
        this.channelId = channelId;
        this.expiresInMillis = expiresInMillis;
        // Wraps the caller's list in an unmodifiable view, so a null list fails here and later
        // changes made through the caller's own reference still show through scopes.
        this.scopes = Collections.unmodifiableList(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccessTokenVerificationResult.class != obj.getClass()) {
            return false;
        }
        AccessTokenVerificationResult accessTokenVerificationResult = (AccessTokenVerificationResult) obj;
        // channelId is dereferenced here and in hashCode, so it must be non-null for equality and
        // hashing to work.
        if (this.expiresInMillis != accessTokenVerificationResult.expiresInMillis || !this.channelId.equals(accessTokenVerificationResult.channelId)) {
            return false;
        }
        return this.scopes.equals(accessTokenVerificationResult.scopes);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelId.hashCode() * 31;
        long expires = this.expiresInMillis;
        // Folds the 64-bit expiry into an int the way Long.hashCode does; e.g. expiresInMillis
        // 1000 has zero high bits and contributes 1000 before the final multiply by 31.
        return this.scopes.hashCode() + ((((int) (expires ^ (expires >>> 32))) + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "AccessTokenVerificationResult{channelId='" + this.channelId + "', expiresInMillis=" + this.expiresInMillis + ", scopes=" + this.scopes + "}";
    }
}
