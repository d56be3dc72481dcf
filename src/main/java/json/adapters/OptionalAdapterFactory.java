package json.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import converters.OptionalJsonAdapter;

public final class OptionalAdapterFactory extends JsonAdapterFactory {

    public static final OptionalAdapterFactory INSTANCE = new OptionalAdapterFactory();
    @Override
    public final JsonAdapter create(Type type, Annotation[] annotations, Moshi moshi) {
        // Returning null for any non-Optional type leaves the type to other factories.
        if (TypeAdapter.getRawType(type) != Optional.class) {
            return null;
        }
        // Expects a parameterized Optional such as Optional<String>; a raw Optional class fails
        // this cast.
        return new OptionalJsonAdapter(moshi.adapter(TypeAdapter.getTypeArgument(0, (ParameterizedType) type), annotations));
    }
}
