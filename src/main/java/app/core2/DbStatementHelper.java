/*
 * Supplies Room's update adapter with one UPDATE statement and its binding for each entity kind.
 * createQuery and bind switch on the same kind, so each statement's placeholders line up with the
 * values bound: the SET list first, then the key again for WHERE. UPDATE OR ABORT makes a
 * constraint failure stop that statement and undo its change.
 */
package app.core2;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.entity.GameEntity;
import app.entity.OverlayProfileEntity;
import app.entity.RemapGameProfileAssignmentEntity;

/**
 * The update statements of the DAOs, picked by kind: 1 a Game row by packageName, 2 an
 * OverlayProfile row by id, any other kind a RemapGameProfileAssignment row by id. handle() binds
 * the entity and returns the number of changed rows.
 */
public final class DbStatementHelper extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Fixed at construction; anything other than 1 or 2 takes the default branch, e.g. the 3
     * passed by RemapGameProfileAssignmentDao. The entity given to bind must match the kind, or
     * the cast throws ClassCastException.
     */
    public final int kind;

    public DbStatementHelper(int kind) {
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 1:
                // Six placeholders: five SET values and the WHERE key.
                return "UPDATE OR ABORT `Game` SET `packageName` = ?,`label` = ?,`createdAt` = ?,`updatedAt` = ?,`isAimAssistEnabled` = ? WHERE `packageName` = ?";
            case 2:
                return "UPDATE OR ABORT `OverlayProfile` SET `id` = ?,`profileId` = ?,`profileName` = ?,`deviceAddress` = ?,`deviceUUID` = ?,`packageName` = ?,`appName` = ?,`isActive` = ?,`createdAt` = ?,`updatedAt` = ?,`foldState` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `RemapGameProfileAssignment` SET `id` = ?,`packageName` = ?,`deviceAddress` = ?,`profileId` = ?,`deviceUUID` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object object) {
        switch (this.kind) {
            case 1: {
                GameEntity game = (GameEntity) object;
                statement.bindText(1, game.packageName);
                statement.bindText(2, game.label);
                statement.bindLong(3, game.createdAt);
                statement.bindLong(4, game.updatedAt);
                statement.bindLong(5, game.aimAssistEnabled ? 1 : 0);
                // Placeholder 6 is the WHERE key; because it is the same packageName as in the
                // SET, the row is found by its current key and keeps it.
                statement.bindText(6, game.packageName);
                return;
            }
            case 2: {
                OverlayProfileEntity profile = (OverlayProfileEntity) object;
                statement.bindLong(1, profile.id);
                statement.bindLong(2, profile.profileId);
                statement.bindText(3, profile.profileName);
                statement.bindText(4, profile.deviceAddress);
                statement.bindText(5, profile.deviceUuid);
                statement.bindText(6, profile.packageName);
                statement.bindText(7, profile.appName);
                statement.bindLong(8, profile.isActive ? 1 : 0);
                statement.bindLong(9, profile.createdAt);
                statement.bindLong(10, profile.updatedAt);
                // foldState is the one column here that is bound as NULL when absent.
                if (profile.foldState == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, profile.foldState);
                }
                // Twelve placeholders: eleven SET values, then id again for WHERE.
                statement.bindLong(12, profile.id);
                return;
            }
            default: {
                RemapGameProfileAssignmentEntity assignment = (RemapGameProfileAssignmentEntity) object;
                statement.bindLong(1, assignment.id);
                statement.bindText(2, assignment.packageName);
                statement.bindText(3, assignment.deviceAddress);
                statement.bindLong(4, assignment.profileId);
                statement.bindText(5, assignment.deviceUUID);
                statement.bindLong(6, assignment.createdAt);
                statement.bindLong(7, assignment.updatedAt);
                // Eight placeholders: seven SET values, then id for WHERE.
                statement.bindLong(8, assignment.id);
            }
        }
    }
}
