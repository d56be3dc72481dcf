package reticle;

/** An injector of the graph (implemented by a component); injection itself is written out in the injected classes. */
public interface ReticleFragmentInjector {
}
