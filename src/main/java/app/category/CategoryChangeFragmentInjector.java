package app.category;

/**
 * Injector of CategoryChangeFragment: the fragment component implements it (the fragment has no
 * injected fields, so it has no members).
 */
public interface CategoryChangeFragmentInjector {
}
