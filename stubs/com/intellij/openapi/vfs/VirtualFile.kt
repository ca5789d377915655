// Stand-in for the host IDE's API.
package com.intellij.openapi.vfs

import java.io.File

data class VirtualFile(val file: File) {
  val isDirectory: Boolean get() = file.isDirectory
}

object VfsUtil {
  fun collectChildrenRecursively(root: VirtualFile): List<VirtualFile> = root.file.walk().sorted().map(::VirtualFile).toList()
}
