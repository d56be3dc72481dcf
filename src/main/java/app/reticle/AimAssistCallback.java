/*
 * Adapts one Kotlin callback type to two uses, picked by kind. Kind 0 takes state objects for the
 * aim assist fragment and applies each to the search view's query, the search mode and the shown
 * app list. Any other kind answers a back press by calling the fragment's back key response. Debug
 * lines are written only on eng and userdebug builds. State branches that touch the search view
 * need the fragment's binding to be set first, or they throw before any view changes.
 */
package app.reticle;

import android.os.Build;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;

import aim.intent.AimAssistUiState;
import aim.intent.InitFragmentAction;
import aim.intent.ResetAppListAction;
import aim.intent.SetSearchModeOffAction;
import aim.intent.SetSearchModeOnAction;
import aim.intent.UpdateAppListAction;

import databinding.FragmentAimAssistBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;

import java.util.List;

public final class AimAssistCallback implements Function1<Object, Unit> {
    // 0: handles UI state updates, otherwise: back key callback
    public final int kind;
    /**
     * Shared by both kinds. Its binding is read directly, and its search view, app list and back
     * key methods are called.
     */
    public final AimAssistFragment fragment;

    /**
     * The fragment comes first and the kind second, the reverse of the argument order of the
     * dialog and menu listeners in this package.
     */
    public AimAssistCallback(AimAssistFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // For kind 0, obj must be an AimAssistUiState. Any other state subtype matches no branch
        // and still returns Unit.
        switch (this.kind) {
            case 0:
                // A null obj passes this cast, matches no instanceof test and returns Unit with no
                // effect. An object that is not an AimAssistUiState throws ClassCastException
                // here.
                AimAssistUiState aimAssistAction = (AimAssistUiState) obj;
                if (aimAssistAction instanceof InitFragmentAction) {
                    InitFragmentAction initFragmentAction = (InitFragmentAction) aimAssistAction;
                    String searchQuery = initFragmentAction.searchQuery;
                    boolean isSearchMode = initFragmentAction.isSearchMode;
                    List appList = initFragmentAction.appList;
                    String stateMessage = "state.InitFragment: listSize:" + appList.size() + ", searchMode=["
                            + isSearchMode + ", " + searchQuery + "]";
                    Intrinsics.checkNotNullParameter(stateMessage, "msg");
                    String buildType = Build.TYPE;
                    // The null check on Build.TYPE comes before equals, so a missing build type
                    // just skips the log.
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", stateMessage);
                    }
                    String searchViewMessage = "initSearchView: " + isSearchMode + ", [" + searchQuery + "]";
                    Intrinsics.checkNotNullParameter(searchViewMessage, "msg");
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", searchViewMessage);
                    }
                    // When binding is unset, the Kotlin helper throws
                    // UninitializedPropertyAccessException naming "binding". The throw on the next
                    // line is never reached and only ends the branch.
                    FragmentAimAssistBinding aimAssistBinding = this.fragment.binding;
                    if (aimAssistBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).setQuery(searchQuery, false);
                    this.fragment.setSearchView(isSearchMode);
                    this.fragment.updateAppList(appList);
                } else if (aimAssistAction instanceof UpdateAppListAction) {
                    List updatedList = ((UpdateAppListAction) aimAssistAction).list;
                    String message = "state.UpdateAppList: listSize:" + updatedList.size();
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", message);
                    }
                    this.fragment.updateAppList(updatedList);
                } else if (aimAssistAction instanceof SetSearchModeOnAction) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", "state.SetSearchModeOn");
                    }
                    // Only the search view mode changes here. The query text and app list stay as
                    // they were.
                    this.fragment.setSearchView(true);
                } else if (aimAssistAction instanceof SetSearchModeOffAction) {
                    List offList = ((SetSearchModeOffAction) aimAssistAction).list;
                    String message = "state.SetSearchModeOff: listSize:" + offList.size();
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", message);
                    }
                    // Search mode is turned off before the query is cleared, and the list is shown
                    // last. The reset branch below runs the same three steps and differs only in
                    // its log text.
                    this.fragment.setSearchView(false);
                    FragmentAimAssistBinding aimAssistBinding = this.fragment.binding;
                    if (aimAssistBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).setQuery("", false);
                    this.fragment.updateAppList(offList);
                } else if (aimAssistAction instanceof ResetAppListAction) {
                    List resetList = ((ResetAppListAction) aimAssistAction).list;
                    String message = "state.ResetAppList: listSize:" + resetList.size();
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", message);
                    }
                    this.fragment.setSearchView(false);
                    FragmentAimAssistBinding aimAssistBinding = this.fragment.binding;
                    if (aimAssistBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).setQuery("", false);
                    this.fragment.updateAppList(resetList);
                }
                return Unit.INSTANCE;
            default:
                // For any other kind, obj must be an OnBackPressedCallback. Every invocation runs the back key
                // response.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                String buildType = Build.TYPE;
                // Uses Intrinsics.areEqual instead of equals. For these two string literals and
                // the null check above, the result is the same as in the state branches.
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistFragment", "initKeyDispatch");
                }
                this.fragment.executeBackKeyResponse();
                return Unit.INSTANCE;
        }
    }
}
