/*
 * Composable content that draws the drawable resource id held in the pair at index in icons, sized
 * to 44 dp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class TabIconContent(private val icons: List<Pair<String, Int>>,private val index: Int): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An index outside icons throws IndexOutOfBoundsException, and the pair's first string is
        // not used.
        Image(painter = painterResource(id = icons[index].second), contentDescription =null,
            modifier = Modifier.size(44.dp))
    }
}
