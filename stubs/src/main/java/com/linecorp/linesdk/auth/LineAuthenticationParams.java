// Stand-in for the LINE SDK's LineAuthenticationParams, with its builder under the shrunk name c_2 (d: scopes, c: build).
package com.linecorp.linesdk.auth;

import java.util.ArrayList;
import java.util.List;

import fo.Scope;

public final class LineAuthenticationParams {
    final List<Scope> scopes;

    LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public static final class c_2 {
        private List<Scope> scopes = new ArrayList<>();

        public c_2 d(List<Scope> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public LineAuthenticationParams c() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
