/*
 * Immutable value bundling an AccessToken, a read-only scope list and an optional LineIdToken,
 * with equality and hashing over all three and null allowed only for the id token.
 */
package app.auth;

import com.linecorp.linesdk.LineIdToken;

import fo.Scope;

import java.util.Collections;
import java.util.List;

public final class IssueAccessTokenResult {
    public final AccessToken accessToken;
    public final LineIdToken idToken;
    public final List<Scope> scopes;

    public IssueAccessTokenResult(AccessToken accessToken, List<Scope> list, LineIdToken lineIdToken) {
        this.accessToken = accessToken;
        // An unmodifiable view over the caller's list, so scopes cannot be changed through this
        // object.
        this.scopes = Collections.unmodifiableList(list);
        this.idToken = lineIdToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IssueAccessTokenResult.class != obj.getClass()) {
            return false;
        }
        IssueAccessTokenResult issueAccessTokenResult = (IssueAccessTokenResult) obj;
        if (!this.accessToken.equals(issueAccessTokenResult.accessToken) || !this.scopes.equals(issueAccessTokenResult.scopes)) {
            return false;
        }
        LineIdToken lineIdToken = this.idToken;
        LineIdToken lineIdToken2 = issueAccessTokenResult.idToken;
        // Id tokens match when both are null or the first equals the second; a null on one side
        // against a non-null on the other is unequal.
        if (lineIdToken != null) {
            return lineIdToken.equals(lineIdToken2);
        }
        if (lineIdToken2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((access*31)+scopes)*31+id, with a null id token adding 0; e.g. hashes 1, 2 and
        // a null token give 33*31 = 1023.
        int hashCode = ((this.accessToken.hashCode() * 31) + this.scopes.hashCode()) * 31;
        LineIdToken lineIdToken = this.idToken;
        return hashCode + (lineIdToken != null ? lineIdToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The accessToken field itself is not printed; its slot holds the value of do_.a_2.b().
        return "IssueAccessTokenResult{accessToken=" + do_.a_2.b() + ", scopes=" + this.scopes + ", idToken=" + this.idToken + "}";
    }
}
