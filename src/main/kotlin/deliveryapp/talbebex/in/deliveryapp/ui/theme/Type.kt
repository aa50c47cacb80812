package deliveryapp.talbebex.`in`.deliveryapp.ui.theme

import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular
import com.cd.utility.text.poppins_semiBold

// Names the screens use for the Poppins faces of com.cd.utility.text.
val Poppins = poppins_regular
val poppinsFont = poppins_regular
val Poppins_regular = poppins_regular
val Poppins_medium = poppins_medium
val PoppinsMedium = poppins_medium
val Poppins_semiBold = poppins_semiBold
