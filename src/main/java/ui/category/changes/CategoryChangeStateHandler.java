/*
 * Drives a category-change fragment through one Function1 whose behaviour is picked by the mode
 * given at construction. In mode 0 it receives category state objects, logs them on eng and
 * userdebug builds, and applies each one to the fragment's bound views, its search view and its
 * lazily created list adapter. Any other mode treats the argument as a back-press callback and
 * asks the fragment to run its back-key response. Every path returns Unit.INSTANCE, and a state
 * that matches none of the checked types is ignored.
 */
package ui.category.changes;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;

import databinding.CategoryChangeBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.category3.CategoryState;
import app.category3.InitFragmentIntent;
import app.category3.ResetAppListIntent;
import app.category3.SearchingState;
import app.category3.SetSearchModeOffIntent;
import app.category3.UpdateAppListIntent;
import app.category3.UpdateCategoryChangedIntent;

import androidx.activity.OnBackPressedCallback;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.category3.model.AppInfo;

import categorylist.AppListAdapter;

import kotlin.Lazy;
import kotlin.Unit;

public final class CategoryChangeStateHandler implements Function1 {
    /**
     * Chooses the behaviour in invoke: 0 handles states, and any other value handles back presses.
     */
    public final int mode;

    public final CategoryChangeFragment fragment;

