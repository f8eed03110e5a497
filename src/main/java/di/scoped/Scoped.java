/*
 * Provider subtype that adds no members of its own.
 */
package di.scoped;

import javax.inject.Provider;

public interface Scoped<T> extends Provider<T> {}
