package component;

/** The application's injector in the graph (the application reads its fields from ProviderContainer). */
public interface ApplicationGraph {
}
