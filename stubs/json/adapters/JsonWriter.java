// Stands for retrofit2.RequestBuilder (package-private in Retrofit): the target a
// json.adapters.TypeAdapter (ParameterHandler) writes a value into.
package json.adapters;

/**
 * Empty, unlike Retrofit's RequestBuilder, so a handler has nothing here to write into.
 */
public final class JsonWriter {
}
