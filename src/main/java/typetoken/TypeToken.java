package typetoken;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}, captured at runtime from the type
 * argument of an anonymous subclass, e.g.
 * {@code new TypeToken<List<String>>() {}}.
 */
public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int cachedHash;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     *
     * <p>Clients create an empty anonymous subclass.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // Only an anonymous subclass keeps its type argument in the generic superclass at runtime;
        // a plain "new TypeToken()" has nothing to read.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType parameterized) {
            // A subclass of a subclass has a different raw superclass, so it skips this block and
            // reaches the final throw.
            if (parameterized.getRawType() == TypeToken.class) {
                // Canonicalizing lets tokens built from equal types through different Type
                // implementations compare and hash alike.
                this.type = GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
                // The type never changes, so its hash is computed once here.
                this.cachedHash = this.type.hashCode();

                return;
            }
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }

        // User created subclass of subclass of TypeToken
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }


    /**
     * Constructs a type literal manually.
     * 
     * @param type Type to represent.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // A null type fails here rather than later in canonicalize.
        this.type = GsonTypes.canonicalize((Type) Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Only the represented types are compared, so an anonymous-subclass token and one built
        // from the same Type are equal.
        return o instanceof TypeToken
            && GsonTypes.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(type);
    }
}
