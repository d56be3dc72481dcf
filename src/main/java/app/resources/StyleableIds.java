/*
 * Five public static int arrays, each assigned once in the static initializer. The fields are
 * final and so cannot be reassigned, but their elements can still be written.
 */
package app.resources;

public abstract class StyleableIds {
    public static final int[] colorAttrs;
    public static final int[] checkBoxAttrs;
    public static final int[] switchAttrs;
    public static final int[] tabAttrs;
    public static final int[] textAttrs;

    static {
        // Entries keep the written order, so each value's index is its position here; inserting
        // one shifts every later index.
        int[] tempColorAttrs = new int[]{16842960, 2130903438, 2130903504, 2130903517, 2130903725, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904095};
        colorAttrs = tempColorAttrs;

        int[] tempCheckBoxAttrs = new int[]{16842755, 16843245, 2130903106, 2130903985};
        checkBoxAttrs = tempCheckBoxAttrs;

        int[] tempSwitchAttrs = new int[]{16844014, 2130903042, 2130903914, 2130904460};
        switchAttrs = tempSwitchAttrs;

        int[] tempTabAttrs = new int[]{2130904223};
        tabAttrs = tempTabAttrs;

        int[] tempTextAttrs = new int[]{16842753, 16842960, 2130904103};
        textAttrs = tempTextAttrs;
    }
}
