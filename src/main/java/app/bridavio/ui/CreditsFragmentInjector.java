package app.bridavio.ui;

/**
 * Injector of CreditsFragment: the fragment component implements it (the fragment has no injected
 * fields, so it has no members).
 */
public interface CreditsFragmentInjector {
}
