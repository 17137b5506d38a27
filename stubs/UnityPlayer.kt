// Stand-in for Unity's player, which sets the activity the plug-in works from.
package com.unity3d.player

class UnityPlayer {
    companion object {
        lateinit var currentActivity: android.app.Activity
    }
}
