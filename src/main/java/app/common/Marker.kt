package app.common

/** Tags a singleton with the type it stands for; it has no members of its own. */
interface Marker<T>
