/*
 * Holds two function bodies chosen by kind. Kind 0 takes a StubDownloadResponse and launches a
 * kind 0 BackgroundTaskContinuation on a new IO-dispatched scope, passing the second field as its
 * success callback and the third as its failure callback. Any other kind runs a query on a
 * SQLiteConnection for one OverlayProfile row matching package name, device address and fold
 * state, and returns an OverlayProfileEntity or null.
 */
package app.gpu;

import android.content.Context;

import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse;

import app.entity.OverlayProfileEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.Unit;

public final class ProfileLookupFunction implements Function1 {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    /**
     * Kind 0: the Context; otherwise the package name bound to the first placeholder.
     */
    public final Object first;

    /**
     * Kind 0: callback run after installation starts; otherwise the device address for the second
     * placeholder.
     */
    public final Object second;

    /**
     * Kind 0: callback run on a failed download or signature mismatch; otherwise the fold state
     * for the third placeholder.
     */
    public final Object third;

    public ProfileLookupFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                Function0 actionCallback = (Function0) this.second;
                Function0 actionCallback2 = (Function0) this.third;
                // The argument must be a StubDownloadResponse here and a SQLiteConnection for the
                // query; another type throws ClassCastException.
                StubDownloadResponse stubDownloadResponse = (StubDownloadResponse) obj;
                // This returns Unit as soon as a kind 0 BackgroundTaskContinuation is passed to
                // launch. The download, the signature check and both callbacks run there, not in
                // this call.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskContinuation(stubDownloadResponse, context, actionCallback, actionCallback2, null, 0));
                return Unit.INSTANCE;
            default:
                String packageName = (String) this.first;
                String deviceAddress = (String) this.second;
                String foldState = (String) this.third;
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM OverlayProfile WHERE packageName = ? AND deviceAddress = ? AND foldState = ? LIMIT 1");
                try {
                    // A null value binds SQL NULL, and because NULL = NULL is not true in SQL, a
                    // null argument matches no row and the result is null.
                    if (packageName == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, packageName);
                    }
                    if (deviceAddress == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, deviceAddress);
                    }
                    if (foldState == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, foldState);
                    }
                    // Indexes come from getColumnIndexOrThrow by column name, not from fixed positions in the
                    // SELECT * result.
                    int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileId");
                    int columnProfileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileName");
                    int columnDeviceAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceAddress");
                    int columnDeviceUuid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceUUID");
                    int columnPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                    int columnAppName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                    int columnIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int columnCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                    int columnUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                    int columnFoldState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "foldState");
                    OverlayProfileEntity overlayProfileEntity = null;
                    // No matching row leaves the result null; with LIMIT 1 at most one row is
                    // read.
                    if (statement.step()) {
                        // id and profileId are read as long and narrowed to int, isActive is true
                        // for any nonzero value, and each nullable text column is checked with
                        // isNull before reading.
                        overlayProfileEntity = new OverlayProfileEntity((int) statement.getLong(columnId), (int) statement.getLong(columnProfileId), statement.isNull(columnProfileName) ? null : statement.getText(columnProfileName), statement.isNull(columnDeviceAddress) ? null : statement.getText(columnDeviceAddress), statement.isNull(columnDeviceUuid) ? null : statement.getText(columnDeviceUuid), statement.isNull(columnPackageName) ? null : statement.getText(columnPackageName), statement.isNull(columnAppName) ? null : statement.getText(columnAppName), ((int) statement.getLong(columnIsActive)) != 0, statement.getLong(columnCreatedAt), statement.getLong(columnUpdatedAt), statement.isNull(columnFoldState) ? null : statement.getText(columnFoldState));
                    }
                    return overlayProfileEntity;
                } finally {
                    // Runs on every exit, including when binding, a missing column or reading the
                    // row throws.
                    statement.close();
                }
        }
    }
}
