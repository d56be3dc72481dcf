// Stands for retrofit2.ParameterHandler (package-private in Retrofit), with the retrofit2.Utils
// statics its copies in json.adapters call (Utils is package-private too).
package json.adapters;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public abstract class TypeAdapter {
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    /**
     * Retrofit's ParameterHandler is generic, with abstract apply(RequestBuilder, value) that may
     * throw IOException; this stub's abstract method instead takes a JsonWriter and an Object.
     */
    public abstract void toJson(JsonWriter jsonWriter, Object obj);

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static Type getTypeArgument(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        return paramType instanceof WildcardType ? ((WildcardType) paramType).getUpperBounds()[0] : paramType;
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean typesEqual(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }
}
