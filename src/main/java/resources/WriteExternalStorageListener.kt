package resources

/**
 * A screen that needs the storage permission before it saves a file: it asks the host activity
 * for it in registerWithActivity, and is told when it was refused, or, once granted, goes on with
 * the save in onRetryClicked.
 */
interface WriteExternalStorageListener {
    fun registerWithActivity()

    fun showWriteStorageDeniedDialog()

    fun onRetryClicked()
}
