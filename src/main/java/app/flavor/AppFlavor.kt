package app.flavor

/**
 * The brand the app is built as; BrandFlags.brand picks it and the production servers follow it.
 */
enum class AppFlavor {
    Boha, Go, Sub
}
