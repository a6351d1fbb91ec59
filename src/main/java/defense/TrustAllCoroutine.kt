@file:JvmName("TrustAllCoroutine")

package defense

import app.notification.entity.TrustedAppEntity
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity

suspend fun DetectThreatActivity.trustAll() {
    val l = mutableListOf<TrustedAppEntity>()
    for (app in threatAdapter.apps) {
        val p = app.applicationInfo.packageName
        l.add(TrustedAppEntity(p))
    }

    threatRepositoryLazy.value.insertTrustedApps(l)
    launchNext()
}
