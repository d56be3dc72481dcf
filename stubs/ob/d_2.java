// Stands for kotlinx.serialization's SerializationException (ob.d_2), as the app.remote serializers
// throw it for an unknown element index.
package ob;

public class d_2 extends kotlinx.serialization.SerializationException {
    public d_2(String message) {
        super(message);
    }
}
