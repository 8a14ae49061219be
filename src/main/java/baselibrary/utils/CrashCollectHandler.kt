/*
 * Routes every uncaught exception in the process through this handler while keeping the handler it
 * replaced. On a crash, handleException starts a looper thread. Then uncaughtException waits two
 * seconds, finishes all activities through AppManager, forwards the exception to the earlier
 * handler and kills the process. init must run first for any of this to apply.
 */
package baselibrary.utils

import android.content.Context
import android.os.Looper
import com.fennonia.sugarlibrary.core.AppManager
import kotlin.LazyThreadSafetyMode

class CrashCollectHandler : Thread.UncaughtExceptionHandler {

    var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    var mContext: Context? = null

    companion object {

        val instance: CrashCollectHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CrashCollectHandler() }
    }

    fun init(pContext: Context) {
        mContext = pContext
        // Read before replacing, so the earlier handler stays reachable from uncaughtException.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    override fun uncaughtException(t: Thread, e: Throwable) {
        // Delegates early only when handleException returns false and an earlier handler exists;
        // every other case ends the process below.
        if (!handleException(e) && mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(t, e)
        } else {
            try {
                Thread.sleep(2000)
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }

            AppManager.getAppManager().finishAllActivity()
            mDefaultHandler?.uncaughtException(t, e)
            android.os.Process.killProcess(
                android.os.Process.myPid()
            )
            System.exit(0)
        }
    }

    /**
     * Returns false only for null; otherwise it starts a new thread that prepares and loops a
     * Looper, then returns true.
     */
    fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        Thread {
            Looper.prepare()
            Looper.loop()
        }.start()
        return true
    }
}
