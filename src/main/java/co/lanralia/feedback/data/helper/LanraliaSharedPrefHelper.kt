package co.lanralia.feedback.data.helper

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import co.lanralia.feedback.data.model.MobileSdk

/**
 * Indicates LanraliaSharedPrefHelper class for save, read display and file permission value.
 */
object LanraliaSharedPrefHelper {

    // constants
    const val DISPLAY_ONCE_PREFIX = "display_once_"
    const val DISPLAY_ONCE_DELAY_PERIOD_PREFIX = "display_once_delay_period_"
    const val FILE_PERMISSION = "file_permission"
    /**
     * Milliseconds in one minute, used to turn the delay period, given in minutes, into
     * milliseconds.
     */
    const val MILISECONDTOMINUTE = 60000


    /**
     * Keys are scoped per node id so surveys keep separate display state; returns null when no SDK
     * instance or node id exists, and callers then do nothing.
     */
    private fun getKeyWithNodeId(key: String) = MobileSdk.instance?.nodeId?.let {
        key + it
    }


    /**
     * read displayOnce value from shared pref and check that has the condition [displayOncerDelayPeriod]
     * @return boolean depends on shared pref value
     */
    fun readDisplayOnce(): Boolean {
        // Returns true while the survey must stay hidden: a display once flag is stored and the
        // saved time plus the delay period is not yet past.
        getKeyWithNodeId(DISPLAY_ONCE_PREFIX)?.let { displayOnceKey ->
            val displayOnce =
                LanraliaSharedPrefManager.instance?.readObject(displayOnceKey, Boolean::class.java)
                    ?: false
            if (displayOnce) {
                // A missing delay period counts as zero minutes, so any stored flag hides the
                // survey only while its saved time is at or after now.
                val displayOncerDelayPeriod = (MobileSdk.instance?.displayOnceDelayPeriod
                    ?: 0).toLong()
                val savedDisplayDelayKey = getKeyWithNodeId(DISPLAY_ONCE_DELAY_PERIOD_PREFIX)
                val savedDisplayDelay = if (savedDisplayDelayKey != null) {
                    // A stored flag without a saved time keeps the survey hidden indefinitely.
                    LanraliaSharedPrefManager.instance?.readObject(
                        savedDisplayDelayKey,
                        Long::class.java
                    ) ?: return true
                } else {
                    0L
                }
                // For example, saved at 1,000,000 ms with a 5 minute delay gives 1,300,000 ms; the
                // survey stays hidden until the clock passes that.
                return (savedDisplayDelay + displayOncerDelayPeriod * MILISECONDTOMINUTE) >= System.currentTimeMillis()
            }
            return displayOnce
        } ?: return false
    }

    /**
     * save displayOnce value to shared preference, it will be using during lifecycle of SDK
     */
    fun writeDisplayOnce(isShow: Boolean) {
        // Only records state when the SDK has display once turned on; the time is rewritten on
        // every call, restarting the delay.
        if (MobileSdk.instance?.displayOnce == true) {
            getKeyWithNodeId(DISPLAY_ONCE_PREFIX)?.let { keyWithNodeId ->
                LanraliaSharedPrefManager.instance?.writeObject(keyWithNodeId, isShow)
            }
            getKeyWithNodeId(DISPLAY_ONCE_DELAY_PERIOD_PREFIX)?.let { keyWithNodeId ->
                LanraliaSharedPrefManager.instance?.writeObject(
                    keyWithNodeId,
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Removes the node scoped key; does nothing when no node id is available.
     */
    fun removeKeyWithNodeId(key: String) {
        getKeyWithNodeId(key)?.let {
            LanraliaSharedPrefManager.instance?.remove(it)
        }
    }


    /**
     * check that now sdk has a file_permission or not && return it from shared pref
     * @return true if shared pref has the file_permission, otherwise false
     */
    fun readFilePermission(): Boolean =
        LanraliaSharedPrefManager.instance?.readObject(FILE_PERMISSION, Boolean::class.java) == true


    /**
     * save filePermission value to shared preference, it will be using during lifecycle of SDK
     */
    fun writeFilePermission() {
        // Only ever stores true; nothing here writes false.
        LanraliaSharedPrefManager.instance?.writeObject(FILE_PERMISSION, true)
    }


}
