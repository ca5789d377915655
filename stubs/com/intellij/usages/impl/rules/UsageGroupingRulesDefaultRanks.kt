// Stand-in for the host IDE's API.
package com.intellij.usages.impl.rules

enum class UsageGroupingRulesDefaultRanks(val absoluteRank: Int) {
  AFTER_MODULE(300)
}
