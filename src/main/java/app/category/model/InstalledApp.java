/*
 * Holds one installed app with the category already resolved for it, the user-set flag alongside,
 * and a toString that prints every field by name.
 */
package app.category.model;

/**
 * An installed app whose category can be changed, with its resolved category (0 = game).
 */
public final class InstalledApp {
    public final int category;
    public final String label;
    public final String packageName;
    public final boolean categorySetByUser;

    /**
     * category holds the resolved value, not a raw hint, so 0 here already means the app counts as
     * a game.
     */
    public InstalledApp(int category, String label, String packageName, boolean categorySetByUser) {
        this.category = category;
        this.label = label;
        this.packageName = packageName;
        this.categorySetByUser = categorySetByUser;
    }

    public String toString() {
        return "InstalledApp(category=" + category + ", label=" + label + ", packageName=" + packageName
                + ", categorySetByUser=" + categorySetByUser + ")";
    }
}
