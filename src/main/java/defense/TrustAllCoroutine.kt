/*
 * Trusts every app in the threat adapter by storing its package name, then calls launchNext.
 */
@file:JvmName("TrustAllCoroutine")

package defense

import app.notification.entity.TrustedAppEntity
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity

suspend fun DetectThreatActivity.trustAll() {
    val trustedApps = mutableListOf<TrustedAppEntity>()
    for (app in threatAdapter.apps) {
        val packageName = app.applicationInfo.packageName
        trustedApps.add(TrustedAppEntity(packageName))
    }

    // All entries go to the repository in a single call.
    threatRepositoryLazy.value.insertTrustedApps(trustedApps)
    launchNext()
}
