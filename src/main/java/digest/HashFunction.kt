package digest

/**
 * Each compute call builds a fresh digest from the factory and hashes the whole array.
 */
open class HashFunction(
    private val factory: () -> BlockDigest
) {
    fun compute(data: ByteArray): ByteArray {
        val digest = factory()
        digest.update(data, 0, data.size)
        return digest.digest()
    }
}
