/*
 * Click handler for one profile entry: it logs the clicked profile id on eng or userdebug builds,
 * then launches an OverlayStateJob of kind 3 on the IO dispatcher with that id and profile name,
 * returning Unit without waiting for the job.
 */
package app.overlay;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileClickAction implements Function0 {
    public final int profileId;
    public final OverlayManager overlayManager;
    public final String profileName;

    public ProfileClickAction(int profileId, String profileName, OverlayManager overlayManager) {
        this.profileId = profileId;
        this.overlayManager = overlayManager;
        this.profileName = profileName;
    }

    @Override
    public Object invoke() {
        // Example: profileId 2 logs a message built from "Profile clicked: " and 2 before the job
        // is launched.
        int safeProfileId = this.profileId;
        String msg = StringFormatter.concatNumber(safeProfileId, "Profile clicked: ", "msg");
        String buildType = android.os.Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            android.util.Log.d("HPP:" + "OverlayManager", msg);
        }
        this.overlayManager.launchJob(Dispatchers.getIO(), new OverlayStateJob(3, safeProfileId, this.profileName, this.overlayManager));
        return Unit.INSTANCE;
    }
}
