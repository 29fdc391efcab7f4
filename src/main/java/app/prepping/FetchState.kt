/*
 * Three fetch outcomes: none, a file from memory, or an outdated file after a failed fetch.
 */
package app.prepping

import java.io.File

sealed class FetchState {
    object Empty : FetchState()
    data class FetchFromMemory(val file: File?): FetchState()
    data class FailureFetchLatest(val outdatedFile: File?): FetchState()
}
