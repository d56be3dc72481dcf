// Stands for kotlinx.serialization's KSerializer (ob.a_2: b = deserialize, c = getDescriptor,
// d = serialize) as the hand-built app.remote serializers implement it.
package ob;

public interface a_2 {
    Object b(qb.b_2 decoder);

    pb.e_2 c();

    void d(tb.q_2 encoder, Object value);
}
