/*
 * Timber tree that forwards each log call to DvltLog. It resolves a LogTag from the given tag, or
 * else from the first stack frame outside Timber and this class. The write is then launched in a
 * coroutine on the main dispatcher. Tags are cached per string in a companion map that all
 * instances share.
 */
package io.zalvaro.blaze.common.log

import android.util.Log
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TellMeMoreTree : Timber.Tree() {

    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The stack is walked only when Timber gives no tag. If no frame qualifies, the tag falls
        // back to LogTag.DEFAULT.
        val tellMeMoreTag = getTellMeMoreLogTag(tag ?: fetchTagFromStackTrace())
        if (t != null) {
            log(priority, tellMeMoreTag, message, t)
        } else {
            log(priority, tellMeMoreTag, message)
        }
    }

    private fun log(priority: Int, tellMeMoreTag: LogTag, message: String) {
        // Runs later on the main thread, not on the caller's thread, so the call returns before
        // the entry is written.
        coroutineScope.launch {
            // ASSERT is logged as an error. The when has no else branch, so any other priority
            // value writes nothing.
            when (priority) {
                Log.VERBOSE -> DvltLog.v(tellMeMoreTag, message)
                Log.DEBUG -> DvltLog.d(tellMeMoreTag, message)
                Log.INFO -> DvltLog.i(tellMeMoreTag, message)
                Log.WARN -> DvltLog.w(tellMeMoreTag, message)
                Log.ERROR -> DvltLog.e(tellMeMoreTag, message)
                Log.ASSERT -> DvltLog.e(tellMeMoreTag, message)
            }
        }
    }

    private fun log(priority: Int, tellMeMoreTag: LogTag, message: String, error: Throwable) {
        coroutineScope.launch {
            when (priority) {
                Log.VERBOSE -> DvltLog.v(tellMeMoreTag, message, error)
                Log.DEBUG -> DvltLog.d(tellMeMoreTag, message, error)
                Log.INFO -> DvltLog.i(tellMeMoreTag, message, error)
                Log.WARN -> DvltLog.w(tellMeMoreTag, message, error)
                Log.ERROR -> DvltLog.e(tellMeMoreTag, message, error)
                Log.ASSERT -> DvltLog.e(tellMeMoreTag, message, error)
            }
        }
    }

    // Class name of the first caller outside Timber and this tree
    private fun fetchTagFromStackTrace(): String? =
        Throwable().stackTrace
            .asSequence()
            .firstOrNull {
                // Matches exact class names only, so any class not in the list can become the tag.
                !classesToIgnore.contains(it.className)
            }?.className

    companion object {
        /**
         * Shared by all instances and reached from any logging thread, so every access goes
         * through synchronized.
         */
        private val tellMeMoreLogTagCache: MutableMap<String, LogTag> = mutableMapOf()

        private val classesToIgnore = listOf(
            Timber::class.java.name,
            Timber.Forest::class.java.name,
            Timber.Tree::class.java.name,
            TellMeMoreTree::class.java.name,
        )

        /**
         * A null tag maps to DEFAULT. Otherwise LogTag.newTag runs once per distinct string, and
         * later calls reuse the cached tag.
         */
        private fun getTellMeMoreLogTag(tag: String?): LogTag {
            if (tag == null) {
                return LogTag.DEFAULT
            }
            return synchronized(tellMeMoreLogTagCache) {
                tellMeMoreLogTagCache[tag] ?: LogTag.newTag(tag).also { tellMeMoreLogTagCache[tag] = it }
            }
        }
    }
}
