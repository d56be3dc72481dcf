// Stand-in for the device's package manager, whose class adds the hidden
// getAppCategoryInfos(String) that AppCategoryReader finds by reflection on
// context.getPackageManager(). AOSP has no such method, so this subclass of the framework's
// ApplicationPackageManager adds it and install(context) puts it in the context's ContextImpl
// (the start and the tests call install on the application). It sits in android.app because
// ContextImpl and the super constructor are not public.
package android.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.samsung.android.game.SemGameManager;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class CategoryInfoPackageManager extends ApplicationPackageManager {

    CategoryInfoPackageManager(ContextImpl context) {
        super(context, ActivityThread.getPackageManager());
    }

    /**
     * Per installed package {packageName, forced, user, playStore, default} (-1 = unset): the user
     * field is the hint kept by the game manager, the play-store field the app's declared
     * ApplicationInfo.category. A null packageName gives every installed package.
     */
    public Map<String, String[]> getAppCategoryInfos(String packageName) {
        Map<String, String[]> infos = new LinkedHashMap<>();
        for (ApplicationInfo info : getInstalledApplications(0)) {
            if (packageName == null || packageName.equals(info.packageName)) {
                infos.put(info.packageName, new String[] {info.packageName, "-1",
                        String.valueOf(SemGameManager.userCategoryHint(info.packageName)),
                        String.valueOf(info.category), "-1"});
            }
        }
        return infos;
    }

    public static void install(Context context) throws ReflectiveOperationException {
        ContextImpl impl = ContextImpl.getImpl(context);
        Field field = ContextImpl.class.getDeclaredField("mPackageManager");
        field.setAccessible(true);
        field.set(impl, new CategoryInfoPackageManager(impl));
    }
}
