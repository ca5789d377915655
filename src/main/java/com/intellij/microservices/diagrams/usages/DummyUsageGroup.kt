/*
 * Abstract base that lets data classes implement UsageGroup without adding members.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.usages.UsageGroup

internal abstract class DummyUsageGroup : UsageGroup
