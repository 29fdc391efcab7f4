package app.prepping2

/**
 * Implementers receive a callback taking two nullable Doubles, an Int and a Boolean.
 */
interface ValuesListener {
    fun onValuesChanged(callback: (Double?, Double?, Int?, Boolean?) -> Unit)
}
