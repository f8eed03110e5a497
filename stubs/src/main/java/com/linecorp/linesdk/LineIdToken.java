// Stand-in for the LINE SDK's LineIdToken (no member is called).
package com.linecorp.linesdk;

public final class LineIdToken {
}
