/*
 * Subclassing TypeToken keeps the generic List<PriorityResponse> type available at runtime.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.common.reflect.TypeToken

import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.PriorityResponse

class PriorityListTypeToken : TypeToken<List<PriorityResponse>>()
