/*
 * Creates CopyOnWriteArrayList instances typed as read-only List, whose iteration works on a
 * snapshot, and reads the calling thread's id. Java callers see these functions under
 * ConcurrentLists.
 */
@file:JvmName("ConcurrentLists")

package util

import java.util.concurrent.CopyOnWriteArrayList

fun createListenerList(): List<com.squareup.sqldelight.Query<*>> = CopyOnWriteArrayList()
fun <T> createList(): List<T> = CopyOnWriteArrayList()
fun currentThreadId(): Long = Thread.currentThread().id
