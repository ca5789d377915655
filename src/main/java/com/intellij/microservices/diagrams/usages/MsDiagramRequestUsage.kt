/*
 * Wraps a diagram request as a usage anchored at the request's source PSI element, which keeps the
 * request itself available to grouping rules.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.microservices.diagrams.model.MsDiagramRequest
import com.intellij.usageView.UsageInfo
import com.intellij.usages.UsageInfo2UsageAdapter

internal class MsDiagramRequestUsage private constructor(
  usageInfo: UsageInfo,
  val request: MsDiagramRequest,
) : UsageInfo2UsageAdapter(usageInfo) {

  companion object {
    /**
     * Returns null when the request resolves to no source element, so no usage is built for it.
     */
    fun create(request: MsDiagramRequest): MsDiagramRequestUsage? {
      val anchorElement = request.resolveToSourcePsiElement() ?: return null
      return MsDiagramRequestUsage(UsageInfo(anchorElement), request)
    }
  }
}
