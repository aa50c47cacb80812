/*
 * Builds a help-and-support chat screen in Jetpack Compose, with a top bar, a list of bot and user
 * messages, Yes/No and sub-type buttons, and an input row for text or a photo. HelpAndSupport
 * observes the view model's concern configuration, drives the shared loader flag, passes the
 * configuration to ChatScreen, and then composes Observer, which watches concernData. ChatScreen
 * turns each concern type into a bot message and each sub-type tap into a Yes/No question. Each
 * "Yes" calls setAPIData and setPostData, then appends a follow-up question or calls
 * postConcernApi. The view model flags bot_option, text_input and photo decide which replies and
 * inputs appear, and the remembered message list only ever grows by appending.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Camera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.text.Text_Poppins_Medium_16dp_black
import com.cd.utility.text.Text_Poppins_Medium_16dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetails
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeWithSubType
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Gray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightBlue
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGray
import com.cd.utility.color.LightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PoppinsMedium
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PrimaryColor
import com.cd.utility.color.TextColor
import com.cd.utility.color.TextWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import java.util.IdentityHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts the screen. reDirect receives "back_click" from the top bar and whatever ChatScreen
 * forwards, which in this file is "ph" from the camera button. The loader overlay is composed
 * first and is handed viewModel.isShowLoader, which both this body and Observer set while
 * composing.
 */
@Composable
fun HelpAndSupport(
    viewModel: HelpAndSupportVM,
    reDirect: (String) -> Unit
) {
    // Sits directly in the composable body, so it runs on every recomposition, not once per visit
    // to the screen.
    logDataToFirebaseCrash("HelpAndSupport")
    val context = LocalContext.current
    CircularProgressBar(isDisplay = viewModel.isShowLoader)
    // Title text for the top bar. It stays empty until the coroutine below sets it, and it stays
    // empty if neither view-model check passes.
    var type by remember { mutableStateOf("") }
    val concernConfigData by viewModel.concernConfigData.observeAsState()

    // A coroutine on the main dispatcher is started each time this body runs. It picks the title
    // from the two checks, and isRegularScreen wins when both hold. Writing to type then
    // recomposes the top bar with the new title.
    CoroutineScope(Dispatchers.Main).launch {
        when {
            viewModel.isRegularScreen() -> {
                type = "Regular Delivery"
            }

            viewModel.isInstantPartner() -> {
                type = "Instant Partner"
            }
        }
    }

    // Maps the configuration's loading state onto the shared loader flag. A null value, before
    // anything is emitted, falls into else and hides the loader.
    when (concernConfigData?.loadingState) {
        LoadingState.LOADING -> {
            viewModel.isShowLoader.value = true
        }

        LoadingState.SUCCESS -> {
            viewModel.isShowLoader.value = false
            // Only logs the loaded concern types. The list reaches the UI through ChatScreen's
            // state parameter, not through this branch.
            Log.e("datass", concernConfigData?.data.toString())

        }

        LoadingState.ERROR -> {
            viewModel.isShowLoader.value = false
            // Keyed on the error text, so the dialog opens once for each distinct message and is
            // not reopened by later recompositions that carry the same error.
            LaunchedEffect(concernConfigData?.error.toString()) {
                Utils.dialogOk(
                    context = context,
                    okTitle = "Ok",
                    title = "Message",
                    message = concernConfigData?.error.toString()
                )
            }
        }

        else -> {
            viewModel.isShowLoader.value = false
        }
    }

    // The title comes from type. The back icon only reports "back_click" through reDirect and does
    // no navigation itself.
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = {
                Text(text = type)
            },
            navigationIcon = {
                IconButton(onClick = { reDirect("back_click") }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            },
            actions = {},
            backgroundColor = LightWhite,
            contentColor = TextColor
        )
    }

    Scaffold(
        topBar = topBar,
        content = { padding ->
            val listState = rememberLazyListState()
            var expanded by remember { mutableStateOf(false) }
            Column {
                Column(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)) {
                    // Fixed header shown above the conversation, in the same Column as ChatScreen.
                    Text_Poppins_Medium_16dp_black("Please select issue from below")
                }
                // Receives the same concernConfigData observed above. Bot messages appear as soon
                // as that state holds data, while the loader follows its loading state separately.
                ChatScreen(
                    viewModel,
                    context,
                    concernConfigData,
                    { value -> reDirect(value) }
                )
            }
        }
    )
    // Composed after the configuration block above. When concernData holds a result, Observer's
    // write to isShowLoader is therefore the later write in the same pass.
    Observer(viewModel = viewModel, context = context)
}

