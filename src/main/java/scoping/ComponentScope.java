package scoping;

/** A module slot of the application graph (ProviderContainer); it holds no state. */
public final class ComponentScope {
}
