package app.callback

/**
 * Callback used to signal a loading state.
 **/
interface RefreshCallback {
    /**
     * The flag tells whether loading is in progress.
     */
    fun setLoading(loading: Boolean)
}