/**
 * Watches concernData and turns each state into loader updates and dialogs. It adds no layout of
 * its own.
 */
@Composable
fun Observer(viewModel: HelpAndSupportVM, context: Context) {
    logDataToFirebaseCrash("Observer")
    val concernData by viewModel.concernData.observeAsState()
    // Follows the same pattern as the configuration block in HelpAndSupport. The one difference is
    // that else leaves the loader untouched while concernData is still null.
    when (concernData?.loadingState) {
        LoadingState.LOADING -> {
            viewModel.isShowLoader.value = true
        }

        LoadingState.SUCCESS -> {
            viewModel.isShowLoader.value = false
            // Only status 0 and 1 show a dialog, and any other status shows none. These calls sit
            // in a LaunchedEffect keyed on the state, so they run once per emitted result.
            LaunchedEffect(concernData) {
            if (concernData?.data?.status == 0) {
                Utils.dialogOk(
                    context = context,
                    okTitle = "Ok",
                    title = "Message",
                    message = "DB Concern already exists"
                )
            } else if (concernData?.data?.status == 1) {
                Utils.dialogOk(
                    context = context,
                    okTitle = "Ok",
                    title = "Message",
                    message = "DB Concern created"
                )
            }
            }
            // Runs on every recomposition in the success state. The dialogs above are different,
            // because the LaunchedEffect guards them.
            Log.e("datass", concernData?.data.toString())
        }

        LoadingState.ERROR -> {
            viewModel.isShowLoader.value = false
            // Keyed on the error string, so repeated passes with the same error show its dialog
            // once, and a different error text shows a new one.
            LaunchedEffect(concernData?.error.toString()) {
                Utils.dialogOk(
                    context = context,
                    okTitle = "Ok",
                    title = "Message",
                    message = concernData?.error.toString()
                )
            }
        }

        else -> {
            // Before concernData has any value, the loader stays as the configuration block set
            // it. A non-null state with a null or unlisted loadingState hides the loader.
            if (concernData != null) {
                viewModel.isShowLoader.value = false
            }
        }
    }
}


/**
 * Renders the conversation and the input row. state carries concern types with their sub-types,
 * and reDirect receives "ph" when the camera button is tapped. Every step of the dialog is
 * appended to messages. The bottom input row appears only while bot_option is true and text input
 * or photo is enabled.
 */
