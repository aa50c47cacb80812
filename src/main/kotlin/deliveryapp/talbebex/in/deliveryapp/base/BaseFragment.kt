/*
 * Provides a base fragment with app-update checks and navigation helpers that do not crash when
 * the fragment is in the wrong state. checkForAppUpdate picks one update path. The admin path
 * calls the remote repository on an IO coroutine and posts its result to the UI thread. The
 * Firebase path keeps a realtime-database listener in two fields, and onDestroy removes it. Both
 * paths end in showUpdate, which spaces out launches of UpdateActivity using a stored date. Every
 * navigation helper runs on the activity's UI thread, checks isAdded, and sends skipped calls and
 * exceptions to Crashlytics.
 */
package deliveryapp.talbebex.`in`.deliveryapp.base

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.AppUpdateModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.ForceUpdateRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.UpdateActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
abstract class BaseFragment : Fragment() {
    /**
     * Koin resolves this lazily on first access, not when the fragment is constructed.
     */
    val localStorage: PreferenceDataStore by inject<PreferenceDataStore>()
    /**
     * The node and its listener are kept as a pair so that a later Firebase check, or onDestroy,
     * can detach the earlier listener from the same reference.
     */
    private var inAppUpdateNode: DatabaseReference? = null
    private var inAppUpdateListener: ValueEventListener? = null
    enum class UpdateType {
        PLAY_STORE,
        FIREBASE,
        ADMIN
    }

    /**
     * ADMIN is used when no type is given. FIREBASE and ADMIN each delegate to a private check.
     */
    fun checkForAppUpdate(updateType: UpdateType = UpdateType.ADMIN) {
        when (updateType) {
            UpdateType.PLAY_STORE -> {

            }

            UpdateType.FIREBASE -> {
                checkForInAppUpdate()
            }

            UpdateType.ADMIN -> {
                checkAdminUpdate()
            }
        }
    }

