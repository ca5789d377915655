// Stand-in for the host IDE's API.
package com.intellij.openapi.project

import java.io.File

class Project(val baseDir: File)
