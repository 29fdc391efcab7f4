package app.inventory3

/**
 * The label screens' name for the inventory module's print-blocking view model factory.
 */
typealias AppModuleViewModelFactory = inventory.factory.BatchViewModelFactory
