package app.prefs

/** The camera settings store, as Koin binds it (prefs.CameraSettingsStore). */
interface CameraSettings
