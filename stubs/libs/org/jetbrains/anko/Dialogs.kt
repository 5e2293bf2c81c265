// Stand-in for Anko (org.jetbrains.anko), which no registry serves: dialogs, toasts, intents and
// bundles. The dialogs are the platform's AlertDialog and ProgressDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.app.Fragment
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewManager
import android.widget.Toast

/**
 * Only titles, message, custom view and positive and negative buttons are offered, whereas Anko's
 * AlertBuilder also has icons, item lists, a neutral button and cancel handling.
 */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var title: CharSequence
    var titleResource: Int
    var message: CharSequence
    var customView: View

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun build(): D
    fun show(): D
}

class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override var title: CharSequence
        get() = throw UnsupportedOperationException("This property is write-only")
        set(value) {
            builder.setTitle(value)
        }

    override var titleResource: Int
        get() = throw UnsupportedOperationException("This property is write-only")
        set(value) {
            builder.setTitle(value)
        }

    override var message: CharSequence
        get() = throw UnsupportedOperationException("This property is write-only")
        set(value) {
            builder.setMessage(value)
        }

    override var customView: View
        get() = throw UnsupportedOperationException("This property is write-only")
        set(value) {
            builder.setView(value)
        }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}

/**
 * Builds the alert's custom view with the view DSL.
 */
fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    val ui = AnkoContext.create(ctx)
    ui.dsl()
    customView = ui.view
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply(init)

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply {
        if (title != null) this.title = title
        this.message = message
        init?.invoke(this)
    }

fun Context.alert(message: Int, title: Int? = null, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply {
        if (title != null) titleResource = title
        this.message = ctx.getString(message)
        init?.invoke(this)
    }

fun Fragment.alert(init: AlertBuilder<DialogInterface>.() -> Unit) = activity.alert(init)

fun Fragment.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null) =
    activity.alert(message, title, init)

/**
 * A list of items to pick one from; onClick gets the dialog and the index picked.
 */
fun Context.selector(title: CharSequence?, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit) {
    AlertDialog.Builder(this).apply {
        if (title != null) setTitle(title)
        setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
    }.show()
}

fun Context.indeterminateProgressDialog(message: CharSequence? = null, title: CharSequence? = null, init: (ProgressDialog.() -> Unit)? = null): ProgressDialog =
    ProgressDialog(this).apply {
        isIndeterminate = true
        if (title != null) setTitle(title)
        if (message != null) setMessage(message)
        init?.invoke(this)
        show()
    }

fun Context.indeterminateProgressDialog(message: Int, title: Int? = null, init: (ProgressDialog.() -> Unit)? = null): ProgressDialog =
    indeterminateProgressDialog(getString(message), title?.let { getString(it) }, init)

fun Fragment.indeterminateProgressDialog(message: CharSequence? = null, title: CharSequence? = null, init: (ProgressDialog.() -> Unit)? = null) =
    activity.indeterminateProgressDialog(message, title, init)

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
fun Fragment.toast(message: CharSequence) = activity.toast(message)
fun Fragment.toast(message: Int) = activity.toast(message)