@Composable
fun ChatScreen(
    viewModel: HelpAndSupportVM,
    context: Context,
    state: BaseState<List<ConcernTypeWithSubType>>?,
    reDirect: (String) -> Unit
) {
    logDataToFirebaseCrash("ChatScreen")
    // Draft text of the input field. It is cleared after each send that goes through.
    var newMessage by remember { mutableStateOf("") }
    // Seeded with one Message whose strings are empty and whose flags are false. Its sender is not
    // "You", so it is drawn through the bot layout with blank text. The positional arguments are
    // sender, text and message. Where this file fills the rest, they are the image URI, the photo
    // flag and the text-input flag.
    val messages = remember { mutableStateOf(listOf(Message("", "", "", "", false, false))) }
    // Each sub-type's Yes/No question, with the sub-type that its "Yes" raises.
    val asked = remember { IdentityHashMap<Message, ConcernConfigDetails>() }

    // Runs during composition on every pass. Each concern type that has an entity becomes a bot
    // message, with the type's name as its text and its id as a string in the message field. For
    // example, a type with id 3 yields message "3", which later lets the list find that type's
    // sub-types. Types whose concernTypeEntity is null are skipped.
    state?.data?.forEach { ctype ->
        ctype?.concernTypeEntity?.let {
            val name = it.name
            val bot = "Bot"
            val id = it.id.toString()
            val message = Message(bot, name, id,"",false,false)
            // A message is appended only if the list holds no equal Message, as judged by
            // Message's equals. Assigning messages.value during composition schedules another
            // pass. On that pass, contains finds the entry, provided Message compares by value,
            // and nothing more is added.
            if (!messages.value.contains(message)) {
                messages.value = messages.value + message
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Snapshot of the list for this pass. Taps append to messages.value, which recomposes and
        // gives LazyColumn the longer list.
        val messagess = messages.value

        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // Rows are keyed by position only. Because entries are only ever appended, earlier
            // rows keep their indices.
            items(messagess) { message ->
                val context = LocalContext.current
                // textSW and photoSW pick string resource ids from the current text_input and
                // photo flags. Both are computed for every row, but only the Yes handler uses
                // them, passing them to setAPIData.
                val textSW = when (viewModel.text_input.value) {
                    true -> R.string.text_input_green
                    else -> R.string.text_input_red
                }
                val photoSW = when (viewModel.photo.value) {
                    true -> R.string.photo_green
                    else -> R.string.photo_red
                }
                when (message.sender) {
                    "You" -> {
                        // Blank user entries are not drawn. A photo-only send appends the
                        // single-space text " ", so that entry shows nothing here.
                        if (message.text.isNotBlank()) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.End,
                            ) {
                                Row(
                                    modifier = Modifier.padding(16.dp),
                                ) {
                                    Text(
                                        message.text,
                                        style = TextStyle(color = Color.Black),
                                        modifier = Modifier.background(
                                            color = Color.Transparent,
                                            shape = RoundedCornerShape(8.dp)
                                        ).padding(8.dp)
                                    )
                                }

                            }
                        }
                    }

                    else -> {
                        // Every sender other than "You" uses this layout: avatar and sender name,
                        // then the text, then any reply buttons. That includes the empty seed and
                        // each "Bot" entry.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier.padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.End,
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.bot),
                                    contentDescription = "Profile Picture",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clip(CircleShape),
                                    // Clip to circle shape
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    message.sender,
                                    color = LightBlue,
                                    fontFamily = PoppinsMedium,
                                    fontSize = 16.sp,
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .fillMaxWidth()
                            ) {
                                Column(
                                    modifier = Modifier.padding(8.dp)
                                ) {
                                    Text(message.text, style = TextStyle(color = Color.Black))

                                    // Reply buttons are rebuilt for every bot entry drawn, so
                                    // older questions keep working buttons. A sub-type tap builds
                                    // a new question instance. That instance has
                                    // ReplyTypes.YES_NO_BTN as its message field and the
                                    // sub-type's photo and textInput flags, and it is recorded in
                                    // asked before being appended. Tapping the same sub-type twice
                                    // adds two separate questions that map to the same detail.
                                    // Only active sub-types of the type whose id string equals
                                    // message.message get a button.
                                    Column(
                                        modifier = Modifier.padding(8.dp),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // A message field equal to ReplyTypes.YES_NO_BTN gets Yes/No; a
                                        // concern type's id gets a button for each of its active
                                        // sub-types. Anything else shows just the text.
                                        when (message.message.toIntOrNull()) {
                                            // This branch is checked before the sub-type lookup.
                                            // An entry whose message field parses to
                                            // ReplyTypes.YES_NO_BTN therefore always gets Yes/No,
                                            // even if a concern type has that same id.
                                            ReplyTypes.YES_NO_BTN -> {
                                                val yes = stringResource(R.string.yes)
                                                val no = stringResource(R.string.no)
                                                // Shared by both buttons. It first clears the form
                                                // and post data in the view model. It then branches
                                                // on the tapped label, comparing it against the same
                                                // yes and no resources the buttons display.
                                                val onItemClick: (String) -> Unit = {
                                                    viewModel.resetFormData()
                                                    viewModel.resetPostData()
                                                    when (it) {
                                                        yes -> {
                                                            messages.value =
                                                                messages.value + Message(
                                                                    "You",
                                                                    it,
                                                                    "",
                                                                    "",
                                                                    false,
                                                                    false
                                                                )

                                                            // asked[message] is the sub-type that raised this
                                                            // question, found by reference. It is null for any
                                                            // Yes/No entry that was not added through a sub-type
                                                            // button. photoSW and textSW reflect the flags as
                                                            // they stood when this row was composed.
                                                            viewModel.setAPIData(
                                                                context,
                                                                photoSW,
                                                                textSW,
                                                                asked[message],
                                                                state?.data,
                                                                it.isNotEmpty()
                                                            )

                                                            // The branching below runs after both setAPIData and
                                                            // this call, so it reads bot_option, text_input and
                                                            // photo as those calls leave them.
                                                            viewModel.setPostData(
                                                                context,
                                                                "",
                                                                it,
                                                                ""
                                                            )
                                                            // With bot_option on, an enabled text input or photo
                                                            // gets a follow-up question. Otherwise "Yes" itself is
                                                            // posted as the concern text. With bot_option off,
                                                            // the question is added only when text input is
                                                            // disabled.
                                                            when {
                                                                viewModel.bot_option.value -> {
                                                                    when {
                                                                        // The appended question takes text_input as its last
                                                                        // flag. Its text comes from viewModel.question,
                                                                        // falling back to "Help us with more details" when
                                                                        // that is null.
                                                                        viewModel.text_input.value || viewModel.photo.value -> {
                                                                            messages.value =
                                                                                messages.value + Message(
                                                                                    "Bot",
                                                                                    viewModel.question.value
                                                                                        ?: "Help us with more details",
                                                                                    "",
                                                                                    "",
                                                                                    false,
                                                                                    viewModel.text_input.value
                                                                                )
                                                                        }
                                                                        else -> {
                                                                            // concern_type_id must hold a String at this point,
                                                                            // or the cast throws. The tapped label itself, the
                                                                            // yes resource's text, is posted as the concern
                                                                            // text.
                                                                            viewModel.postConcernApi(viewModel.concern_type_id.value as String,it,context)
                                                                        }
                                                                    }
                                                                }
                                                                else -> {
                                                                    // For example, with bot_option and text_input both
                                                                    // false, a non-empty "Yes" label appends the
                                                                    // follow-up question. With text_input true, nothing
                                                                    // more is appended. In both cases the input row
                                                                    // stays hidden, because bot_option is false.
                                                                    if (!viewModel.text_input.value && it.isNotEmpty()) {
                                                                        messages.value =
                                                                            messages.value + Message(
                                                                                "Bot",
                                                                                viewModel.question.value
                                                                                    ?: "Help us with more details",
                                                                                "",
                                                                                "",
                                                                                false,
                                                                                viewModel.text_input.value
                                                                            )
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // "No" only echoes the choice back. The form and
                                                        // post data were already reset above, and nothing is
                                                        // posted.
                                                        no -> {
                                                            messages.value =
                                                                messages.value + Message(
                                                                    "You",
                                                                    it,
                                                                    "",
                                                                    "",
                                                                    false,
                                                                    false
                                                                )
                                                        }
                                                    }
                                                }
                                                // Both buttons share one row with equal weight, and
                                                // each is 80dp tall.
                                                Row(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(12.dp),
                                                    horizontalArrangement = Arrangement.SpaceBetween
                                                ) {
                                                    // Labels are read from the same yes and no resources
                                                    // the handler compares against, so a tap always
                                                    // matches one of its two branches.
                                                    listOf(
                                                        stringResource(R.string.yes),
                                                        stringResource(R.string.no)
                                                    ).forEach { item ->
                                                        Button(
                                                            onClick = { onItemClick(item) },
                                                            modifier = Modifier
                                                                .weight(1f)
                                                                .height(80.dp)
                                                                .padding(8.dp)
                                                        ) {
                                                            Text_Poppins_Medium_16dp_white(item)
                                                        }
                                                    }
                                                }
                                            }

                                            else -> state?.data?.firstOrNull { it?.concernTypeEntity?.id.toString() == message.message }
                                                ?.concernConfigDetailEntity?.filter { it.active }?.forEach { detail ->
                                                    Button(onClick = {
                                                        val question = Message("Bot", detail.subTypeName,
                                                            ReplyTypes.YES_NO_BTN.toString(), "", detail.photo, detail.textInput)
                                                        asked[question] = detail
                                                        messages.value = messages.value + question
                                                    }, modifier = Modifier.fillMaxWidth().padding(4.dp)) {
                                                        // Label is the sub-type name, which is also the text
                                                        // of the question the tap appends.
                                                        Text_Poppins_Medium_16dp_white(detail.subTypeName)
                                                    }
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Check bot options and show the TextField based on the conditions
        when {
            // When bot_option is false, no input row is drawn at all.
            viewModel.bot_option.value -> {
                when {
                    // Its "Yes" posted a concern that asks for neither text nor photo.
                    (!viewModel.text_input.value && !viewModel.photo.value) -> {
                        // Returns from ChatScreen before the input row is composed. The message
                        // list above is already emitted, so only the row is left out.
                        return
                    }
                    else -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Remembered within this row. It is updated only while text input is
                            // enabled. With text disabled, it keeps its last value, which starts
                            // as false, and the camera and send icons then stay gray.
                            var isTextFieldFocused by remember { mutableStateOf(false) }
                            val textColor = Color.Black
                            // Here, text input disabled means photo is enabled, because the case
                            // with neither flag returned above. In that case onValueChange rejects
                            // typing with a toast, the field keeps its text, and only a photo can
                            // be sent.
                            OutlinedTextField(
                                value = newMessage,
                                onValueChange = {
                                    when {
                                        viewModel.text_input.value -> {
                                            newMessage = it
                                        }

                                        else -> {
                                            Toast.makeText(
                                                context,
                                                "Text input is disabled you can upload only a image",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(2f)
                                    .padding(4.dp)
                                    .onFocusChanged { focusState ->
                                        if (viewModel.text_input.value) {
                                            isTextFieldFocused = focusState.isFocused
                                        }
                                    },
                                singleLine = true,
                                textStyle = LocalTextStyle.current.copy(color = textColor),
                                placeholder = {
                                    Text("Type your message")
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Send
                                ),
                                keyboardActions = KeyboardActions(
                                    onSend = {
                                        if (viewModel.text_input.value && newMessage.isNotBlank()) {
                                            // Handle sending text message here
                                            messages.value =
                                                messages.value + Message(
                                                    "You",
                                                    newMessage,
                                                    "",
                                                    "",
                                                    false,
                                                    false
                                                )
                                            // Keyboard Send mirrors the Send button's text path,
                                            // but the entry it appends has an empty image URI and
                                            // false flags. concern_type_id must be a String, or
                                            // the cast throws.
                                            viewModel.postConcernApi(viewModel.concern_type_id.value as String,newMessage,context)
                                            // Cleared after the post call has already received the
                                            // typed text.
                                            newMessage = ""
                                        }
                                    }
                                ),
                                shape = RoundedCornerShape(25.dp),
                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = textColor,
                                    cursorColor = PrimaryColor,
                                    focusedBorderColor = PrimaryColor,
                                    unfocusedBorderColor = Gray,
                                )
                            )

                            // The camera button appears only when photo is enabled and just hands
                            // "ph" to reDirect. The Send button later reads image_uri from the
                            // view model.
                            when {
                                viewModel.photo.value -> {
                                    IconButton(
                                        onClick = {
                                            reDirect("ph")
                                        },
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Camera,
                                            contentDescription = "Open Camera",
                                            tint = if (isTextFieldFocused) PrimaryColor else LightGray
                                        )
                                    }
                                }
                            }

                            when {
                                (viewModel.text_input.value || viewModel.photo.value) -> {
                                    // The enclosing condition is always true here, because the
                                    // case with neither flag returned above.
                                    OutlinedButton(
                                        onClick = {
                                            when {
                                                // text_input takes priority. With both text and
                                                // photo enabled, a blank field sends nothing,
                                                // because the photo branch is never reached.
                                                viewModel.text_input.value -> {
                                                    when {
                                                        newMessage.isNotBlank() -> {
                                                            // The user entry carries image_uri, which must be a
                                                            // String or the cast throws, along with the current
                                                            // photo and text flags.
                                                            messages.value = messages.value + Message(
                                                                "You",
                                                                newMessage,
                                                                "",
                                                                viewModel.image_uri.value as String,
                                                                viewModel.photo.value,
                                                                viewModel.text_input.value
                                                            )
                                                            // Posts the typed text under concern_type_id, then
                                                            // clears the field.
                                                            viewModel.postConcernApi(viewModel.concern_type_id.value as String,newMessage,context)


                                                            newMessage = ""
                                                        }
                                                    }
                                                }
                                                viewModel.photo.value -> {
                                                    // Photo-only send, with text disabled. It appends a
                                                    // " " entry that holds image_uri and posts an empty
                                                    // concern text. Each tap appends and posts again.
                                                    messages.value = messages.value + Message(
                                                        "You",
                                                        " ",
                                                        "",
                                                        viewModel.image_uri.value as String,
                                                        viewModel.photo.value,
                                                        viewModel.text_input.value
                                                    )
                                                    viewModel.postConcernApi(viewModel.concern_type_id.value as String,"",context)
                                                }
                                            }
                                        },
                                        modifier = Modifier.size(60.dp).padding(4.dp),
                                        shape = CircleShape,
                                        border = when {
                                            // Border, background and icon tint all follow focus:
                                            // PrimaryColor when focused, and LightGray with a
                                            // transparent background otherwise.
                                            isTextFieldFocused -> BorderStroke(1.dp, PrimaryColor)
                                            else -> BorderStroke(1.dp, LightGray)
                                        },
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = if (isTextFieldFocused) PrimaryColor else Color.Transparent
                                        )
                                    ) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.Send,
                                            contentDescription = "Send",
                                            tint = if (isTextFieldFocused) TextWhite else LightGray
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

}
