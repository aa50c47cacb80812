/*
 * Serializes the daily issue list to JSON with Gson and stores it in preferences under a key
 * picked from the view model's current screen type, so each screen keeps its own saved list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import com.google.gson.Gson

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAILY_ISSUES
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_DAILY_ISSUES
import deliveryapp.talbebex.`in`.deliveryapp.utils.LOS_DAILY_ISSUES

internal suspend fun saveDailyIssues(vm: NdVM, dailyIssueList: List<DailyIssue>) {
    // The whole list becomes one JSON string, so an empty list is still written, as "[]".
    val issues = Gson().toJson(dailyIssueList)
    // Each screen type has its own key; any other value, including null, writes DAILY_ISSUES.
    when (vm.screentype.value) {
        "instant" -> vm.preference.putPreference(INSTANT_DAILY_ISSUES, issues)
        "los" -> vm.preference.putPreference(LOS_DAILY_ISSUES, issues)
        else -> vm.preference.putPreference(DAILY_ISSUES, issues)
    }
}
