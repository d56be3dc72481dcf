/*
 * Holds one package's four category hints from the device's record and prints all four by name in
 * toString.
 */
package app.category.model;

/**
 * One package's category record as the device gives it (fields 1 to 4 of its string array, in
 * this order); -1 marks an unset field. Category 0 is the game category.
 */
public final class CategoryHintRecord {
    public final int forcedCategory;
    public final int userCategory;
    public final int playStoreCategory;
    public final int defaultCategory;

    /**
     * Arguments come in the order of fields 1 to 4 of the record, so values can be passed straight
     * in index order, with -1 for an unset one.
     */
    public CategoryHintRecord(int forcedCategory, int userCategory, int playStoreCategory, int defaultCategory) {
        this.forcedCategory = forcedCategory;
        this.userCategory = userCategory;
        this.playStoreCategory = playStoreCategory;
        this.defaultCategory = defaultCategory;
    }

    public String toString() {
        return "CategoryHintRecord(forcedCategory=" + forcedCategory + ", userCategory=" + userCategory
                + ", playStoreCategory=" + playStoreCategory + ", defaultCategory=" + defaultCategory + ")";
    }
}
