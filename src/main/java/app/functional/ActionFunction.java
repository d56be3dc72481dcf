/*
 * Packs a set of unrelated single-argument operations into one Function1, where the int kind fixed
 * at construction picks the branch that invoke runs. Some branches adapt small values: sequence to
 * iterator, identity, a null test, stripping separators from a regex match, and reading an app's
 * package name. Others do SQLite work on a passed connection or statement, either mapping
 * GameUsage, Game and ProfileMapping rows into entity lists or deleting every row. Each branch
 * that prepares its own statement also steps and closes it within the one call. Two branches only
 * write debug logs, and one fills in a serial class descriptor.
 */
package app.functional;

import android.os.Build;
import android.util.Log;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import app.entity.GameEntity;
import app.entity.ProfileMappingEntity;

import app.usage.GameUsageEntity;

import app.category.model.InstalledApp;

import format.StringFormatter;

import app.remote.FeatureFlags;

/** One-argument function without captured state; its behaviour is chosen by {@code kind}. */
public final class ActionFunction implements Function1 {
    /**
     * Branch selector: 0 to 15 each pick their own case, and every other value, negatives
     * included, falls to the ProfileMapping query in default.
     */
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    /**
     * Casts arg to the type the chosen branch expects, so a mismatched argument fails with
     * ClassCastException. A null one fails the not-null check in branches that make it.
     */
    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        try {
            switch (i) {
                case 0: {
                    Sequence sequence = (Sequence) arg;
                    Intrinsics.checkNotNullParameter(sequence, "it");
                    return sequence.iterator();
                }
                case 1:
                    return arg;
                case 2:
                    // Returns true only for a null argument and false for anything else.
                    return Boolean.valueOf(arg == null);
                case 3: {
                    MatchResult it = (MatchResult) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    String returnValue = it.getValue();
                    Intrinsics.checkNotNullExpressionValue(returnValue, "group(...)");
                    // Removes every colon and every hyphen from the matched text, matching
                    // case-sensitively; for example "AA:BB-CC" becomes "AABBCC".
                    return StringsKt.replace(StringsKt.replace(returnValue, ":", "", false), "-", "", false);
                }
                case 4: {
                    // Each call prepares a fresh statement on the given connection, and rows come
                    // back sorted by appName.
                    SQLiteStatement statement = ((SQLiteConnection) arg).prepare("SELECT * FROM GameUsage ORDER BY appName ASC");
                    try {
                        // Column positions are resolved by name once, before stepping, and a
                        // missing column throws; the finally block still closes the statement in
                        // that case.
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                        int isUsedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUsed");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String text = statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex);
                            String text2 = statement.isNull(appNameIndex) ? null : statement.getText(appNameIndex);
                            // isUsed is stored as an integer, so any nonzero value such as 2 maps
                            // to true and only 0 maps to false.
                            boolean isUsed = ((int) statement.getLong(isUsedIndex)) != 0;
                            // The constructor takes the two timestamps first, then the two
                            // nullable texts, then the flag.
                            arrayList.add(new GameUsageEntity(statement.getLong(createdAtIndex), statement.getLong(updatedAtIndex), text, text2, isUsed));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    InstalledApp app = (InstalledApp) arg;
                    Intrinsics.checkNotNullParameter(app, "app");
                    return app.packageName;
                }
                case 6: {
                    String it = (String) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it;
                }
                case 7: {
                    String it = (String) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it;
                }
                case 8: {
                    // The message is formatted first, but it is logged only on eng or userdebug
                    // builds, so on other build types nothing is written.
                    String message = StringFormatter.withCount((Integer) arg, "Profile export requested: ", "msg");
                    String str = Build.TYPE;
                    if (str != null && (Intrinsics.areEqual(str, "eng") || Intrinsics.areEqual(str, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), message);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Follows the same build-type rule as the export branch above, under the same
                    // log tag.
                    String message = StringFormatter.withCount((Integer) arg, "Profile import requested: ", "msg");
                    String str = Build.TYPE;
                    if (str != null && (Intrinsics.areEqual(str, "eng") || Intrinsics.areEqual(str, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), message);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) arg;
                    Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                    SerialDescriptor descriptor = StringSerializer.INSTANCE.getDescriptor();
                    // Declares three required elements in order: package_name and gamepad_setting
                    // share the plain string descriptor, while feature_flags nests the
                    // FeatureFlags serializer's descriptor.
                    buildClassSerialDescriptor.element("package_name", descriptor, CollectionsKt.emptyList(), false);
                    buildClassSerialDescriptor.element("gamepad_setting", descriptor, CollectionsKt.emptyList(), false);
                    buildClassSerialDescriptor.element("feature_flags", FeatureFlags.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                    return Unit.INSTANCE;
                }
                case 11: {
                    SQLiteStatement it = (SQLiteStatement) arg;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Advances the statement by one row and reports whether a row is now
                    // available, leaving the statement open.
                    return Boolean.valueOf(it.step());
                }
                case 12: {
                    SQLiteStatement statement = (SQLiteStatement) arg;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    java.util.List values = CollectionsKt.createListBuilder();
                    while (statement.step()) {
                        // Reads only column 0 and narrows each long to int, so 4294967297 becomes
                        // 1. A statement with no rows yields an empty list.
                        values.add((int) statement.getLong(0));
                    }
                    return CollectionsKt.build(values);
                }
                case 13: {
                    // Uses the same pattern as the GameUsage branch but orders by label;
                    // isAimAssistEnabled follows the same nonzero-is-true rule.
                    SQLiteStatement statement = ((SQLiteConnection) arg).prepare("SELECT * FROM Game ORDER BY label ASC");
                    try {
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int aimAssistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAimAssistEnabled");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement.step()) {
                            String text3 = statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex);
                            String text4 = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            boolean isAimAssistEnabled = ((int) statement.getLong(aimAssistIndex)) != 0;
                            arrayList2.add(new GameEntity(createdAt, updatedAt, text3, text4, isAimAssistEnabled));
                        }
                        return arrayList2;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    SQLiteStatement statement = ((SQLiteConnection) arg).prepare("DELETE FROM Game");
                    try {
                        // A single step runs the DELETE, which removes every Game row; the caller
                        // receives Unit.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    SQLiteStatement statement = ((SQLiteConnection) arg).prepare("DELETE FROM ProfileMapping");
                    try {
                        // One step clears the whole ProfileMapping table before the statement is
                        // closed.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    // There is no ORDER BY here, so rows arrive in the order SQLite returns them.
                    SQLiteStatement statement = ((SQLiteConnection) arg).prepare("SELECT * FROM ProfileMapping");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int profileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ProfileName");
                        int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ProfileID");
                        int gamePackageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "GamePackageName");
                        int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DeviceAddress");
                        int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DeviceUUID");
                        ArrayList arrayList3 = new ArrayList();
                        while (statement.step()) {
                            // id and ProfileID are narrowed from long to int, while the four text
                            // columns may come back null.
                            int id = (int) statement.getLong(idIndex);
                            String text5 = statement.isNull(profileNameIndex) ? null : statement.getText(profileNameIndex);
                            int profileId = (int) statement.getLong(profileIdIndex);
                            String text6 = statement.isNull(gamePackageNameIndex) ? null : statement.getText(gamePackageNameIndex);
                            String text7 = statement.isNull(deviceAddressIndex) ? null : statement.getText(deviceAddressIndex);
                            String text8 = statement.isNull(deviceUuidIndex) ? null : statement.getText(deviceUuidIndex);
                            arrayList3.add(new ProfileMappingEntity(id, text5, profileId, text6, text7, text8));
                        }
                        return arrayList3;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable th) {
            // The exception is rethrown unchanged, so every failure above reaches the caller as
            // thrown.
            throw th;
        }
    }
}
