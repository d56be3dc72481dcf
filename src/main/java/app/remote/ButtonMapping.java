/*
 * Immutable pair of a button code and the code it maps to, compared by value so equal pairs match
 * in sets and as map keys.
 */
package app.remote;

public final class ButtonMapping {
    public final int buttonCode;
    public final int toCode;

    public ButtonMapping(int buttonCode, int toCode) {
        this.buttonCode = buttonCode;
        this.toCode = toCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonMapping)) {
            return false;
        }
        ButtonMapping buttonMapping = (ButtonMapping) obj;
        if (this.buttonCode != buttonMapping.buttonCode) {
            return false;
        }
        return this.toCode == buttonMapping.toCode;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so buttonCode 2 and toCode 5 give 2 * 31 + 5
        // = 67.
        return (Integer.hashCode(this.buttonCode) * 31) + Integer.hashCode(this.toCode);
    }

    @Override
    public final String toString() {
        int i = this.buttonCode;
        return "ButtonMapping(buttonCode=" + i + ", toCode=" + this.toCode + ")";
    }
}
