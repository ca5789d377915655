// Stand-in for the host IDE's API.
package com.intellij.openapi.application

class Application {
  private val services = HashMap<Class<*>, Any>()

  /**
   * Runs immediately here; IntelliJ queues it for the UI thread.
   */
  fun invokeLater(runnable: () -> Unit) = runnable()

  fun <T : Any> getService(serviceClass: Class<T>): T =
    serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })
}

object ApplicationManager {
  private val application = Application()

  fun getApplication(): Application = application
}
