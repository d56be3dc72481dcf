package app.gpu;

import android.content.Context;

import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse;

import app.entity.OverlayProfileEntity;

import fb.d0_2;
import fb.m0_2;

import database.SQLiteConnection;
import database.SQLiteStatement;

import m8.Function0;
import m8.Function1;

import s8.c0_2;

import y7.Unit;

/**
 * Two unrelated bodies share this Function1, chosen by kind, and each casts the three captured
 * objects differently. Build it with the types that the chosen kind expects.
 */
public final class ProfileLookupFunction implements Function1 {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final Object first;

    public final Object second;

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
                StubDownloadResponse stubDownloadResponse = (StubDownloadResponse) obj;
                // This returns Unit as soon as a kind 0 BackgroundTaskContinuation is passed to
                // d0_2.q. The download, the signature check and both callbacks run there, not in
                // this call.
                d0_2.q(d0_2.b(m0_2.b), null, null, new BackgroundTaskContinuation(stubDownloadResponse, context, actionCallback, actionCallback2, null, 0), 3);
                return Unit.INSTANCE;
            default:
                String packageName = (String) this.first;
                String deviceAddress = (String) this.second;
                String foldState = (String) this.third;
                // Here obj must be a SQLiteConnection. The result is the first matching row, or
                // null when no row matches.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM OverlayProfile WHERE packageName = ? AND deviceAddress = ? AND foldState = ? LIMIT 1");
                try {
                    // A null argument is bound as SQL NULL. Since NULL = NULL is never true, a
                    // null key matches no row.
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
                    // Indexes come from c0_2.w by column name, not from fixed positions in the
                    // SELECT * result.
                    int columnId = c0_2.w(statement, "id");
                    int columnProfileId = c0_2.w(statement, "profileId");
                    int columnProfileName = c0_2.w(statement, "profileName");
                    int columnDeviceAddress = c0_2.w(statement, "deviceAddress");
                    int columnDeviceUuid = c0_2.w(statement, "deviceUUID");
                    int columnPackageName = c0_2.w(statement, "packageName");
                    int columnAppName = c0_2.w(statement, "appName");
                    int columnIsActive = c0_2.w(statement, "isActive");
                    int columnCreatedAt = c0_2.w(statement, "createdAt");
                    int columnUpdatedAt = c0_2.w(statement, "updatedAt");
                    int columnFoldState = c0_2.w(statement, "foldState");
                    OverlayProfileEntity overlayProfileEntity = null;
                    if (statement.step()) {
                        // id, profileId and isActive are read as long and narrowed to int, and any
                        // nonzero isActive means true. Nullable text columns map SQL NULL to null.
                        overlayProfileEntity = new OverlayProfileEntity((int) statement.getLong(columnId), (int) statement.getLong(columnProfileId), statement.isNull(columnProfileName) ? null : statement.getText(columnProfileName), statement.isNull(columnDeviceAddress) ? null : statement.getText(columnDeviceAddress), statement.isNull(columnDeviceUuid) ? null : statement.getText(columnDeviceUuid), statement.isNull(columnPackageName) ? null : statement.getText(columnPackageName), statement.isNull(columnAppName) ? null : statement.getText(columnAppName), ((int) statement.getLong(columnIsActive)) != 0, statement.getLong(columnCreatedAt), statement.getLong(columnUpdatedAt), statement.isNull(columnFoldState) ? null : statement.getText(columnFoldState));
                    }
                    return overlayProfileEntity;
                } finally {
                    // Runs on the normal return and also when binding or reading throws.
                    statement.close();
                }
        }
    }
}
