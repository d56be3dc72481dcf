/*
 * Builds the list of user apps whose category may be changed. It reads every installed application
 * from PackageManager, fetches the stored category records once through PackageCategoryInfoGetter,
 * and keeps only launchable non-system apps with a changeable record. Each kept app becomes an
 * InstalledApp using the rules in PackageCategoryInfoManager, and the result is sorted by package
 * name before it is returned. Debug and verbose logging happen only on eng and userdebug builds.
 */
package app.category;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.category.model.CategoryHintRecord;

import app.category.model.InstalledApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppDataManager {
    public final Context context;
    public final app.category.PackageCategoryInfoManager categoryRules;
    public final app.category.PackageCategoryInfoGetter categoryInfoGetter;

    /**
     * Lists apps whose stored category record allows a change, ordered by packageName.
     */
    public final List getChangeableApps() {
        List result = new ArrayList();

        Context ctx = this.context;
        PackageManager packageManager = ctx.getPackageManager();
        int mask = 128; // PackageManager.GET_META_DATA
        List apps = packageManager.getInstalledApplications(mask);
        Intrinsics.checkNotNullExpressionValue(apps, "getInstalledApplications(...)");

        // Fetched once before the loop and keyed by package name, so each app costs one map lookup
        // rather than a fresh storage read.
        LinkedHashMap categoryMap = this.categoryInfoGetter.getCategoryInfoMap();

        String logMsg = "getCategoryChangeableAppList(), categoryInfoMap=" + categoryMap;
        Intrinsics.checkNotNullParameter(logMsg, "msg");
        String buildType = Build.TYPE;
        boolean isDev = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
        if (isDev) {
            Log.d("HPP:AppDataManager", logMsg);
        }

        for (Object appInfoObj : apps) {
            ApplicationInfo appInfo = (ApplicationInfo) appInfoObj;
            String pkg = appInfo.packageName;
            // The app's own package is skipped, as are the two vendor prefixes checked below.
            String myPkg = ctx.getApplicationContext().getPackageName();
            if (!Intrinsics.areEqual(pkg, myPkg)) {
                Intrinsics.checkNotNull(pkg);
                if (!StringsKt.startsWith(pkg, "com.samsung.", false) &&
                    !StringsKt.startsWith(pkg, "com.sec.", false)) {
                    int flags = appInfo.flags;
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 128 is FLAG_UPDATED_SYSTEM_APP,
                    // so both preinstalled and updated system apps are dropped. A launch intent is
                    // then required, which excludes apps with no launcher entry.
                    if ((flags & 1) == 0 && (flags & 128) == 0 &&
                            packageManager.getLaunchIntentForPackage(pkg) != null) {
                        // An exception for one app is printed, and the loop carries on with the
                        // next app.
                        try {
                            CategoryHintRecord categoryInfo = (CategoryHintRecord) categoryMap.get(pkg);
                            // Apps with no stored record, or whose record does not allow a change,
                            // are left out without any log.
                            if (categoryInfo != null && categoryRules.isCategoryChangeable((CategoryHintRecord) categoryInfo)) {
                                String label = packageManager.getApplicationLabel(appInfo).toString();
                                int category = categoryRules.getCategory((CategoryHintRecord) categoryInfo);
                                // Logged below as categorySetByUser.
                                boolean legacyOnly = categoryRules.hasOnlyLegacyCategory((CategoryHintRecord) categoryInfo);
                                InstalledApp installedApp = new InstalledApp(category, label, pkg, legacyOnly);
                                result.add(installedApp);

                                StringBuilder sb = new StringBuilder();
                                sb.append("getCategoryChangeableAppList(), filteredCategory: ")
                                        .append(category)
                                        .append(", packageName: ")
                                        .append(pkg)
                                        .append(", categorySetByUser: ")
                                        .append(legacyOnly);
                                String verboseMsg = sb.toString();
                                Intrinsics.checkNotNullParameter(verboseMsg, "msg");
                                String bType2 = Build.TYPE;
                                boolean isDev2 = bType2 != null && (bType2.equals("eng") || bType2.equals("userdebug"));
                                if (isDev2) {
                                    Log.v("HPP:AppDataManager", verboseMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        Comparator comparator = Comparator.comparing((InstalledApp app) -> app.packageName);
        Intrinsics.checkNotNullExpressionValue(comparator, "comparing(...)");
        // sortedWith returns a new list and leaves result untouched. String comparison is
        // case-sensitive, so e.g. "Zeta.app" sorts before "alpha.app".
        return CollectionsKt.sortedWith((Iterable) result, (Comparator) comparator);
    }

    public AppDataManager(Context context, PackageCategoryInfoManager categoryInfoManager, PackageCategoryInfoGetter categoryInfoGetter) {
        this.context = context;
        this.categoryRules = categoryInfoManager;
        this.categoryInfoGetter = categoryInfoGetter;
    }
}
