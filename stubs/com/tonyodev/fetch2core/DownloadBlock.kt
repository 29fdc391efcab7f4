// Stand-in for Fetch2's DownloadBlock (com.tonyodev.fetch2core), which the registry does not serve; see
// com/tonyodev/fetch2/Fetch.kt. The stand-in downloads each file in one block.
package com.tonyodev.fetch2core

interface DownloadBlock {
    val downloadId: Int
    val blockPosition: Int
    val downloadedBytes: Long
}
