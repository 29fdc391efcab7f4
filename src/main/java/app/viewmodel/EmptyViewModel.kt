/*
 * Declares an open class with no members, usable as a base type.
 */
package app.viewmodel

open class EmptyViewModel
