// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_test (kotlinx.android.synthetic), not served by any registry: only the properties this app uses.
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrotro.sweetchat.R
import com.opensource.svgaplayer.SVGAImageView

/**
 * Views of activity_test, looked up by id in the activity's content view on each access; a
 * missing view throws, as the synthetic properties did.
 */
val Activity.btn_music: View
    get() = findViewById<View>(R.id.btn_music)!!

val Activity.btn_start: View
    get() = findViewById<View>(R.id.btn_start)!!

val Activity.btn_end: View
    get() = findViewById<View>(R.id.btn_end)!!

val Activity.svga_test: SVGAImageView
    get() = findViewById<SVGAImageView>(R.id.svga_test)!!

val Activity.rv_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_list)!!
