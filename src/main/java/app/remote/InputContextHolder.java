/*
 * Holds one Context, fixed at construction.
 */
package app.remote;

import android.content.Context;

public final class InputContextHolder {
    public final Context context;

    public InputContextHolder(Context context) {
        this.context = context;
    }
}
