package qo

/**
 * The shared visibilities (private, protected and the one that ranks against nothing), and the
 * check for a private one: StoreSelector(visibility) is true only for Private.
 */
object StoreSelector {
    val Private: Visibility = object : Visibility("private", isEffectivelyInternal = false) {}

    val Protected: Visibility = object : Visibility("protected", isEffectivelyInternal = false) {}

    val Incomparable: Visibility = object : Visibility("incomparable", isEffectivelyInternal = false) {}

    operator fun invoke(visibility: Visibility): Boolean = visibility === Private
}
