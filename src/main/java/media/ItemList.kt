/*
 * Holds a mutable, initially empty ArrayList of items of any type.
 */
package media

class ItemList<T> constructor() {
   var items = ArrayList<T>()
}
