package braroria;

/**
 * Injector of IntroFastForwardFragment: the fragment component implements it (the fragment has
 * no injected fields, so it has no members).
 */
public interface IntroFastForwardFragmentInjector {
}