    private fun checkAdminUpdate() {
        // The host activity is captured before the coroutine starts, so the later UI hop and the
        // isFinishing check use that activity. Without an activity attached, nothing runs.
        val host = activity ?: return
        // The request runs on the IO dispatcher in a standalone scope created for this call.
        CoroutineScope(Dispatchers.IO).launch {

            val remoteRepository: RemoteRepository = getKoinScope().get()
            val prefStore: PreferenceDataStore = getKoinScope().get()

            val token = DataStoreHelper.getToken(prefStore)
            // No request is made when the stored token is blank.
            if (token.isBlank()) return@launch

            // safeApi wraps the call and yields a flow of Result. Only Success is acted on, and
            // every other result is ignored.
            val task = safeApi {
                remoteRepository.checkForceUpdate(ForceUpdateRequest())
            }

            task.collect { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        // An update is shown only when both upgrade and fileUrl are present.
                        if(response.upgrade!=null && response.fileUrl!=null){
                            val isSuccess = true
                            // Destructuring takes the response's first five component functions in
                            // declaration order, so reordering the response's properties changes
                            // what these names hold.
                            val (query, message, details, releaseNotes, forceUpdate) = response

                            val fileName="CD Partner_prod ${message}.apk"
                            // forceUpdate chooses the title: true gives "Time to update" and false
                            // gives "Time to rollback". query is converted to a Long for the
                            // model.
                            val updateModel=AppUpdateModel(fileName,isSuccess,query?.toLong(),if(forceUpdate!!) {"Time to update"} else {"Time to rollback"},details,releaseNotes,forceUpdate,response.fileUrl)
                            // showUpdate starts an activity, so it is posted back to the main
                            // thread rather than run on the IO thread.
                            host.runOnUiThread {
                                if (!host.isFinishing) showUpdate(updateModel, host)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun checkForInAppUpdate() {
        try {
            // The installed versionCode is read once and captured by the listener for every later
            // comparison.
            val version = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            ).versionCode

            val mRootRef = FirebaseDatabase.getInstance()
            val updateNode = mRootRef.getReference("update")

            // Any earlier listener is detached before a new one is attached, so repeated calls do
            // not leave several listeners firing showUpdate.
            inAppUpdateListener?.let { inAppUpdateNode?.removeEventListener(it) }
            inAppUpdateNode = updateNode
            // addValueEventListener returns the same listener, which is stored for removal. It
            // fires with the current value and again on every change to the "update" node.
            inAppUpdateListener = updateNode.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val updateModel = dataSnapshot.getValue(
                        AppUpdateModel::class.java
                    )

                    // A prompt appears only when the remote version is strictly greater than the
                    // installed one. For example, installed 41 and remote 42 calls showUpdate,
                    // while 42 against 42 does nothing.
                    if (version < updateModel!!.version!!) {

                        showUpdate(updateModel)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The listener is detached before super.onDestroy, so no update prompt is triggered for a
        // destroyed fragment.
        inAppUpdateListener?.let { inAppUpdateNode?.removeEventListener(it) }
        inAppUpdateListener = null
        inAppUpdateNode = null
        super.onDestroy()
    }

   /**
    * This launches UpdateActivity either when no update date is stored, or when more than 11 whole
    * hours have passed since the stored time, or when the update is forced. For example, 12 hours
    * elapsed gives 43,200,000 / 3,600,000 = 12, which is greater than 11, so the activity
    * launches. 11h59m truncates to 11, so it launches only if forced.
    */
   internal fun showUpdate(updateModel: AppUpdateModel, context: Context = requireContext()) {
     val currentDate = Date(System.currentTimeMillis())
       // runBlocking blocks the calling thread while the stored date is read, and both update
       // paths call this on the main thread.
       val lastActiveDate= runBlocking { DataStoreHelper.getAppUpdateDate(getKoinScope().get<PreferenceDataStore>()) }

       if (lastActiveDate==0L) {
           val updateIntent = Intent(context, UpdateActivity::class.java)
           // UpdateActivity receives the model under the "data" extra key.
           updateIntent.putExtra("data", updateModel)
           context.startActivity(updateIntent)
       } else {
           val timeDiffHours = (currentDate.time - lastActiveDate) / (60 * 60 * 1000)

           if (timeDiffHours > 11 || updateModel.forced!!) {
               val updateIntent = Intent(context, UpdateActivity::class.java)
               updateIntent.putExtra("data", updateModel)
               context.startActivity(updateIntent)
           }
       }
    }


    /**
     * This navigates only when the current destination defines an action with this id. Otherwise
     * the call is silently dropped, which guards against duplicate or stale navigations. It
     * returns null when no activity is attached. The block may run later if called off the main
     * thread.
     */
    fun navigate(destination: NavDirections, navOptions: NavOptions? = null): Unit? {
        return activity?.runOnUiThread {
            try {
                if (isAdded) {
                    val navController = findNavController()
                    val navDestination = navController.currentDestination
                    val navAction = navDestination?.getAction(destination.actionId)
                    if (navAction != null) { // only navigate when the current destination has this action
                        navController.navigate(destination, navOptions)
                    }

                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("Fragment is not currently visible on screen")
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    } /**
     * Used to navigate to destination
     */
    fun navigate(destinationId: Int): Unit? {
        // Unlike the NavDirections overload, this checks only that a current destination exists
        // and does not verify that the id is reachable from it.
        return activity?.runOnUiThread {
            try {
                if (isAdded) {
                    val navController = findNavController()
                    if (navController.currentDestination != null) {
                        navController.navigate(destinationId)
                    }
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("Fragment is not currently visible on screen")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }/**
     * Used to popBackStack to destination
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean = false): Unit? {

        return activity?.runOnUiThread {
            try {
                if (isAdded) {
                    // This pops back to destinationId, and with inclusive set it pops that
                    // destination as well.
                    findNavController().popBackStack(destinationId, inclusive)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("Fragment is not currently visible on screen")
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    fun safePopBack(): Unit? {
        return activity?.runOnUiThread {
            try {
                if (isAdded) {
                    findNavController().popBackStack()
                } else
                    FirebaseCrashlytics.getInstance()
                        .log("Fragment is not currently visible on screen")

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }


    fun <T> setDataToPreviousFragment(key: String, value: T): Unit? {
        return activity?.runOnUiThread {
            try {
                if (isAdded)
                    // The value goes into the previous back-stack entry's SavedStateHandle so the
                    // fragment underneath can read it on return. When there is no previous entry,
                    // nothing is written.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        key,
                        value
                    )
                else FirebaseCrashlytics.getInstance()
                    .log("Fragment is not currently visible on screen")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    //Permission For Camera ----------------//

    var shouldShowCamera: MutableState<Boolean> = mutableStateOf(false)


    /**
     * The launcher is registered during field initialisation, which is while the fragment is being
     * constructed. A grant sets shouldShowCamera to true, which Compose observers react to. A
     * denial leaves it unchanged.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted.
                Log.i("kilo", "Permission granted")
                shouldShowCamera.value = true
            } else {
                Log.i("kilo", "Permission denied")
            }

        }
}
