// Stand-in for the host IDE's API.
package com.intellij.openapi.extensions

import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

class ExtensionPointName<T : Any>(private val name: String) {
  /**
   * Parses plugin.xml and makes new instances on every read; IntelliJ keeps the registered
   * extensions.
   */
  val extensionList: List<T>
    get() = pluginXmlElements(name.removePrefix("com.intellij.")).map { it.newInstance("implementation") }
}

internal fun pluginXmlElements(tag: String): List<Element> {
  val xml = ExtensionPointName::class.java.classLoader.getResourceAsStream("META-INF/plugin.xml")!!
    .use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
  val elements = xml.getElementsByTagName(tag)
  return (0 until elements.length).map { elements.item(it) as Element }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Element.newInstance(classAttribute: String): T =
  Class.forName(getAttribute(classAttribute)).getDeclaredConstructor().newInstance() as T
