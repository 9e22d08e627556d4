// Stand-in for the Unity Ads SDK (not served by any registry; ad services are not rebuilt here):
// no ad is ever ready.
package com.unity3d.services.ads;

import android.app.Activity;

public class UnityAdsImplementation {
    public static void show(Activity activity, String placementId) {
    }
}
