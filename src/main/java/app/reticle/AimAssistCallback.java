package app.reticle;

import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import aim.intent.AimAssistAction;
import aim.intent.InitFragmentAction;
import aim.intent.ResetAppListAction;
import aim.intent.SetSearchModeOffAction;
import aim.intent.SetSearchModeOnAction;
import aim.intent.UpdateAppListAction;

import app.databinding.AimAssistBinding;
import app.util.StringFormatter;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;

import java.util.List;

public final class AimAssistCallback implements m8.b_2 {
    // 0: handles UI state updates, otherwise: back key callback
    public final int kind;
    public final AimAssistFragment fragment;

    public AimAssistCallback(AimAssistFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // For kind 0, obj must be an AimAssistAction. Any other action subtype matches no branch
        // and still returns y7.y_2.a.
        switch (this.kind) {
            case 0:
                AimAssistAction aimAssistAction = (AimAssistAction) obj;
                if (aimAssistAction instanceof InitFragmentAction) {
                    InitFragmentAction initFragmentAction = (InitFragmentAction) aimAssistAction;
                    String searchQuery = initFragmentAction.searchQuery;
                    boolean isSearchMode = initFragmentAction.isSearchMode;
                    // appList must not be null, because its size is read for the log message.
                    List appList = initFragmentAction.appList;
                    String stateMessage = "state.InitFragment: listSize:" + appList.size() + ", searchMode=["
                            + isSearchMode + ", " + searchQuery + "]";
                    n8.k_2.e(stateMessage, "msg");
                    String buildType = Build.TYPE;
                    // The debug log is written only on eng or userdebug build types. Other builds,
                    // or a null Build.TYPE, skip it.
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", stateMessage);
                    }
                    String searchViewMessage = "initSearchView: " + isSearchMode + ", [" + searchQuery + "]";
                    n8.k_2.e(searchViewMessage, "msg");
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", searchViewMessage);
                    }
                    AimAssistBinding aimAssistBinding = this.fragment.binding;
                    // With no binding, the call throws here before the query, the search mode or
                    // the list is touched.
                    if (aimAssistBinding == null) {
                        n8.k_2.l("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).s(searchQuery);
                    this.fragment.setSearchView(isSearchMode);
                    this.fragment.updateAppList(appList);
                } else if (aimAssistAction instanceof UpdateAppListAction) {
                    List updatedList = ((UpdateAppListAction) aimAssistAction).list;
                    String message = StringFormatter.w(updatedList.size(), "state.UpdateAppList: listSize:", "msg");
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
                    this.fragment.setSearchView(true);
                } else if (aimAssistAction instanceof SetSearchModeOffAction) {
                    List offList = ((SetSearchModeOffAction) aimAssistAction).list;
                    String message = StringFormatter.w(offList.size(), "state.SetSearchModeOff: listSize:", "msg");
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", message);
                    }
                    // Turning search mode off also clears the query and then shows the list passed
                    // with the action.
                    this.fragment.setSearchView(false);
                    AimAssistBinding aimAssistBinding = this.fragment.binding;
                    if (aimAssistBinding == null) {
                        n8.k_2.l("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).s("");
                    this.fragment.updateAppList(offList);
                } else if (aimAssistAction instanceof ResetAppListAction) {
                    List resetList = ((ResetAppListAction) aimAssistAction).list;
                    String message = StringFormatter.w(resetList.size(), "state.ResetAppList: listSize:", "msg");
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "AimAssistFragment", message);
                    }
                    // Reset follows the same steps as search-mode-off: the mode is turned off, the
                    // query is cleared and the new list is shown.
                    this.fragment.setSearchView(false);
                    AimAssistBinding aimAssistBinding = this.fragment.binding;
                    if (aimAssistBinding == null) {
                        n8.k_2.l("binding");
                        throw null;
                    }
                    ((SearchView) aimAssistBinding.searchView).s("");
                    this.fragment.updateAppList(resetList);
                }
                return y7.y_2.a;
            default:
                // For any other kind, obj must be an a7.m_2. Every invocation runs the back key
                // response.
                n8.k_2.e((a7.m_2) obj, "$this$addCallback");
                String buildType = Build.TYPE;
                if (buildType != null && (n8.k_2.a(buildType, "eng") || n8.k_2.a(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistFragment", "initKeyDispatch");
                }
                this.fragment.executeBackKeyResponse();
                return y7.y_2.a;
        }
    }
}
