/*
 * Finds every generated binding class in two databinding packages by listing .class files on the
 * test classpath. For each one it inflates the layout through the binding's inflate method and
 * passes the result to the static bind. Failures are collected per class instead of stopping at
 * the first, so one assertion reports every broken layout.
 */
package cn.com.evderio.ningbo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every view-binding class in the build inflates its layout and binds it again, under the app
 * theme, so each layout holds the views its binding looks up, of the types it casts them to.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesAndBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        val classes = bindingClasses("cn.com.evderio.ningbo.databinding") +
            bindingClasses("cn.daltefen.android.base.databinding")
        val failures = classes.mapNotNull { type ->
            try {
                val parent = FrameLayout(activity)
                val root = inflateRoot(type, inflater, parent)
                val binding = type.getMethod("bind", View::class.java).invoke(null, root)
                // bind must return a binding whose root is the same view instance it was given.
                check((binding as ViewBinding).root === root) { "bind gave another root" }
                null
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside inflate or bind in
                // InvocationTargetException, and unwrapping reports the real cause.
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                "${type.simpleName}: $cause"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    /** Inflates through the binding's own inflate; a merge layout's root is the parent it fills. */
    private fun inflateRoot(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup): View =
        try {
            val inflate = type.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            (inflate.invoke(null, inflater, parent, false) as ViewBinding).root
        } catch (e: NoSuchMethodException) {
            // Bindings of merge layouts have only the two-argument inflate, which adds the
            // children to parent directly, so parent is the root handed to bind.
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent)
            parent
        }

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
        // File(it.toURI()) works only while the classes sit in directories, not in a jar. distinct
        // drops names found in more than one directory.
        return dirs.flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.distinct().sorted()
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
    }
}
