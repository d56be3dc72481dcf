// Stands for lifecycle-viewmodel's CreationExtras.Empty (the shared empty extras), under the name
// app.gamepad.callbacks.StoreProvider reads it by; INSTANCE is the real object.
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyExtras() {
    }
}
