@file:JvmName("CoroutinesRoom")

package tool.cleaner.phonebooster.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/*
 * In-tree replacement for the two room-ktx calls the generated DAO makes (room-ktx is not in the build):
 * suspend DAO methods run their query off the calling thread, Flow queries re-run on each change of their tables.
 */

/** Runs [callable] on the IO dispatcher and returns its result to the suspended caller. */
suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
    withContext(Dispatchers.IO) { callable.call() }

/** A flow of [callable]'s result: once at start, then again after each change of [tableNames]. */
fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
    flow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: MutableSet<String>) {
                changes.trySend(Unit)
            }
        }
        changes.trySend(Unit)
        db.invalidationTracker.addObserver(observer)
        try {
            for (change in changes) {
                emit(callable.call())
            }
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }.flowOn(Dispatchers.IO)
