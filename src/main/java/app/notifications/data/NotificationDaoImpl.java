/*
 * Implements the notification DAO over a RoomDatabase. Three adapters built once in the
 * constructor own the insert-or-replace and delete statements. Each read acquires a
 * RoomSQLiteQuery, maps cursor rows column by column into entities, and closes the cursor.
 * One-shot reads release their query right after use; LiveData and Flow reads keep it for re-runs
 * on table changes and release it only when their Callable is finalized. Every write runs through
 * CoroutinesRoom.execute inside begin, setTransactionSuccessful and end, so a failure part way
 * through a list rolls back the whole batch.
 */
package app.notifications.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Room-backed implementation of {@link NotificationDao}.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database shared by every query and adapter here; all transactions begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Binds all six notification columns and is reused for every inserted list.
     */
    public final EntityInsertionAdapter<NotificationItemEntity> __insertionAdapterOfNotificationItemEntity;

    public final EntityInsertionAdapter<TrustedAppEntity> __insertionAdapterOfTrustedAppEntity;

    /**
     * Keyed on id alone, so two entities with the same id target the same row.
     */
    public final EntityDeletionOrUpdateAdapter<NotificationItemEntity> __deletionAdapterOfNotificationItemEntity;

    public NotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotificationItemEntity = new EntityInsertionAdapter<NotificationItemEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that conflicts with an existing row overwrite it.
                // nullif stores an id of 0 as NULL, so id 0 binds NULL in slot 5 while id 7 binds
                // 7.
                return "INSERT OR REPLACE INTO `notification_item_table` (`name`,`text`,`post_time`,`package_name`,`id`,`is_checked`) VALUES (?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationItemEntity value) {
                // Null strings are bound as SQL NULL explicitly. Bind slots follow the column
                // order of the INSERT, 1 through 6.
                if (value.name == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.name);
                }
                if (value.text == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value.text);
                }
                statement.bindLong(3, value.postTime);
                if (value.packageName == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, value.packageName);
                }
                // The id goes to slot 5, the nullif argument, not to its position in the entity's
                // constructor.
                statement.bindLong(5, value.id);
                // The boolean is stored as integer 1 or 0. Reads convert it back with != 0, so any
                // nonzero value reads as checked.
                final int tmp = value.isChecked ? 1 : 0;
                statement.bindLong(6, tmp);
            }
        };
        this.__insertionAdapterOfTrustedAppEntity = new EntityInsertionAdapter<TrustedAppEntity>(database) {
            @Override
            public String createQuery() {
                // A trusted app row holds only its package name. Re-inserting a name follows the
                // OR REPLACE conflict rule.
                return "INSERT OR REPLACE INTO `trusted_app_table` (`package_name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrustedAppEntity value) {
                if (value.packageName == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.packageName);
                }
            }
        };
        this.__deletionAdapterOfNotificationItemEntity = new EntityDeletionOrUpdateAdapter<NotificationItemEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notification_item_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationItemEntity value) {
                // Only the id is bound. An id with no matching row deletes nothing and leaves the
                // table unchanged.
                statement.bindLong(1, value.id);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<NotificationItemEntity>> getNotificationsByPackage(String packageName) {
        // Newest first by post_time; the single placeholder is the package name.
        final String _sql = "SELECT * FROM notification_item_table WHERE package_name = ? ORDER BY post_time DESC";
        // Acquired with one argument slot. It is released in finalize rather than after the query,
        // because the LiveData re-runs this same statement each time the table changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, packageName);
        // The tracker watches notification_item_table and re-runs the Callable after each change
        // to that table.
        InvalidationTracker invalidationTracker = __db.getInvalidationTracker();
        final Callable call = new Callable() {
            @Override
            public Object call() {
                // Each run opens a fresh cursor, closed in finally even when a column lookup
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on every run, so the table's column
                    // order does not matter; a missing column throws.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
                    // Pre-sized to the row count. No matching rows yields an empty list, not null.
                    final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationItemEntity _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final long _tmpPostTime;
                        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        // Argument order is name, text, postTime, packageName, id, isChecked and
                        // must match the entity constructor.
                        _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpId, _tmpChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // false means the query runs outside a transaction; the table array limits re-runs to
        // changes in notification_item_table.
        return invalidationTracker.createLiveData(new String[]{"notification_item_table"}, false, call);
    }

    @Override
    public Flow<List<NotificationItemEntity>> observeAllNotifications() {
        // Same ordering and row mapping as getNotificationsByPackage, but without a package filter
        // and with no bound arguments.
        final String _sql = "SELECT * FROM notification_item_table ORDER BY post_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        RoomDatabase database = __db;
        final String _tableName = "notification_item_table";
        final Callable call = new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
                    final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationItemEntity _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final long _tmpPostTime;
                        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpId, _tmpChecked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // The Flow emits a fresh list after each change to notification_item_table. The statement
        // stays alive across emissions until the Callable is finalized.
        return CoroutinesRoom.createFlow(database, false, new String[]{_tableName}, call);
    }

    @Override
    public Object insertNotifications(final List<NotificationItemEntity> notificationItemEntities,
            Continuation<? super Unit> _continuation) {
        // true requests transaction-scoped execution; the explicit begin and end below still wrap
        // the whole list in one transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Each element is bound and executed in turn. An empty list inserts nothing
                    // and still commits.
                    __insertionAdapterOfNotificationItemEntity.insert(notificationItemEntities);
                    // Marking success before returning makes endTransaction commit; an exception
                    // skips this line, and endTransaction then rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object insertTrustedApps(final List<TrustedAppEntity> trustedAppEntities,
            Continuation<? super Unit> _continuation) {
        // Same transaction pattern as insertNotifications, applied to trusted apps.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTrustedAppEntity.insert(trustedAppEntities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object insertTrustedApp(final TrustedAppEntity trustedAppEntity, Continuation<? super Unit> _continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // A single entity still runs inside its own transaction, matching the list
                    // variants.
                    __insertionAdapterOfTrustedAppEntity.insert(trustedAppEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, _continuation
        );
    }

    @Override
    public Object getTrustedApps(Continuation<? super List<TrustedAppEntity>> _continuation) {
        // No ORDER BY, so the list follows whatever order SQLite returns.
        final String _sql = "SELECT * FROM trusted_app_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false: a plain read needs no transaction. The query is released in the same finally as
        // the cursor because it runs only once.
        return CoroutinesRoom.execute(__db, false, new Callable() {
            @Override
            public Object call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final List<TrustedAppEntity> _result = new ArrayList<TrustedAppEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        // Each row becomes a TrustedAppEntity holding only its package name.
                        _result.add(new TrustedAppEntity(_tmpPackageName));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, _continuation
        );
    }

    /**
     * Blocking read on the caller's thread, returning the rows as of the call with no later
     * updates.
     */
    @Override
    public List<NotificationItemEntity> getAllNotifications() {
        final String _sql = "SELECT * FROM notification_item_table ORDER BY post_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws IllegalStateException when called while a suspending transaction is in progress.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final List<NotificationItemEntity> _result = new ArrayList<NotificationItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationItemEntity _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final long _tmpPostTime;
                _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item = new NotificationItemEntity(_tmpName, _tmpText, _tmpPostTime, _tmpPackageName, _tmpId, _tmpChecked);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released immediately because this query object serves a single read.
            _statement.release();
        }
    }

    @Override
    public Object deleteNotifications(final List<NotificationItemEntity> notificationItemEntities,
            Continuation<? super Unit> _continuation) {
        // All deletes share one transaction, so either every listed row is removed or, on failure,
        // none are.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // deletes each entity's row by its id with one reused statement
                    SharedSQLiteStatement deletion = __deletionAdapterOfNotificationItemEntity;
                    // Acquiring the shared statement lets the loop rebind one compiled DELETE per
                    // entity; for example, ids 3, 5 and 9 give three executions of the same
                    // statement.
                    SupportSQLiteStatement stmt = deletion.acquire();
                    try {
                        for (NotificationItemEntity entity : notificationItemEntities) {
                            stmt.bindLong(1, entity.id);
                            stmt.executeUpdateDelete();
                        }
                    } finally {
                        // Handed back to the adapter even if an execution throws, so later deletes
                        // can reuse it.
                        deletion.release(stmt);
                    }
                    // Reached only after every id has been processed; ids with no matching row are
                    // passed over without error.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, _continuation
        );
    }
}
