// Stands for kotlin.jvm.internal.Lambda (n8.m_2): a function object with a fixed arity, the only
// shape DispatchFunction's Function0 constructor accepts.
package n8;

public abstract class m_2<R> implements kotlin.jvm.functions.Function0<R> {
    public final int arity;

    public m_2(int arity) {
        this.arity = arity;
    }
}
