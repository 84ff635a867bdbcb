// Stand-in for androidx.room:room-ktx (not served by the registry): what the generated DAOs call
// to run a query from a suspend function, off the caller's thread.
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Runs the callable on the database's transaction executor when it writes in a
         * transaction, else on its query executor; inside an open transaction it runs at once.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Unlike room-ktx, this does not reuse the dispatcher of an enclosing withTransaction
            // block.
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }
    }
}
