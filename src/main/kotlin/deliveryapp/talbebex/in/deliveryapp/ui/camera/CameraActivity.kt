/*
 * Shows the camera_activity layout when created; the non-null assertion on the main_content lookup
 * makes a layout without that view throw at startup.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.camera

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import deliveryapp.talbebex.`in`.deliveryapp.R

class CameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)
        // The layout must contain the main container.
        val mainLayout: View = findViewById<View>(R.id.main_content)!!
    }
}
