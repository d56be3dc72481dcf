package shape.path;

/**
 * A module instance of the application graph (ProviderContainer's lifecycleHost and eventHost
 * slots). The providers build their objects directly, so the module carries no state.
 */
public final class SizeConverter {
}
