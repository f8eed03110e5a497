/*
 * An empty class whose only content is the Serializable marker, so any subclass is Serializable
 * without declaring it.
 */
package app.music3;

import java.io.Serializable;

public class SerializableBase implements Serializable {
}
