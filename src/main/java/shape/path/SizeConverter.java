/*
 * A graph module object that may carry a view: the no-argument constructor leaves the view null,
 * and the other stores the view it is given.
 */
package shape.path;

import android.view.View;

/**
 * A module instance of the application graph (ProviderContainer's lifecycleHost and eventHost
 * slots). The providers build their objects directly, so the module carries no state.
 */
public final class SizeConverter {
    /** The view of the soft-keyboard controller role (KindDispatcher kind 16); null for the module. */
    public final View view;

    /**
     * The module form the graph builds; view stays null.
     */
    public SizeConverter() {
        this.view = null;
    }

    public SizeConverter(View view) {
        this.view = view;
    }
}
