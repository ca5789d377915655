// Stand-in for the host IDE's API.
package com.intellij.navigation

interface ItemPresentation
