/*
 * Stateless singleton CategoryIntent: any two OnExitIntent instances are equal and share one fixed
 * hash, and INSTANCE is the shared copy.
 */
package app.category3;


public final class OnExitIntent extends CategoryIntent {
    public static final OnExitIntent INSTANCE = new OnExitIntent();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnExitIntent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1075946042;
    }

    public String toString() {
        return "OnExit";
    }
}
