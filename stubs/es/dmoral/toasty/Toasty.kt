// Stand-in for GrenderG's Toasty (com.github.GrenderG:Toasty), which no registry here serves: the members
// that BaseActivity calls. success and error make a Toast of the message, marked with a check or a cross.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

class Toasty {
    // The marks are text in the message, so there is no icon to tint
    class Config private constructor() {
        fun tintIcon(tintIcon: Boolean) = this

        fun apply() {}

        companion object {
            fun getInstance() = Config()
        }
    }

    companion object {
        fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
            Toast.makeText(context, if (withIcon) "✔ $message" else message, duration)

        fun error(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
            Toast.makeText(context, if (withIcon) "✖ $message" else message, duration)
    }
}
