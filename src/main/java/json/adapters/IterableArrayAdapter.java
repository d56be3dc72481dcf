/*
 * Writes a sequence's elements one by one through a single element adapter, adding no wrapping of
 * its own, so null or empty input writes nothing.
 */
package json.adapters;

import java.lang.reflect.Array;

public final class IterableArrayAdapter extends TypeAdapter {

    public final int kind;
    public final TypeAdapter elementAdapter;

    public IterableArrayAdapter(TypeAdapter elementAdapter, int kind) {
        this.kind = kind;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        // kind 0 writes each element of an Iterable, any other kind each element of an array
        switch (this.kind) {
            case 0: {
                // A non-Iterable passed with kind 0 fails this cast with ClassCastException.
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    for (Object element : iterable) {
                        this.elementAdapter.toJson(jsonWriter, element);
                    }
                }
                return;
            }
            default:
                if (obj != null) {
                    // java.lang.reflect.Array also reads primitive arrays, boxing each element; a
                    // non-array value throws IllegalArgumentException.
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.elementAdapter.toJson(jsonWriter, Array.get(obj, i));
                    }
                }
                return;
        }
    }
}
