/*
 * Stateless singleton CategoryIntent: every OnStartIntent equals every other, all share one fixed
 * hash, and INSTANCE is the copy to reuse.
 */
package app.category3;


public final class OnStartIntent extends CategoryIntent {
    public static final OnStartIntent INSTANCE = new OnStartIntent();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnStartIntent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1018213562;
    }

    public String toString() {
        return "OnStart";
    }
}
