/*
 * Empty view model subclass with no state of its own.
 */
package app.viewmodel

class EmptyState : EmptyViewModel()
