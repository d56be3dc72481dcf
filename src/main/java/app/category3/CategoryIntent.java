package app.category3;

/**
 * Base of what the category screen sends to CategoryViewModel.handleIntent.
 */
public abstract class CategoryIntent {
}
