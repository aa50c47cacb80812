/*
 * Gson type token that keeps the List<DailyIssue> element type for deserialization.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import com.google.gson.reflect.TypeToken

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue

class DailyIssueListType : TypeToken<List<DailyIssue>>()
