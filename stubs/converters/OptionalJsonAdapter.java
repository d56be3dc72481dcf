// Stands for retrofit2.OptionalConverterFactory.OptionalConverter (package-private in Retrofit):
// wraps the delegate converter's result in an Optional.
package converters;

import java.io.IOException;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class OptionalJsonAdapter implements Converter<ResponseBody, Optional<Object>> {
    private final Converter<ResponseBody, ?> delegate;

    public OptionalJsonAdapter(Converter<ResponseBody, ?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Optional<Object> convert(ResponseBody value) throws IOException {
        return Optional.ofNullable(delegate.convert(value));
    }
}
