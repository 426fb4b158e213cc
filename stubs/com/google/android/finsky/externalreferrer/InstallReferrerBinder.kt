// Stand-in for the Play Store's install-referrer service: a binder that answers the referrer it was given.
package com.google.android.finsky.externalreferrer

import android.os.Bundle

class InstallReferrerBinder(val referrer: String) : IGetInstallReferrerService.Stub() {
    override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
}
