/*
 * Declares an empty serializable type with no fields or methods.
 */
package app.bean.item;

import java.io.Serializable;

public class GiftPlaceholder implements Serializable {
}