    public CategoryChangeStateHandler(CategoryChangeFragment categoryChangeFragment, int mode) {
        this.mode = mode;
        this.fragment = categoryChangeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                CategoryChangeFragment fragment = this.fragment;
                // The fragment and its adapter holder are read once here and shared by every state
                // branch below.
                Lazy lazy = fragment.adapter;
                CategoryState it = (CategoryState) obj;
                // The init state carries a full snapshot of query, search flag, app list and
                // feature version, and the screen's description, search view, empty view and list
                // are all rebuilt from it.
                if (it instanceof InitFragmentIntent) {
                    InitFragmentIntent initFragmentIntent = (InitFragmentIntent) it;
                    String searchQuery = initFragmentIntent.searchQuery;
                    boolean isSearchMode = initFragmentIntent.isSearchMode;
                    List appList = initFragmentIntent.appList;
                    int featureVersion = initFragmentIntent.categoryFeatureVersion;
                    String str = new StringBuilder("state.InitFragment: featureVersion=").append(featureVersion).append(", listSize:")
                            .append(appList.size()).append(", searchMode=[").append(isSearchMode).append(", ").append(searchQuery).append("]").toString();
                    Intrinsics.checkNotNullParameter(str, "msg");
                    String type = Build.TYPE;
                    // Debug logging is limited to the eng and userdebug build types; on any other
                    // build, or a null Build.TYPE, nothing is logged.
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str);
                    }
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), "initDescriptionText");
                    }
                    CategoryChangeBinding binding = fragment.binding;
                    // binding is assigned only once the fragment's view exists; reading it earlier
                    // throws Kotlin's uninitialized-property exception naming binding.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Feature version 2 selects the second description and any other version the
                    // first; the warning is always appended in parentheses, giving text of the
                    // form description (warning).
                    binding.tvDescription.setText(new StringBuilder()
                            .append(featureVersion == 2 ? fragment.getString(R.string.description_category_change_2)
                            : fragment.getString(R.string.description_category_change_1))
                            .append(" (" + fragment.getString(R.string.description_category_change_warning) + ")").toString());
                    String str2 = "initSearchView: " + isSearchMode + ", [" + searchQuery + "]";
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str2);
                    }
                    CategoryChangeBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Passing false restores the query text without submitting it, so rebuilding
                    // the screen triggers no search.
                    binding2.searchView.setQuery(searchQuery, false);
                    fragment.setSearchView(isSearchMode);
                    CategoryChangeBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The empty view shows only for an empty list.
                    // The first getValue creates the adapter.
                    binding3.clNoAppsUnclassified.setVisibility(appList.isEmpty() ? View.VISIBLE : View.GONE);
                    ((AppListAdapter) lazy.getValue()).submitList(appList);
                } else if (it instanceof UpdateAppListIntent) {
                    // Only the new list is used, and the fragment's updateAppList applies it.
                    List list = ((UpdateAppListIntent) it).list;
                    String str = "state.UpdateAppList: listSize:" + list.size();
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str);
                    }
                    fragment.updateAppList(list);
                } else if (it instanceof UpdateCategoryChangedIntent) {
                    // When a single app's category changes, the list is not resubmitted; the
                    // matching row is located and redrawn.
                    AppInfo appInfo = ((UpdateCategoryChangedIntent) it).appInfo;
                    String str = "state.UpdateCategoryChanged: appInfo=" + appInfo;
                    Intrinsics.checkNotNullParameter(str, "msg");
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str);
                    }
                    String str2 = "updateCategoryChanged: appInfo=" + appInfo;
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str2);
                    }
                    AppListAdapter adapter = (AppListAdapter) lazy.getValue();
                    AsyncListDiffer differ = adapter.differ;
                    String str3 = "updateItemChanged: appInfo=" + appInfo;
                    Intrinsics.checkNotNullParameter(str3, "msg");
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryListAdapter"), str3);
                    }
                    // Searches the differ's current list in order for the first entry whose id
                    // equals the changed app's id; running out of entries leaves next null.
                    Iterable currentList = differ.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    Iterator iterator = currentList.iterator();
                    Object next;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (!((AppInfo) next).id.equals(appInfo.id));
                    AppInfo found = (AppInfo) next;
                    // When no row has that id the change is dropped with no redraw; otherwise its
                    // index in the current list is notified so only that row rebinds.
                    if (found != null) {
                        String str4 = "updateItemChanged: found=" + found;
                        Intrinsics.checkNotNullParameter(str4, "msg");
                        String type2 = Build.TYPE;
                        if (type2 != null && (type2.equals("eng") || type2.equals("userdebug"))) {
                            Log.d("HPP:".concat("CategoryListAdapter"), str4);
                        }
                        adapter.notifyItemChanged(differ.getCurrentList().indexOf(found));
                    }
                } else if (it instanceof SearchingState) {
                    // Only switches the search view on; the list and the query text are left as
                    // they are.
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), "state.SetSearchModeOn");
                    }
                    fragment.setSearchView(true);
                } else if (it instanceof SetSearchModeOffIntent) {
                    // Leaving search mode hides the search view, clears the query without
                    // submitting it, then shows the list carried by the state.
                    List list = ((SetSearchModeOffIntent) it).list;
                    String str = "state.SetSearchModeOff: listSize:" + list.size();
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str);
                    }
                    fragment.setSearchView(false);
                    CategoryChangeBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchView.setQuery("", false);
                    fragment.updateAppList(list);
                } else if (it instanceof ResetAppListIntent) {
                    // A reset runs the same three steps as leaving search mode, using the list
                    // carried by the reset state.
                    List list = ((ResetAppListIntent) it).list;
                    String str = "state.ResetAppList: listSize:" + list.size();
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("CategoryChangeFragment"), str);
                    }
                    fragment.setSearchView(false);
                    CategoryChangeBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchView.setQuery("", false);
                    fragment.updateAppList(list);
                }
                // Reached for every state, including those that none of the branches above match.
                return Unit.INSTANCE;
            }
            default: {
                // Non-state mode expects a non-null OnBackPressedCallback argument.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                // The callback argument is checked only for null; the back press itself is handled
                // by the fragment.
                String type = Build.TYPE;
                if (type != null && (Intrinsics.areEqual(type, "eng") || Intrinsics.areEqual(type, "userdebug"))) {
                    Log.d("HPP:".concat("CategoryChangeFragment"), "initKeyDispatch");
                }
                fragment.executeBackKeyResponse();
                return Unit.INSTANCE;
            }
        }
    }
}
