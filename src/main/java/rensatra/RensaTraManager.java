/*
 * A graph-built object whose constructor takes a context, an app list loader and a category info
 * getter.
 */
package rensatra;

import android.content.Context;

import app.category.AppListLoader;
import app.category.PackageCategoryInfoGetter;

/** Built by graph provider 35; nothing else uses it yet. */
public final class RensaTraManager {
  public RensaTraManager(Context context, AppListLoader appListLoader, PackageCategoryInfoGetter infoGetter) {
  }
}
