/*
 * Stateless singleton CategoryIntent with no fields: all instances are equal, hash to one constant
 * and print as ResetAllCategoriesIntent, and INSTANCE is the shared copy.
 */
package app.category3;


public final class ResetAllCategoriesIntent extends CategoryIntent {
    public static final ResetAllCategoriesIntent INSTANCE = new ResetAllCategoriesIntent();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetAllCategoriesIntent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1255654323;
    }

    public String toString() {
        return "ResetAllCategoriesIntent";
    }
}
