/*
 * Minimal holder for a value that may be absent; a null field means absent, and a present value is
 * never null.
 */
package app.perf;

import java.util.NoSuchElementException;

public final class Optional<T> {
  private final T value;

  private Optional() {
    this.value = null;
  }

  /**
   * Allocates a new empty instance on each call rather than sharing one.
   */
  public static <T> Optional<T> empty() {
    return new Optional<>();
  }

  public static <T> Optional<T> ofNullable(T value) {
    return value == null ? empty() : of(value);
  }

  public static <T> Optional<T> of(T value) {
    return new Optional<>(value);
  }

  public T get() {
    if (this.value == null) {
      throw new NoSuchElementException("No value present");
    }

    return this.value;
  }

  public boolean isPresent() {
    return this.value != null;
  }

  /**
   * Rejects null, so of(null) throws NullPointerException, while ofNullable sends null to empty()
   * instead.
   */
  private Optional(T value) {
    if (value == null) {
      throw new NullPointerException("value for optional is empty.");
    }

    this.value = value;
  }
}
