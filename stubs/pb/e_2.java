// Stands for kotlinx.serialization's SerialDescriptor (pb.e_2), the type the app.remote serializers
// hand out and build their type-parameter arrays of.
package pb;

public interface e_2 extends kotlinx.serialization.descriptors.SerialDescriptor {
}
