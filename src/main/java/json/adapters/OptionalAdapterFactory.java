/*
 * Retrofit converter factory that handles only Optional response types, wrapping the converter
 * Retrofit finds for the Optional's element type in OptionalJsonAdapter; returning null for other
 * types lets Retrofit try its next factory.
 */
package json.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import converters.OptionalJsonAdapter;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OptionalAdapterFactory extends Converter.Factory {

    public static final OptionalAdapterFactory INSTANCE = new OptionalAdapterFactory();
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit moshi) {
        if (TypeAdapter.getRawType(type) != Optional.class) {
            return null;
        }
        // A raw Optional with no type argument fails this cast.
        return new OptionalJsonAdapter(moshi.responseBodyConverter(TypeAdapter.getTypeArgument(0, (ParameterizedType) type), annotations));
    }
}
