package app.text;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Creates a span that applies the given Typeface
 */
public final class TypefaceSpanFactory {
  /**
   * The TypefaceSpan(Typeface) constructor exists only from API level 28.
   */
  public static TypefaceSpan create(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }
}
