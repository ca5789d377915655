// Stand-in for the host IDE's API.
package org.jetbrains.concurrency

class Promise<T>(private val result: T) {
  fun onSuccess(handler: (T) -> Unit): Promise<T> {
    handler(result)
    return this
  }
}

/**
 * Runs the task at once on the calling thread, unlike the platform's pooled runAsync.
 */
fun <T> runAsync(task: () -> T): Promise<T> = Promise(task())
