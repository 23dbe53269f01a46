package app.di

/** A Koin single of the app module; nothing in the app calls a member of it. */
class DefaultService
