// Stand-in for the host IDE's API.
package com.intellij.usageView

import com.intellij.psi.PsiElement

class UsageInfo(val element: PsiElement)
