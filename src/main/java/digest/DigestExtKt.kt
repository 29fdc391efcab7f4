package digest

/**
 * Hashes the receiver array with the given function's compute.
 */
fun ByteArray.digestWith(algo: HashFunction): ByteArray = algo.compute(this)
