/*
 * Registers the app's view models with Koin in one module, viewModelModule. Most entries hand
 * construction to a factory object that calls scope.get() once per constructor parameter, while
 * the rest call the constructor inline with get() or take no arguments at all. Nothing is built
 * when the module loads; Koin runs each lambda only when an owner requests that type. HomeVM is
 * the one single definition, so it lives for the whole Koin context instead of per view model
 * owner.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.base_new.BaseActivityViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.MarkNotDeliveredVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UndoVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state.TermsAndConditionsViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandScanViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.enter_referral_code.EnterReferralCodeViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home.LosOrdersViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders.LosScanOrdersViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.RaiseConcernVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.HelpAndSupportVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation.NotificationViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn.ReferAndEarnViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/* Koin definitions for the view models; each one is built by its factory
 * with the dependencies resolved from the current scope. */
val viewModelModule = module {

    // Koin resolves each constructor argument only when the view model is requested, so a missing
    // dependency fails at that request, not at module load.
    viewModel { LoginVMFactory.invoke(this, it) }
    viewModel { PenaltyVMFactory.invoke(this, it) }
    viewModel { PaymentVMFactory.invoke(this, it) }
    viewModel { InstantPaymentVMFactory.invoke(this, it) }
    viewModel { InstantVMFactory.invoke(this, it) }
    // InstantSharedViewModel resolves nothing from the scope; as a viewModel definition, screens
    // share one instance only if they request it through the same owner.
    viewModel { InstantSharedViewModel() }
    viewModel { ScanDemandViewModelFactory.invoke(this, it) }
    viewModel { ScanProductVMFactory.invoke(this, it) }
    viewModel { CallStatusVMFactory.invoke(this, it) }
    viewModel { UpdateQuantityVMFactory.invoke(this, it) }
    viewModel { InstantScanProductVMFactory.invoke(this, it) }
    viewModel { ScannableNonScannableProductVMFactory.invoke(this, it) }
    viewModel { LanguageVMFactory.invoke(this, it) }
    viewModel { InstantPenaltyVMFactory.invoke(this, it) }
    // OtpVM is built inline, and each of its five get() calls is typed by the matching constructor
    // parameter, just as the factory objects do.
    viewModel { OtpVM(get(), get(), get(), get(), get()) }
    viewModel { EmergencyVMFactory.invoke(this, it) }
    viewModel { EnterReferralCodeViewModel() }
    viewModel { TermsAndConditionsViewModel(get()) }
    // One home state for every screen that injects it: the cash screens hand on to home's lists.
    single { HomeVM(get(), get(), get(), get(), get(), get()) }
    // NdVM and the entries after it are viewModel definitions again, so each owner gets a fresh
    // instance that is cleared with that owner, unlike HomeVM.
    viewModel { NdVM(get(), get(), get(), get()) }
    viewModel { MarkNotDeliveredVM() }
    viewModel { UndoVM(get(), get(), get()) }
    viewModel { DeliveryDetailsVMFactory.invoke(this, it) }
    viewModel { ScanDemandScanViewModel(get(), get()) }
    viewModel { ProfileViewModelFactory.invoke(this, it) }
    viewModel { DocumentsVM(get(), get()) }
    viewModel { GalleryVM(get(), get()) }
    // LosOrdersViewModel has seven dependencies, the most of any entry here, and each one needs a
    // definition reachable from this scope or the request throws.
    viewModel { LosOrdersViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { LosScanOrdersViewModel(get(), get()) }
    viewModel { RaiseConcernVM(get()) }
    viewModel { HelpAndSupportVM(get(), get(), get(), get(), get()) }
    // BaseActivityViewModel is registered per owner, so two different owners requesting it receive
    // two separate instances.
    viewModel { BaseActivityViewModel(get()) }
    viewModel { MarkAttendanceVM(get(), get()) }
    viewModel { MarkAttendanceHistoryVM(get()) }
    viewModel { NotificationViewModel(get(), get()) }
    // ReferAndEarnViewModel, like EnterReferralCodeViewModel, takes no arguments, so its
    // definition resolves nothing from the scope.
    viewModel { ReferAndEarnViewModel() }

}
