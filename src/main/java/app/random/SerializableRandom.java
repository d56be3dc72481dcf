/*
 * Adds Serializable to RandomHolder without declaring any members.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomHolder implements Serializable {
}
