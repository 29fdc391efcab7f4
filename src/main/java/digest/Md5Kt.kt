package digest

/**
 * The Md5Digest companion is itself the HashFunction, so each call hashes with a new Md5Digest.
 */
fun ByteArray.md5(): ByteArray = this.digestWith(Md5Digest.Factory)
