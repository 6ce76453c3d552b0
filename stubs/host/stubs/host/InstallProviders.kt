// Part of the host (see Host.kt): Android creates the content providers of the manifest right before
// Application.onCreate; Robolectric does not, so Firebase's init provider never ran. This shadow of the
// framework's (empty) Application.onCreate does that step, as the system would.
package stubs.host

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

@Implements(Application::class)
class InstallProviders : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it) }
    }
}
