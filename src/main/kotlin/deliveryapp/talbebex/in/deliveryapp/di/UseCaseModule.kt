/*
 * Registers the app's use cases with Koin so callers can obtain them by type; the module must be
 * loaded into Koin before any of them is injected. Every entry is a factory, so each injection
 * builds a fresh instance. Use cases that need data access get their repository and preference
 * resolved from other definitions in the graph, and the rest are built with no arguments.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.location.SendLocationToRegularServerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.domain.use_cases.CallCustomerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases.GetCommunicationMessagesUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases.GetDbEnumUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.app_helper.ClearRoomAndPreferenceDataUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.DeleteLosOrderUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.DeliverOrUndoLosOrdersUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.GetLosOrderListUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.PickLosOrdersUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.SendLosBoxAutoManualScanCountToServerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location.AddWrongAttemptLocationUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location.GetWrongAttemptLocationUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ClearAllDataFromLocalUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetProfileDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetStarPerformersDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.SaveAllProfileDataToLocalUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ToggleInstantUserUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases.GetReferAndEarnDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.use_cases.SendReferralCodeToServerUseCase
import org.koin.dsl.module

/**
 * Factories keep no shared instance, so two callers injecting the same use case get separate
 * objects.
 */
val useCaseModule = module {

    // Los Orders
    factory {
        // Koin resolves each get() from the expected parameter type, so loaded modules must define
        // a matching repository and preference, or injection fails with a resolution error.
        GetLosOrderListUseCase(
            repository = get(),
            preference = get()
        )
    }

    factory {
        DeleteLosOrderUseCase(repository = get())
    }

    factory {
        PickLosOrdersUseCase(repository = get())
    }

    factory {
        DeliverOrUndoLosOrdersUseCase(repository = get())
    }
    factory {
        // Named arguments bind each get() to its parameter, so the order written here need not
        // match the constructor's order.
        ClearRoomAndPreferenceDataUseCase(preference = get(), repository = get())
    }
    factory {
        GetWrongAttemptLocationUseCase(repository = get())
    }

    factory {
        AddWrongAttemptLocationUseCase(repository = get())
    }
    factory {
        SendLosBoxAutoManualScanCountToServerUseCase(repository = get())
    }

    //Refer and Earn
    factory {
        // Built with no constructor arguments, so this module supplies it nothing from the graph.
        GetReferAndEarnDetailsUseCase()
    }
    factory {
        SendReferralCodeToServerUseCase()
    }

    //Profile
    factory {
        ToggleInstantUserUseCase()
    }
    factory {
        GetStarPerformersDetailsUseCase()
    }
    factory {
        GetProfileDetailsUseCase()
    }
    factory {
        SaveAllProfileDataToLocalUseCase()
    }
    factory {
        ClearAllDataFromLocalUseCase()
    }
    factory {
        SendLocationToRegularServerUseCase()
    }

    factory {
        CallCustomerUseCase()
    }
    factory {
        GetCommunicationMessagesUseCase()
    }
    factory {
        // Adding a constructor parameter to any of these argument-free classes needs a matching
        // get() here, because this DSL form does not fill parameters automatically.
        GetDbEnumUseCase()
    }
}
